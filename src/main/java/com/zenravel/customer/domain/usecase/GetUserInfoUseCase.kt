/*
 * Returns the injected user repository itself to the caller, making no call on it.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository

class GetUserInfoUseCase(private val userRepository: IUserRepository) {
    operator fun invoke(): IUserRepository {
        return userRepository
    }
}
