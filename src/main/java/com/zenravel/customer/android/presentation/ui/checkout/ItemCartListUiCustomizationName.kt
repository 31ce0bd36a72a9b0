/*
 * Maps a customization to its name through toString, in the transform shape that joinToString
 * takes.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.models.cart.Customization

internal object ItemCartListUiCustomizationName : Function1<Customization, CharSequence> {
  override fun invoke(customization: Customization): CharSequence = customization.name.toString()
}
