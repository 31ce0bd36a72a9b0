/*
 * A suspending wrapper that passes a favourite product to the user repository for removal,
 * returning nothing and adding no logic.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.models.favourite.FavouriteProduct

class RemoveProductFromFavourite(val userRepository: IUserRepository) {
    suspend operator fun invoke(favouriteProduct: FavouriteProduct) {
        userRepository.removeProductFromFavourites(favouriteProduct)
    }
}
