package com.zenravel.customer.domain.models.response.catalogueproducts

import kotlinx.serialization.Serializable

// Size variants of a category image; the app reads none of them (it uses thumb_url).
@Serializable
class ThumbList
