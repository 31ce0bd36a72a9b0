/*
 * Handles the Result of the help request: only a Success opens chat support through the view
 * model's use case, while Loading and Error update the loader and the error message.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import com.zenravel.customer.domain.base.Result
import kotlinx.coroutines.flow.FlowCollector

internal class OtpViewModelOnGetHelpClickedCollector(private val viewModel: OtpViewModel) :
    FlowCollector<Result<Boolean>> {
    override suspend fun emit(value: Result<Boolean>) {
        if (value is Result.Success) {
            viewModel.openChatSupportUseCase.invoke()
        } else if (value is Result.Loading) {
            viewModel.setLoading(value.isLoading)
        } else if (value is Result.Error) {
            viewModel.setError(value.error)
        }
    }
}
