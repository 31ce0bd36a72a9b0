/*
 * A value type holding one display name, compared by that name.
 */
package com.zenravel.customer.android.presentation.ui.account

data class SuggestionAndBugUI(val name: String)
