/*
 * Fetches search results from the home repository and maps a non-null reply through
 * SearchResultsDomain().fromDTO, emitting null when the repository returns null.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.mappers.SearchResultsDomain
import com.zenravel.customer.domain.models.request.searchresults.SearchResultsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchResultsUseCase(private val homeRepository: IHomeFragmentRepository) {
    operator fun invoke(request: SearchResultsRequest): Flow<SearchResultsDomain?> = flow {
        // There is no asResult here, so a repository exception reaches the collector.
        emit(homeRepository.getSearchResults(request)?.let { SearchResultsDomain().fromDTO(it) })
    }
}
