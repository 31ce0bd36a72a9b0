/*
 * Declares the suspend calls for a user's saved addresses and for place lookup: listing saved
 * locations, adding, editing and deleting one, searching places and fetching a chosen place's
 * details. Each call returns an ApiResponse. Deletion yields only the base response type rather
 * than a specific payload.
 */
package com.zenravel.customer.data.repository.location

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.domain.models.request.locations.DeleteLocationRequest
import com.zenravel.customer.domain.models.request.locations.EditLocationRequest
import com.zenravel.customer.domain.models.request.locations.GetLocationDetailsParams
import com.zenravel.customer.domain.models.request.locations.SaveLocationRequest
import com.zenravel.customer.domain.models.request.locations.SearchLocationParams
import com.zenravel.customer.domain.models.response.location.GetSavedLocationResponse
import com.zenravel.customer.domain.models.response.location.LocationDetailResponse
import com.zenravel.customer.domain.models.response.location.SearchPlacesResponse
import com.zenravel.customer.domain.models.response.location.add.AddLocationResponse
import com.zenravel.customer.domain.models.response.location.edit.EditLocationResponse

interface ILocationRepository {

    /**
     * Takes no argument, so an implementation must build the whole request itself, as
     * LocationRepository does from stored user data.
     */
    suspend fun getSavedLocations(): ApiResponse<GetSavedLocationResponse>

    suspend fun saveAddress(request: SaveLocationRequest): ApiResponse<AddLocationResponse>

    suspend fun editAddress(request: EditLocationRequest): ApiResponse<EditLocationResponse>

    /**
     * In LocationRepository these two lookups go to the Google service instead of the main API,
     * and their Params types are passed through unchanged.
     */
    suspend fun searchAddress(request: SearchLocationParams): ApiResponse<SearchPlacesResponse>

    suspend fun getSelectedLocationDetails(request: GetLocationDetailsParams): ApiResponse<LocationDetailResponse>

    suspend fun deleteLocation(request: DeleteLocationRequest): ApiResponse<out BaseApiResponse>
}
