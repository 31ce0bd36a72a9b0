/*
 * Loads the questions-and-tags response for a BaseRequest from the home repository, emitting it
 * once in a flow that asResult wraps as Result.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.BaseRequest
import com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags.QuestionsAndTagsResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class QuestionsAndTagsUseCase(private val homeRepository: IHomeFragmentRepository) {
    operator fun invoke(baseRequest: BaseRequest): Flow<Result<QuestionsAndTagsResponse>> =
        flow {
            // The call sits inside the flow builder, so invoking the use case alone sends no
            // request; collecting the flow starts it.
            emit(homeRepository.getQuestionsAndTags(baseRequest))
        }.asResult()
}
