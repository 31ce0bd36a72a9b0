/*
 * Use case that delegates clearByteProPackageFromCart to the user repository and returns nothing.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository

class ClearByteProPackageFromCartUsecase(private val userRepository: IUserRepository) {

    suspend operator fun invoke() {
        userRepository.clearByteProPackageFromCart()
    }
}
