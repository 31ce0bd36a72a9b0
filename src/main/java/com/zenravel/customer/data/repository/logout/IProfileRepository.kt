/*
 * Declares the single suspend logout call, which returns the service's base response wrapped in
 * ApiResponse.
 */
package com.zenravel.customer.data.repository.logout

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.domain.models.request.logout.LogoutRequest

interface IProfileRepository {

     suspend fun logoutUser(logoutRequest: LogoutRequest):ApiResponse<BaseApiResponse>

}
