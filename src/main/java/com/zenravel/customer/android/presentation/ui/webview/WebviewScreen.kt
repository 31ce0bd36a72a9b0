/*
 * Shows a URL in a full-screen WebView and, for a payment order, returns the payment outcome to
 * the previous screen. An optional JSON order is parsed into a Task and handed to
 * WebviewViewModel.init. The view model's WebViewClient reads each finished page and publishes a
 * PayProWebResult. This screen collects that result and navigates back with it.
 */
package com.zenravel.customer.android.presentation.ui.webview

import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.Gson
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.domain.mappers.Task
import com.zenravel.customer.domain.models.enums.WebTransactionStatus
import org.koin.androidx.compose.getViewModel

@Destination
@HomeNavigationGraph
@Composable
fun WebviewScreen(
    url: String,
    payProOrderJson : String? = null,
    resultNavigator: ResultBackNavigator<PayProWebResult>
) {
    val viewModel: WebviewViewModel = getViewModel()
    // Recomposes when the view model's client publishes a result, which stays null until a
    // callback page is seen.
    val payProResult = viewModel.payProResult.collectAsState().value
    payProResult?.also {
        // Keyed on the result, so navigateBack fires once per distinct result, not on every
        // recomposition.
        LaunchedEffect(it) { resultNavigator.navigateBack(it) }
    }

    // Parsed on every recomposition; null when no order JSON is passed, leaving the screen as a
    // plain web page.
    val task = payProOrderJson?.let {
        val gson = Gson()
        gson.fromJson(it, Task::class.java)
    }
    // Reruns only when url or the JSON changes.
    LaunchedEffect(url, payProOrderJson) { viewModel.init(url, task) }
    // Same precedence as the view model's init: the order's pay link wins over url.
    val mUrl = task?.payProPayLink ?: url
    BaseScreenComposable(viewModel = viewModel) {
        WebviewScreenUiContent(mUrl, viewModel)
    }

    // With enabled set to false the callback is inactive, so this exit result is not sent while it
    // stays false.
    BackHandler(false) {
        task?.let {
            it.orderID?.let { orderId ->
                resultNavigator.navigateBack(
                    PayProWebResult(
                        orderId,
                        it.payProPayLink,
                        WebTransactionStatus.EXIT
                    )
                )
            }
        }
    }
}

@Composable
fun WebviewScreenUiContent(mUrl: String, viewModel: WebviewViewModel) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Taken from the view model so its onPageFinished can turn page loads into
                // results.
                webViewClient = viewModel.webViewClient
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
                // Loaded only when the view is created; update is empty, so a later mUrl does not
                // reload the page.
                loadUrl(mUrl)
            }
        },
        update = { }
    )
}
