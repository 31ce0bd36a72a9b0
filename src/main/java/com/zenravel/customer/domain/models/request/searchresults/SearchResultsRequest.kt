/*
 * Holds a search query for a BaseRequest; empty by default, yet nullable.
 */
package com.zenravel.customer.domain.models.request.searchresults

import com.zenravel.customer.domain.models.request.BaseRequest

data class SearchResultsRequest(
    val SearchText: String? = ""
) : BaseRequest()
