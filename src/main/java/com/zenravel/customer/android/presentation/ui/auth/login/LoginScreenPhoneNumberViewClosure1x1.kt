package com.zenravel.customer.android.presentation.ui.auth.login

// Ignores every value change.
internal object LoginScreenPhoneNumberViewClosure1x1 : Function1<String, Unit> {
    override fun invoke(value: String) = Unit
}
