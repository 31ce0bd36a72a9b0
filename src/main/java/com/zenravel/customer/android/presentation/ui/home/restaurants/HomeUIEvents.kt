/*
 * Closed set of home screen events, mostly navigation requests; a when expression over
 * HomeUIEvents must cover every case, with no else branch needed.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

sealed class HomeUIEvents{
    object NavigateToPickupAddressScreen : HomeUIEvents()
    object NavigateToAddressScreen : HomeUIEvents()
    /**
     * Each instance carries the storefront id, store name and parent category id that the
     * catalogue destination needs.
     */
    class NavigateToCatalogueScreen(val storefrontUserId : Int, val storefrontStoreName : String ,val parentCategoryId: Int ) : HomeUIEvents()
    object NavigateToOrderAndHelpUI : HomeUIEvents()
    object NavigateToFeedbackScreen : HomeUIEvents()
    object NavigateToUpcomingOrderScreen : HomeUIEvents()
    object NavigateToCheckoutScreen : HomeUIEvents()
    /**
     * Carries the alert text and a flag for showing a single button.
     */
    class NavigateToBottomSheet(val isSingleButton: Boolean, val alertText : String) : HomeUIEvents()
    object NavigateToSearchScreen : HomeUIEvents()
    object NavigateToReferWebviewScreen : HomeUIEvents()
}
