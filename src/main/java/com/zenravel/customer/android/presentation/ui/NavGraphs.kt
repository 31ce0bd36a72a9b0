/*
 * Defines the app's two navigation graphs, each built from a route string, a start destination and
 * a list of member destinations. The authentication graph starts at the splash screen and groups
 * the login, OTP and sign-up screens. The home graph starts at the home screen and holds every
 * other destination, including bottom sheets and dialogs as well as full screens. No destination
 * appears in both lists, and neither graph lists the other. A screen reachable only after login
 * therefore belongs in the home graph.
 */
package com.zenravel.customer.android.presentation.ui

import com.zenravel.customer.android.presentation.ui.destinations.AccountScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.AddressScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.AddressSelectionScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.ByteProRewardDetailScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.ByteProScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.CatalogueScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.CheckoutScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertBottomSheetDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertDialogDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertNonDismissDialogDestination
import com.zenravel.customer.android.presentation.ui.destinations.FavouriteRestaurantsScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.FeedbackScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.HomeScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.InAppReviewScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.LoginScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.NLevelStoreFrontUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.OrderDetailsScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.OrderRatingScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.OrdersAndHelpUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.PhoneTextFieldBottomSheetUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.PickupAddressScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ProductCustomizationScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ProductScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ProfileScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.PromoBottomSheetUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ReferScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ReferWebViewScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.SaveAddressUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ScheduledOrderUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SearchAddressUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SearchScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SelectAddressFromMapDestination
import com.zenravel.customer.android.presentation.ui.destinations.SignUpOtpScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.SignUpUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SplashScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.UpcomingOrderScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.VerifyOtpDestination
import com.zenravel.customer.android.presentation.ui.destinations.WalletScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.WebviewScreenDestination

/**
 * As a Kotlin object, this is a single shared instance whose two graph properties are built once,
 * the first time the object is accessed. Both graphs are immutable vals, so callers always receive
 * the same graph instances. Adding a screen means adding its destination to exactly one of the
 * lists below.
 */
object NavGraphs {

    /**
     * The route is passed first and the start destination second, both positionally. The member
     * list is passed by name. SplashScreenUiDestination is both the start destination and the last
     * of the five listed entries, so the start is itself a member of its own graph. A new login or
     * sign-up step must be added to this list to belong to the graph, and the route string
     * "authentication" must stay distinct from the home graph's route.
     */
    val authentication = NavGraph(
        "authentication",
        SplashScreenUiDestination,
        destinations = listOf(
            LoginScreenDestination,
            VerifyOtpDestination,
            SignUpOtpScreenDestination,
            SignUpUiDestination,
            SplashScreenUiDestination
        )
    )
    /**
     * Uses the route "home_navigation_graph" and starts at HomeScreenUiDestination, which also
     * appears as the 22nd of the 34 listed entries. List order does not follow any navigation
     * flow: alert dialogs, alert bottom sheets, the promo sheet and the phone-number sheet sit
     * beside full screens such as checkout and order details. All of them share this one graph, so
     * moving between them needs no switch to another graph.
     */
    val homeNavigationGraph = NavGraph(
        "home_navigation_graph",
        HomeScreenUiDestination,
        destinations = listOf(
            AccountScreenUiDestination,
            FeedbackScreenUiDestination,
            ReferScreenUiDestination,
            WalletScreenUiDestination,
            ProfileScreenUiDestination,
            AddressScreenDestination,
            AddressSelectionScreenDestination,
            SelectAddressFromMapDestination,
            PickupAddressScreenUiDestination,
            SaveAddressUiDestination,
            SearchAddressUiDestination,
            InAppReviewScreenUiDestination,
            ByteProRewardDetailScreenDestination,
            ByteProScreenUiDestination,
            CheckoutScreenDestination,
            PromoBottomSheetUiDestination,
            ScheduledOrderUiDestination,
            CustomAlertBottomSheetDestination,
            CustomAlertDialogDestination,
            CustomAlertNonDismissDialogDestination,
            PhoneTextFieldBottomSheetUiDestination,
            HomeScreenUiDestination,
            NLevelStoreFrontUiDestination,
            ReferWebViewScreenDestination,
            CatalogueScreenUiDestination,
            FavouriteRestaurantsScreenDestination,
            ProductCustomizationScreenUiDestination,
            ProductScreenUiDestination,
            SearchScreenUiDestination,
            OrderRatingScreenUiDestination,
            OrderDetailsScreenUiDestination,
            OrdersAndHelpUiDestination,
            UpcomingOrderScreenUiDestination,
            WebviewScreenDestination
        )
    )
}
