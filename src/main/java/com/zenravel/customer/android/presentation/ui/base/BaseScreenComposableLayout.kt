/*
 * Builds the shared ConstraintLayout body from state that the caller passes in. The content is
 * placed first, so the loader dialog and the snackbars are drawn over it. The view model is used
 * only by the auto-hide effects, which reset its flags.
 */
package com.zenravel.customer.android.presentation.ui.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.ui.DotsPulsing
import java.util.concurrent.atomic.AtomicReference

/**
 * The screen's content under the loader and the snackbars: the error (or no-internet) snackbar and
 * the success snackbar each clear themselves after two seconds. A function returning the lambda:
 * a class cannot implement a @Composable function type at run time.
 */
internal fun BaseScreenComposableLayout(
    modifier: Modifier,
    viewModel: BaseViewModel,
    content: @Composable () -> Unit,
    loading: State<Boolean>,
    error: State<String>,
    snackBar: State<Boolean>,
    isConnected: AtomicReference<Boolean?>,
    success: State<String>
): @Composable ConstraintLayoutScope.() -> Unit = {
    val (errorSnackBarRef, successSnackBarRef) = createRefs()

    Box(modifier = modifier.fillMaxSize()) {
        content()
    }

    if (loading.value) {
        // The dialog appears while loading is true and leaves when it turns false.
        Dialog(onDismissRequest = BaseScreenComposableLoaderDismissRequest) {
            DotsPulsing()
        }
    }

    if (error.value.isNotEmpty() || (isConnected.get() != true && snackBar.value)) {
        // Shown for a non-empty error, or when isConnected is not true and the snackbar flag is
        // set; for example, offline with an empty error still shows it, with the no-internet text.
        Snackbar(
            modifier = Modifier
                .constrainAs(errorSnackBarRef, BaseScreenComposableErrorSnackBarConstraints)
                .fillMaxWidth()
                .padding(10.dp),
            content = { BaseScreenComposableErrorSnackBarText(isConnected, error)() }
        )
        // Keyed on the error text: a new message restarts the two-second wait, while
        // recompositions with the same message keep the running one.
        LaunchedEffect(error.value, block = BaseScreenComposableErrorSnackBarAutoHide(viewModel))
    }

    if (success.value.isNotEmpty()) {
        Snackbar(
            modifier = Modifier
                .constrainAs(successSnackBarRef, BaseScreenComposableSuccessSnackBarConstraints)
                .fillMaxWidth()
                .padding(10.dp),
            content = { BaseScreenComposableSuccessSnackBarText(success)() }
        )
        // Keyed on the success text in the same way; the effect is cancelled if the snackbar
        // leaves composition before it fires.
        LaunchedEffect(success.value, block = BaseScreenComposableSuccessSnackBarAutoHide(viewModel))
    }
}
