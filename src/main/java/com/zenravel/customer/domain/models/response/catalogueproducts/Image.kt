package com.zenravel.customer.domain.models.response.catalogueproducts

import kotlinx.serialization.Serializable

// An image of a product's layout_data; the app reads none of its fields.
@Serializable
class Image
