/*
 * Wraps the repository's product labels config in a single-value flow so callers can collect it
 * like other asynchronous sources.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.productlabelsconfigs.ProductLabelsConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProductLabelsConfigsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    /**
     * Nothing is read until collection.
     */
    operator fun invoke(): Flow<ProductLabelsConfig> = flow {
        emit(remoteConfigRepository.productLabelsConfig)
    }
}
