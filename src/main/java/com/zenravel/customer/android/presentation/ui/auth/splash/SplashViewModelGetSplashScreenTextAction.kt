/*
 * Replaces the splash view model's text list with each list it receives, unchanged.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

internal class SplashViewModelGetSplashScreenTextAction(
    private val viewModel: SplashViewModel
) : suspend (List<String>) -> Unit {
    override suspend fun invoke(
        list : List<String>
    ){
        viewModel._splashScreenTextList.value = list
    }
}
