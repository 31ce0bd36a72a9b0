/*
 * Sign-up form fields as mutable vars; only lastName has a default.
 */
package com.zenravel.customer.android.presentation.ui.auth.signup

data class SignUpUiState(
    var firstName: String,
    var email: String,
    var phoneNumber: String,
    var lastName: String = ""
)
