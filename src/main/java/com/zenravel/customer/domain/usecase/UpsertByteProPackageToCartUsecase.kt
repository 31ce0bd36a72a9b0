/*
 * Adds a ByteProReward to the user repository's cart, then echoes the same reward back through a
 * flow.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UpsertByteProPackageToCartUsecase(
    private val userRepository: IUserRepository
) {
    suspend operator fun invoke(byteProReward: ByteProReward): Flow<ByteProReward> = flow {
        // Storing comes before emit. If it throws, nothing is emitted and the error reaches the
        // collector directly, because no asResult mapping is applied here.
        userRepository.addByteProPackageToCart(byteProReward)
        emit(byteProReward)
    }
}
