/*
 * Reads the user's stored favourite product list from the user repository and emits it once each
 * time the returned cold flow is collected.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.models.favourite.FavouriteProductList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetFavProductsUseCase(
    val userRepository: IUserRepository
) {
    suspend operator fun invoke(
    ): Flow<FavouriteProductList> {
        return flow {
            emit(userRepository.getFavProductsByVRList())
        }
    }

}
