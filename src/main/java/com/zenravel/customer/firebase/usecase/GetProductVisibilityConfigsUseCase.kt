/*
 * Exposes the repository's product visibility configs as a one-value flow per collection.
 */
package com.zenravel.customer.firebase.usecase

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.models.productvisibilityconfigs.ProductVisibilityConfigs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProductVisibilityConfigsUseCase(
    private val remoteConfigRepository: RemoteConfigRepository
) {

    /**
     * invoke does no work; the read happens inside the flow block.
     */
    operator fun invoke(): Flow<ProductVisibilityConfigs> = flow {
        emit(remoteConfigRepository.productVisibilityConfigs)
    }
}
