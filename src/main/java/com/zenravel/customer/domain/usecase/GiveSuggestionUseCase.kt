/*
 * Sends the given text to the home repository's suggestion call inside a cold flow, emitting its
 * one response through asResult as a Flow of Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.util.asResult
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GiveSuggestionUseCase (
    private val homeRepository : IHomeFragmentRepository
) {
    /**
     * textfield is forwarded unchanged; no trimming or empty check happens here, so whatever the
     * caller passes reaches the repository.
     */
    operator fun invoke(textfield: String) : Flow<Result<BaseApiResponse>> {
        return flow {
            emit(homeRepository.giveSuggestion(textfield))
        }.asResult()
    }
    }
