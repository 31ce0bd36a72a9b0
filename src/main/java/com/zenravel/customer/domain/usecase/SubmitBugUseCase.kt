/*
 * Wraps bug-report submission in a cold flow. Its single repository response is converted by
 * asResult into the Result type that callers collect.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubmitBugUseCase(
    private val homeRepository: IHomeFragmentRepository
) {
    operator fun invoke(bugDescription: String, bugType: String): Flow<Result<BaseApiResponse>> = flow {
        // This body runs again on every collection, so each collector sends another report.
        emit(homeRepository.submitBug(bugDescription, bugType))
    }.asResult()
}
