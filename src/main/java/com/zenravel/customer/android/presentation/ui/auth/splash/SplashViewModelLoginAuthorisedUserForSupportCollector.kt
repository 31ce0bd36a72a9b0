/*
 * Handles the Result of logging into support during splash: a Success updates user attributes and
 * then handles push notifications, Loading toggles the loader and Error sets the error message.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import com.zenravel.customer.domain.base.Result
import kotlinx.coroutines.flow.FlowCollector

internal class SplashViewModelLoginAuthorisedUserForSupportCollector(
    private val viewModel: SplashViewModel
): FlowCollector<Result<Boolean>> {
    override
    suspend
    fun emit(value: Result<Boolean>) {
        when(value) {
            is Result.Success -> {
                viewModel.updateUserAttributes()
                viewModel.handlePushNotification()
            }

            is Result.Loading -> { viewModel.setLoading(value.isLoading) }
            is Result.Error -> viewModel.setError(value.error)
        }
    }

}
