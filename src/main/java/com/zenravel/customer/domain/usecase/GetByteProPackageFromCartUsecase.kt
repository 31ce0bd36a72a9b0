/*
 * Emits, once per collection, the ByteProReward package that the user repository holds for the
 * cart; the value may be null.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetByteProPackageFromCartUsecase(private val userRepository : IUserRepository) {
    suspend operator fun invoke(): Flow<ByteProReward?> = flow {
        emit(userRepository.getByteProPackageFromCart())
    }
}
