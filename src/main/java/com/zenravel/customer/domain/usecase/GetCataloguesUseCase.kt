/*
 * Loads a catalogue and, for each catalogue item at depth 1, fetches that item's products. For
 * business accounts whose storefront lacks a disabling tag, it then keeps only the products meant
 * for today. It marks the user's favourites among the products and orders them by label priority
 * from remote config. Catalogue items are changed in place, so the single emitted response carries
 * the product lists. Any exception is turned into one generic error.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.domain.models.request.catalogue.CatalogueRequest
import com.zenravel.customer.domain.models.request.catalogue.product.CatalogueProductsRequest
import com.zenravel.customer.domain.models.response.catalogue.CatalogueResponse
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.util.DateUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetCataloguesUseCase(
    private val homeFragmentRepository: IHomeFragmentRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val userRepository: IUserRepository
) {


    /**
     * Returns a cold flow, so the repository calls run each time it is collected. A collector gets
     * either the catalogue response as returned, enriched on success, or a generic error.
     */
    operator fun invoke(request: CatalogueRequest): Flow<ApiResponse<CatalogueResponse>> = flow {

        try {
            val catalogueApiResponse: ApiResponse<CatalogueResponse> =
                homeFragmentRepository.getCatalogue(request)
            // Favourites are fetched once, before the item loop, and reused for every catalogue
            // item.
            val result = userRepository.getFavProductsByVRList()
            when (catalogueApiResponse) {
                is ApiResponse.Success -> {
                    // The list built by map is discarded; the work happens through the assignment
                    // to each item's productList. A null data or item list skips enrichment but
                    // still emits the response.
                    catalogueApiResponse.data.data?.catalogueItems?.map { catalogueItem ->
                        val requestCatalogueProducts = CatalogueProductsRequest(
                            parentCategoryId = catalogueItem.catalogueId,
                        ).also { it.userId = request.userId }
                        // Items at any other depth keep whatever productList they already had.
                        if (catalogueItem.depth == 1) {

                            val apiResponse =
                                homeFragmentRepository.getCatalogueProducts(requestCatalogueProducts)
                            var filteredProductList: List<ProductData>? = null
                            // A failed product call leaves the list null, which the sort step
                            // later turns into an empty list.
                            if (apiResponse is ApiResponse.Success) {
                                filteredProductList = apiResponse.data?.data
                            }
                            val isBusinessModeActive = userRepository.getBusinessAccountModeActiveStatus()
                            if (isBusinessModeActive && !isDayWiseMenuDisabled(userRepository.getSelectedRestaurant())){
                                filteredProductList = getDayWiseMenuProductsList(filteredProductList)
                            }
                            // Matching is by productId, and only the first product with that id is
                            // updated. The storefront id is copied from the favourite's userId.
                            result?.favouriteProductList?.forEach { favProduct ->
                                filteredProductList?.find { it.productId == favProduct?.productId }
                                    ?.apply {
                                        this.storeFrontId = favProduct?.userId
                                        this.isFavourite = true
                                        this.storeFrontName = favProduct?.storeFrontName
                                        this.storeFrontBannerImage = favProduct?.storeFrontBannerImage
                                    }
                            }

                            catalogueItem.productList =
                                getSortedProductsListUsingRemoteConfigProductLabels(filteredProductList)
                        }
                    }
                    emit(catalogueApiResponse)
                }
                else -> emit(catalogueApiResponse)
            }
        } catch (e: Exception) {
            // Catching Exception also swallows coroutine cancellation thrown inside the block.
            emit(ApiResponse.Error("Something went wrong"))
        }
    }

     /**
      * With labels [Monday, Tuesday] and today reported as Tuesday, a product tagged Monday is
      * dropped, one tagged Tuesday is kept, and an untagged one is kept. A null enabled flag
      * counts as off.
      */
     private fun getDayWiseMenuProductsList(productDataList: List<ProductData>?): List<ProductData> {
        val productVisibilityConfigs = remoteConfigRepository.productVisibilityConfigs
        val dayWiseMenuEnabled = productVisibilityConfigs.day_wise_visbility.enabled ?: false
        val dayWiseMenuLabels = productVisibilityConfigs.day_wise_visbility.labels
        val newList: MutableList<ProductData> = mutableListOf()
        if (dayWiseMenuEnabled && productDataList != null){
            for (productData in productDataList){
                val productTagNames = productData.searchTagNames
                // Day-tagged products are only shown on their day; all others always
                if (productTagNames?.any { it in dayWiseMenuLabels} == true){
                    // Today must equal one of the product's tag names exactly, as a string from
                    // DateUtils.getCurrentDayName.
                    if (productTagNames.contains(getDayOfWeek())){
                        newList.add(productData)
                    }
                } else {
                    newList.add(productData)
                }
            }
        }
        // With day-wise visibility off every product shows
        return if (dayWiseMenuEnabled) newList else productDataList.orEmpty()

    }

    private fun getDayOfWeek(): String {
        return DateUtils.getCurrentDayName()
    }

    /**
     * Returns true at the first storefront tag whose tagId is in the disabling list from remote
     * config. It returns false when there are no tags or that list is null.
     */
    private fun isDayWiseMenuDisabled(storeFrontData: StoreFrontData): Boolean{
        storeFrontData.tags?.forEach { tag ->
            if (remoteConfigRepository.b2bConfigs.daywise_menu_disabled_b2b_tags?.contains(tag?.tagId) == true){
                return true
            }
        }
        return false
    }

    /**
     * With labels [A, B] and products p1{B}, p2{A}, p3{}, p4{A, B}, the groups are A=[p2, p4] and
     * B=[p1, p4]. Joined, they give [p2, p4, p1, p4]; distinct makes that [p2, p4, p1], and p3 is
     * appended. A null input gives an empty list.
     */
    private fun getSortedProductsListUsingRemoteConfigProductLabels(productDataList: List<ProductData>?): List<ProductData> {
        val remoteConfigResponse = remoteConfigRepository.productLabelsConfig
        val orderedProductLabels = remoteConfigResponse.ordered_product_sorting_labels
        val newOrderedProductList: MutableList<ProductData> = mutableListOf()


        productDataList?.let {

             // Classify products
            val nonSortedProducts = it.filter { product ->
                !orderedProductLabels.any { label -> product.searchTagNames?.contains(label) == true }
            }
            // associateWith keeps the config's label order, and a label repeated in the config
            // becomes a single key.
            val groupedProducts = orderedProductLabels.associateWith { label ->
                it.filter { product -> product.searchTagNames?.contains(label) == true }
            }
            // Add ordered products based on the custom order
            val orderedProducts = mutableListOf<ProductData>()
            groupedProducts.values.forEach {
                orderedProducts.addAll(it)
            }
            // A product carrying several labels stays at the position of its earliest label.
            val distinctOrderedProductsList = orderedProducts.distinct()
            newOrderedProductList.addAll(distinctOrderedProductsList)

            // Add non-sorted products
            newOrderedProductList.addAll(nonSortedProducts)
        }
        return newOrderedProductList

    }





}
