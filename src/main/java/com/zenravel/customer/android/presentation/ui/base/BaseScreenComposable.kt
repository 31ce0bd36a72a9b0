/*
 * Wraps a screen's content in the app theme and a full-size ConstraintLayout. It hands the view
 * model's loading, error, success and snackbar streams, plus a connectivity flag, to
 * BaseScreenComposableLayout. Connectivity is read from the active network during composition
 * rather than observed, so it only changes when the screen recomposes. isNetworkAvailable reports
 * true only when the active network advertises internet capability.
 */
package com.zenravel.customer.android.presentation.ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import java.util.concurrent.atomic.AtomicReference

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.theme.MyApplicationTheme

@Composable
fun BaseScreenComposable(viewModel: BaseViewModel, modifier: Modifier = Modifier, content: @Composable () -> Unit)
{
    MyApplicationTheme {

        // These initial values apply until each flow emits; loading starts as true, so the first
        // frame renders as loading.
        val loading = viewModel.loading.collectAsState(true)
        val error = viewModel.error.collectAsState("")
        val success = viewModel.successMessage.collectAsState("")
        val snackBar = viewModel.showSnackBar.collectAsState(false)

        val context = LocalContext.current
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val isConnectedState = remember { mutableStateOf(false) }
        // Below API 23 the active network cannot be queried, so the connection is assumed.
        val isConnected = AtomicReference<Boolean?>(true)
        // activeNetwork needs API 23, which is why isNetworkAvailable is only called behind this
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isConnected.set(isNetworkAvailable(connectivityManager))
        }
        isConnectedState.value = isConnected.get() == true

        ConstraintLayout(modifier = Modifier.fillMaxSize(),
            content = BaseScreenComposableLayout(
                modifier, viewModel, content, loading, error, snackBar, isConnected, success
            )
        )
    }
}

fun isNetworkAvailable(connectivityManager: ConnectivityManager): Boolean {
    val network = connectivityManager.activeNetwork
    val capabilities = connectivityManager.getNetworkCapabilities(network)

    // With no active network the capabilities are null, so the function falls through to false.
    capabilities?.let { caps ->
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    return false
}
