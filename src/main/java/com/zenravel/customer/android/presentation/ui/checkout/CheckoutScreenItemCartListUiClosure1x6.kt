package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.models.cart.Customization
import kotlin.jvm.internal.Lambda

internal object CheckoutScreenItemCartListUiClosure1x6 : Lambda<CharSequence>(1), Function1<Customization, CharSequence> {
  override fun invoke(it: Customization): CharSequence = it.name.toString()
}
