/*
 * Copies each emitted BytePro cart reward, including null, into the view model's backing state.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutVMByteProCartItemCollector(private val vm: CheckoutVM) :
    FlowCollector<ByteProReward?> {
    override suspend fun emit(value: ByteProReward?) {
        vm._byteProCartReward.value = value
    }
}
