/*
 * Builds the home screen's lazy list content. It emits, in order, the delivery/pickup toggle, the
 * banner carousel and dots, the geofence card, the business-credits row, the restaurants label,
 * one row per storefront and a refer-a-business card. Each row wrapper is created inside its item
 * lambda and invoked with that item's LazyItemScope. The geofence, credits, label and refer items
 * are always emitted and decide inside their composable whether to draw anything.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.zenravel.customer.domain.models.response.banner.BannerData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.firebase.models.b2bconfigs.B2bConfigs
import com.zenravel.customer.models.location.LocationDetails

@OptIn(ExperimentalAnimationApi::class, ExperimentalPagerApi::class)
internal class HomeScreenContentListItems(
    private val vrList: List<StoreFrontData>,
    private val bannerList: List<BannerData>,
    private val restaurantsViewModel: HomeViewModel,
    private val isB2bEnableState: State<Boolean>,
    private val isPickUpModeActiveForB2bState: State<Boolean>,
    private val pickUpListVrState: State<List<StoreFrontData>>,
    private val selectedPickupAddressDetailsState: State<LocationDetails>,
    private val deliveryListVrState: State<List<StoreFrontData>>,
    private val selectedDeliveryAddressDetailsState: State<LocationDetails>,
    private val isPickUpModeSelectedState: State<Boolean>,
    private val pagerState: PagerState,
    private val isStorefrontsFetchedState: State<Boolean>,
    private val businessWalletDetails: VendorDetails,
    private val b2bConfigsState: State<B2bConfigs>,
) : Function1<LazyListScope, Unit> {
    /**
     * Called with a LazyListScope to register items. vrList, bannerList and businessWalletDetails
     * are plain values fixed at construction. The State fields are read when each item composes.
     */
    override fun invoke(
        scope: LazyListScope,
    ) {
        with(scope) {
            // The toggle is added only when storefronts exist, so an empty vrList gives no
            // delivery/pickup switch.
            if (vrList.isNotEmpty()) {
                item {
                    HomeScreenContentDeliveryOrPickupItem(
                        restaurantsViewModel,
                        isB2bEnableState,
                        isPickUpModeActiveForB2bState,
                        pickUpListVrState,
                        selectedPickupAddressDetailsState,
                        deliveryListVrState,
                        selectedDeliveryAddressDetailsState,
                        isPickUpModeSelectedState,
                    )(this)
                }
            }

            // Banner and dots are added as a pair that shares pagerState. An empty bannerList
            // drops both, so the dots never appear without the carousel.
            if (bannerList.isNotEmpty()) {
                item { HomeScreenContentBannerItem(bannerList, pagerState, restaurantsViewModel)(this) }
                item { HomeScreenContentDotsItem(bannerList, pagerState)(this) }
            }

            // This item is always emitted. The geofence row itself decides, from the fetch flag,
            // the list and pickup mode, whether to draw.
            item {
                HomeScreenContentGeoFenceItem(
                    vrList,
                    restaurantsViewModel,
                    isStorefrontsFetchedState,
                    isPickUpModeSelectedState,
                )(this)
            }

            // This item is also always emitted. The row draws only for B2B users with a non-empty
            // vrList.
            item {
                HomeScreenContentBusinessCreditsItem(
                    vrList,
                    restaurantsViewModel,
                    businessWalletDetails,
                    isB2bEnableState,
                    b2bConfigsState,
                )(this)
            }

            item { HomeScreenContentRestaurantsLabelItem(vrList)(this) }

            // One row per storefront, in vrList order. An empty list produces no rows.
            items(vrList) { storeItem ->
                if (vrList.isNotEmpty()) {
                    // Pickup mode and the view model's label configs are read from State for each
                    // row, so changes to them recompose each storefront row. The cashback
                    // percentage is computed separately for each storeItem.
                    RestaurantListView(
                        storeFrontData = storeItem,
                        textViewValue = restaurantsViewModel.operationalTimingsText.toString(),
                        isInPickUpMode = isPickUpModeSelectedState.value,
                        onClick = HomeScreenContentRestaurantClick(restaurantsViewModel),
                        byteProRewardActive = restaurantsViewModel.isByteProRewardActive,
                        isDeliveryLabelActive = restaurantsViewModel.byteProConfigsUiState.value.storefront_labels.delivery_label.enabled,
                        freeDeliveriesAvailable = restaurantsViewModel.isByteProFreeDeliveriesAvailable,
                        isCashBackLabelActive = restaurantsViewModel.byteProConfigsUiState.value.storefront_labels.cashback_label.enabled,
                        byteProCashbackValue = restaurantsViewModel.getByteProCashbackPercentage(storeItem),
                    )
                }
            }

            // Refer-a-business card, only for B2B users with storefronts in the list
            item {
                // Both the B2B flag and the list must hold when the item composes; otherwise this
                // last entry renders nothing.
                if (isB2bEnableState.value && vrList.isNotEmpty()) {
                    ReferABusinessUi(
                        onClick = HomeScreenContentPrioritySupportClick(restaurantsViewModel),
                        moreInfoClick = HomeScreenContentFeedbackClick(restaurantsViewModel),
                        onCloseClick = HomeScreenContentReferABusinessClick(restaurantsViewModel),
                    )
                }
            }
        }
    }
}
