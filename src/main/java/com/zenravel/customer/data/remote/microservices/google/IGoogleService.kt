/*
 * Declares the two place lookups: an autocomplete search, and the details of one chosen place.
 * Each returns an ApiResponse holding either the decoded model or an error message.
 */
package com.zenravel.customer.data.remote.microservices.google

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.domain.models.request.locations.GetLocationDetailsParams
import com.zenravel.customer.domain.models.request.locations.SearchLocationParams
import com.zenravel.customer.domain.models.response.location.LocationDetailResponse
import com.zenravel.customer.domain.models.response.location.SearchPlacesResponse

interface IGoogleService {
    suspend fun searchAddress(request: SearchLocationParams): ApiResponse<SearchPlacesResponse>
    suspend fun getSelectedLocationDetails(request: GetLocationDetailsParams): ApiResponse<LocationDetailResponse>
}
