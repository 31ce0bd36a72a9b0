/*
 * Parcelable result a web payment screen returns to its caller, with order id, visited URL, and
 * status defaulting to NONE.
 */
package com.zenravel.customer.android.presentation.ui.webview

import android.os.Parcelable
import com.zenravel.customer.domain.models.enums.WebTransactionStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayProWebResult(
    val orderID: Int? = null,
    val url: String? = null,
    val status: WebTransactionStatus? = WebTransactionStatus.NONE
): Parcelable
