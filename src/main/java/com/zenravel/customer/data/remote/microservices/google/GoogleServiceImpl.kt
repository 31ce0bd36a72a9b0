/*
 * Calls the Google Places autocomplete and place-details endpoints through the injected Ktor
 * client and turns each reply into an ApiResponse. Both public methods follow the same steps. Each
 * posts the request fields as query parameters and checks the HTTP status. It then decodes the
 * body text into the response model and checks the status field inside it. Only a 200 reply whose
 * decoded status is "OK" yields Success, and every other outcome yields Error.
 */
package com.zenravel.customer.data.remote.microservices.google

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.BaseService
import com.zenravel.customer.data.remote.client.GoogleNetworkClient
import com.zenravel.customer.domain.models.request.BaseRequest
import com.zenravel.customer.domain.models.request.buildCommonRequest
import com.zenravel.customer.domain.models.request.locations.GetLocationDetailsParams
import com.zenravel.customer.domain.models.request.locations.SearchLocationParams
import com.zenravel.customer.domain.models.response.location.LocationDetailResponse
import com.zenravel.customer.domain.models.response.location.SearchPlacesResponse

import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

import kotlinx.serialization.decodeFromString

/**
 * The network client defaults to a new GoogleNetworkClient, but the user repository has no default
 * and is used only by the post helper.
 */
class GoogleServiceImpl constructor(
    private val googleNetworkClient: GoogleNetworkClient = GoogleNetworkClient(),
    private val iUserRepository: IUserRepository
) : BaseService(), IGoogleService {
    /**
     * Posts to urlString with a body built from baseRequest through buildCommonRequest and the
     * user repository. It returns the raw response without checking its status.
     */
    private suspend inline fun <reified T : Any> post(
        urlString: String,
        baseRequest: BaseRequest
    ): HttpResponse {
        return googleNetworkClient.httpClient.post(urlString) {
            setBody(baseRequest.buildCommonRequest<BaseRequest>(iUserRepository))
        }
    }

    override suspend fun searchAddress(request: SearchLocationParams): ApiResponse<SearchPlacesResponse> {

        val searchAddressService = googleNetworkClient.httpClient.post {
            url(GoogleServiceEndPoint.GOOGLE_AUTOCOMPLETE_API)
            // Ktor's parameter skips a null value, so an unset field is left out of the query
            // instead of being sent as text.
            parameter("input", request.input)
            parameter("channel", request.channel)
            parameter("key", request.key)
            parameter("radius", request.radius)
            parameter("location", request.location)
        }

        // Any non-200 status gets a fixed message, and the body is not read in that case.
        return if (searchAddressService.status == HttpStatusCode.OK) {
            val responseString = searchAddressService.body<String>()
            // Decoding can throw on malformed or unexpected JSON, and nothing here catches it, so
            // the exception reaches the caller.
            val response: SearchPlacesResponse = json.decodeFromString(responseString)
            if (response.status == "OK") {
                val data: SearchPlacesResponse =
                    json.decodeFromString(responseString)
                ApiResponse.Success(data, HttpStatusCode.OK.value)
            } else {
                // A 200 reply can still fail at the API level. For example, a body status of
                // "ZERO_RESULTS" becomes Error("ZERO_RESULTS").
                ApiResponse.Error(response.status)
            }
        } else {
            ApiResponse.Error("Something went wrong")
        }
    }

    override suspend fun getSelectedLocationDetails(request: GetLocationDetailsParams): ApiResponse<LocationDetailResponse> {

        val getLocationDetailsService = googleNetworkClient.httpClient.post {
            url(GoogleServiceEndPoint.GOOGLE_PLACE_DETAILS_API)
            // Follows the same flow as searchAddress, but the place id is sent under the query key
            // "placeid".
            parameter("placeid", request.placeId)
            parameter("channel", request.channel)
            parameter("key", request.key)
            parameter("fields", request.fields)
        }

        return if (getLocationDetailsService.status == HttpStatusCode.OK) {
            val responseString = getLocationDetailsService.body<String>()
            val response: LocationDetailResponse = json.decodeFromString(responseString)
            if (response.status == "OK") {
                val data: LocationDetailResponse =
                    json.decodeFromString(responseString)
                ApiResponse.Success(data, HttpStatusCode.OK.value)
            } else {
                ApiResponse.Error(response.status)
            }
        } else {
            ApiResponse.Error("Something went wrong")
        }
    }
}
