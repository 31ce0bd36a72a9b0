/*
 * Exposes the product rating visibility config as a one-value cold flow.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.productratingvisibilityconfigs.ProductRatingVisibilityConfigs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProductRatingVisibilityUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    operator fun invoke(): Flow<ProductRatingVisibilityConfigs> = flow {
        // The property is re-read on every new collection, so a later collector sees the
        // repository's current value.
        emit(remoteConfigRepository.productRatingVisibilityConfig)
    }
}
