/*
 * Wraps ByteProCartItem as an invokable lazy-list item that shows the given cart reward and sends
 * its clear action to the view model.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.zenravel.customer.domain.mappers.bytepro.ByteProReward

internal class CheckoutScreenContentByteProItem(
    private val reward: ByteProReward,
    private val viewModel: CheckoutVM
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Each clear event from ByteProCartItem is passed unchanged to onClickClearByteProReward.
        ByteProCartItem(reward, { viewModel.onClickClearByteProReward(it) })
    }
}
