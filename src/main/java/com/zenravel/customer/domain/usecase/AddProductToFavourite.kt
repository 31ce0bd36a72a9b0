/*
 * Use case that passes a favourite product straight to the user repository's
 * addProductToFavourites.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.models.favourite.FavouriteProduct

class AddProductToFavourite(val userRepository: IUserRepository) {

    /**
     * Suspends until the repository call finishes and returns nothing.
     */
    suspend operator fun invoke(favouriteProduct: FavouriteProduct) {
        userRepository.addProductToFavourites(favouriteProduct)
    }

}
