/*
 * Waits two seconds, then hides the view model's snackbar and clears its success message, in that
 * order; cancelling during the wait skips both.
 */
package com.zenravel.customer.android.presentation.ui.base

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class BaseScreenComposableSuccessSnackBarAutoHide(
    private val viewModel: BaseViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000L)
        viewModel.showSnackBar(false)
        viewModel.setSuccessMessage("")
    }
}
