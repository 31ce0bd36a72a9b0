/*
 * Fetches wallet transaction history for a request through the home fragment repository. The one
 * response it emits is wrapped by asResult into a Result flow.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.wallettransactionhistory.WalletTransactionHistoryRequest
import com.zenravel.customer.domain.models.response.wallettransactionhistory.WalletTransactionHistoryResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WalletTransactionHistoryUseCase(private val homeRepository: IHomeFragmentRepository) {

    operator fun invoke(walletTransactionHistoryRequest: WalletTransactionHistoryRequest): Flow<Result<WalletTransactionHistoryResponse>> {
        // Nothing is requested until a collector subscribes, and each collection repeats the
        // repository call.
        return flow {
            emit(homeRepository.getWalletTransactionHistory(walletTransactionHistoryRequest))
        }.asResult()
    }
}
