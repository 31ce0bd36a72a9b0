package com.zenravel.customer.android.presentation.utils

// A value handed out once: contentIfNotHandled gives it the first time, then null.
class SingleEvent<out T>(private val content: T) {

    private var hasBeenHandled = false

    val contentIfNotHandled: T?
        get() = if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
}
