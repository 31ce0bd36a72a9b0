/*
 * Empty sealed event type; implementers must share this module and package.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

sealed interface BaseUiEvents {
}
