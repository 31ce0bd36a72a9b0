/*
 * Holds a string key and an optional untyped value, null by default.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

data class ByteProRewardDetail(val key: String, val value: Any? = null)
