/*
 * Reads the State on every call, so each invocation returns the latest list.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import androidx.compose.runtime.State

internal class SplashScreenUiContentMessagesGetter(
    private val splashScreenTextList: State<List<String>>
): () -> List<String> {
    override fun invoke(): List<String> = splashScreenTextList.value
}
