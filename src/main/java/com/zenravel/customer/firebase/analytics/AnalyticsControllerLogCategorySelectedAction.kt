/*
 * Pairs the chosen catalogue category with the storefront it was chosen in; on each invocation
 * both go into a new CategorySelectedLog, which is then logged as a category selection on the
 * given BaseAnalytics.
 */
package com.zenravel.customer.firebase.analytics

import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.firebase.analytics.logmodels.CategorySelectedLog

internal class AnalyticsControllerLogCategorySelectedAction(
    private val categoryData: CatalogueItems,
    private val storefrontData: StoreFrontData
) : (BaseAnalytics) -> Unit {
    override fun invoke(it: BaseAnalytics) {
        // Named arguments bind each input to its own parameter, so the category and the storefront
        // cannot be swapped here.
        val categorySelectedLog = CategorySelectedLog(
            categoryData = categoryData,
            storefrontData = storefrontData
        )
        it.logCategorySelected(categorySelectedLog)
    }
}
