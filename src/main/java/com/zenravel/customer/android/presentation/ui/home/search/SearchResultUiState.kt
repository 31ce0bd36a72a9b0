/*
 * Immutable UI state holding the latest search results, or null before any arrive.
 */
package com.zenravel.customer.android.presentation.ui.home.search

import com.zenravel.customer.domain.mappers.SearchResultsDomain

data class SearchResultUiState(
  val searchResult: SearchResultsDomain? = null,
)
