/*
 * Declares the signup contract: one suspending call that sends a signup request and returns user
 * data wrapped in ApiResponse.
 */
package com.zenravel.customer.data.repository.signup

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.domain.models.request.signup.SignupRequest
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse

interface ISignUpRepository {
    suspend fun signupUser(signupRequest: SignupRequest): ApiResponse<UserDataResponse>
}
