/*
 * Holds phone-login state: the entered number, whether it is valid, a nullable userExist flag, and
 * two SingleEvent-wrapped request results (user check and OTP send), each starting with isLoading
 * false and no data or error.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

import com.zenravel.customer.android.presentation.utils.SingleEvent
import com.zenravel.customer.domain.models.response.BaseResponse
import com.zenravel.customer.domain.models.response.EmptyData
import com.zenravel.customer.domain.models.response.loginOtp.LoginOtpResponse
import com.zenravel.customer.domain.util.UiState

data class LoginUiState(
    var phoneNumber: String,
    var userExist: Boolean? = null,
    var isPhoneValid: Boolean = false,
    var userExitsState: SingleEvent<UiState<BaseResponse<EmptyData>>> = SingleEvent(
        UiState(isLoading = false, errorState = null, data = null)
    ),
    var otpState: SingleEvent<UiState<LoginOtpResponse>> = SingleEvent(
        UiState(isLoading = false, errorState = null, data = null)
    )
)
