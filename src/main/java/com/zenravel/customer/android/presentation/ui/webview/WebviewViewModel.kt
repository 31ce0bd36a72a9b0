/*
 * Holds the payment order and result for the web screen and provides the WebViewClient that
 * detects the payment callback page. init must run first, because the client only reports a result
 * when the stored order has an orderID. Each finished page URL is checked for the callback path,
 * and its status query value is turned into SUCCESS or FAILED in payProResult, which the screen
 * collects.
 */
package com.zenravel.customer.android.presentation.ui.webview

import android.net.UrlQuerySanitizer
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.domain.mappers.Task
import com.zenravel.customer.domain.models.enums.WebTransactionStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class WebviewViewModel : BaseViewModel() {
    lateinit var mUrl: String
    // States for PayProOrder and PayProResult
    private var _payProOrder = MutableStateFlow<Task?>(null)

    /**
     * Stays null until a recognised callback page loads, and is never reset here.
     */
    private var _payProResult = MutableStateFlow<PayProWebResult?>(null)

    val payProResult: StateFlow<PayProWebResult?> = _payProResult

    fun init(
        url: String,
        payproOrder: Task? = null
    ) {
        // Replaced on each init, so results always use the latest order passed in.
        _payProOrder.value = payproOrder
        payproOrder?.payProPayLink?.let {
            mUrl = it
        } ?: run {
            mUrl = url
        }
    }
    private fun onOverrideUrlLoading(
        view: WebView,
        url: String
    ):Boolean{
        if(url.startsWith("http:") || url.startsWith("https:")){
            view.loadUrl(url)
        }
        return true
    }


    val webViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            // Parses the finished URL's query string so status can be read by name.
            val safeUrl = UrlQuerySanitizer(url)
            // Without an order or its orderID, page loads produce no result.
            _payProOrder.value?.orderID?.let {
                _payProOrder.value?.let { payProOrder ->
                    // Process URLs containing "payment_callback"
                    if (url.contains("abhipay/payment_callback") && url.contains("status")) {
                        // The path and status checks use contains, so "status" may appear anywhere
                        // in the URL.
                        var status = safeUrl.getValue("status")
                        when {
                            // For orderID 5 and a callback URL with status=200, publishes
                            // PayProWebResult(5, url, SUCCESS). A missing status or a value other
                            // than 200 or 401 publishes nothing.
                            status == "200" -> {
                                _payProResult.apply {
                                    this.value = PayProWebResult(
                                        it,
                                        url,
                                        WebTransactionStatus.SUCCESS
                                    )
                                }
                            }

                            // Status 401 publishes a FAILED result with the same orderID and URL.
                            status == "401" -> {
                                safeUrl.getValue("msg")
                                _payProResult.apply {
                                    this.value = PayProWebResult(
                                        it,
                                        url,
                                        WebTransactionStatus.FAILED
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
