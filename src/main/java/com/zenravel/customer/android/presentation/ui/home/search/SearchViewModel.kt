/*
 * Fetches search results through the use case and publishes them for the UI. getSearchResults
 * starts a coroutine on the IO dispatcher and collects the use case's flow. For each emitted
 * result it replaces the result in the state, then sets showLists to true.
 */
package com.zenravel.customer.android.presentation.ui.home.search

import androidx.lifecycle.viewModelScope

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.domain.models.request.searchresults.SearchResultsRequest
import com.zenravel.customer.domain.usecase.SearchResultsUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class SearchViewModel(
  private val searchResultsUseCase: SearchResultsUseCase,
): BaseViewModel(){
  var isProductEnable = MutableStateFlow<Boolean>(value = false)

  var showLists = MutableStateFlow(value = false)

  private val searchUiState = MutableStateFlow(SearchResultUiState())

  /**
   * Read-only view of the state, so only this view model can change it.
   */
  val searchResultUiState: StateFlow<SearchResultUiState> = searchUiState

  fun getSearchResults(searchText: String){
    viewModelScope.launch(Dispatchers.IO){
      searchResultsUseCase.invoke(SearchResultsRequest(SearchText = searchText)).collect{ res->
        searchUiState.update {
          it.copy(searchResult = res)
        }
        showLists.value = true
      }
    }
  }
}
