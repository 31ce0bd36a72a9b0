/*
 * Builds full product records for the user's favourites. For each stored favourite it fetches the
 * favourite's parent category through GetProductsUseCase, takes the matching product from a
 * successful response, tags it with storefront details and appends it to a list held in a state
 * flow. That flow is emitted once at the end.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.request.catalogue.product.CatalogueProductsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow

class GetFilteredFavProductsUseCase(
    private val userRepository: IUserRepository,
    private val getProductsUseCase: GetProductsUseCase
) {
    suspend operator fun invoke(
    ): Flow<MutableStateFlow<ArrayList<ProductData>>> {
        return flow {
            val favProductsList = userRepository.getFavProductsByVRList()
            // The list starts with a single empty ProductData entry
            val resultList = MutableStateFlow(arrayListOf(ProductData()))
            // Favourites are handled one at a time, because collect suspends until that category's
            // flow completes. A null favourites list leaves only the initial entry.
            favProductsList?.favouriteProductList?.forEach {
                getProductsUseCase(
                    CatalogueProductsRequest(it?.parentCategoryId).also { _request ->
                        _request.userId = it?.userId
                    }
                ).collect { _data ->
                    when (_data) {
                        is Result.Success -> {
                            // Only Result.Success is used, and only its first product whose
                            // productId equals the favourite's productId is appended.
                            _data.data.data?.find { product -> product.productId == it?.productId }?.let { it1 ->
                                it1.storeFrontId = it?.userId
                                it1.isFavourite = true
                                it1.storeFrontName = it?.storeFrontName
                                it1.storeFrontBannerImage = it?.storeFrontBannerImage
                                resultList.value.add(it1)
                            }
                        }
                        else -> {}
                    }
                }
            }
            emit(resultList)
        }
    }

}
