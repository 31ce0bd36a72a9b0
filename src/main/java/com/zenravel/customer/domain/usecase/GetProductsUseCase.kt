/*
 * Returns a cold flow that fetches catalogue products for a request from the home fragment
 * repository and wraps the emission with asResult. GetFilteredFavProductsUseCase calls it once per
 * favourite.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.catalogue.product.CatalogueProductsRequest
import com.zenravel.customer.domain.models.response.catalogueproducts.CatalogueProductResponse
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetProductsUseCase(private val homeFragmentRepository: IHomeFragmentRepository) {

    operator fun invoke(request: CatalogueProductsRequest): Flow<Result<CatalogueProductResponse>> {
        // Nothing is requested until collection starts, and each collection makes a new repository
        // call.
        return flow {
            val response = homeFragmentRepository.getCatalogueProducts(request)
            emit(response)
        }.asResult()
    }

}
