/*
 * Resolves a typed navigation-arguments object from either a SavedStateHandle or a
 * NavBackStackEntry by matching the requested class against a fixed table of destination NavArgs
 * classes. The reified extensions take the class from the type parameter and pass it, with the
 * receiver, to the non-inline navArgs overload for that container type. Each overload picks the
 * branch whose NavArgs class equals the request, hands the container to that destination's
 * argsFrom, and casts the result to T. Both tables list the same fourteen destinations in the same
 * order.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import com.zenravel.customer.android.presentation.ui.destinations.ByteProRewardDetailScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.CatalogueScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertBottomSheetDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertDialogDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertNonDismissDialogDestination
import com.zenravel.customer.android.presentation.ui.destinations.NLevelStoreFrontUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.OrderDetailsScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.PhoneTextFieldBottomSheetUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SaveAddressUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SelectAddressFromMapDestination
import com.zenravel.customer.android.presentation.ui.destinations.SignUpOtpScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.SignUpUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.VerifyOtpDestination
import com.zenravel.customer.android.presentation.ui.destinations.WebviewScreenDestination

/**
 * Reified T lets a caller write handle.navArgs<SaveAddressUiDestination.NavArgs>() with no class
 * argument, and T::class.java becomes the lookup key.
 */
public inline fun <reified T> SavedStateHandle.navArgs(): T = navArgs(T::class.java, this)



/**
 * Reads the same way from a back stack entry; the receiver's static type selects the
 * NavBackStackEntry overload.
 */
public inline fun <reified T> NavBackStackEntry.navArgs(): T = navArgs(T::class.java, this)



/**
 * Lookup is by exact class, not by subtype, so T must be the NavArgs class itself; asking for Any
 * or for an unlisted class reaches the else branch, where error throws IllegalStateException.
 */
public fun <T> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T {
    // when compares Class objects with equals, so each branch matches one class exactly.
    val args = when (argsClass) {
        SelectAddressFromMapDestination.NavArgs::class.java -> SelectAddressFromMapDestination.argsFrom(argsContainer)
        SaveAddressUiDestination.NavArgs::class.java -> SaveAddressUiDestination.argsFrom(argsContainer)
        VerifyOtpDestination.NavArgs::class.java -> VerifyOtpDestination.argsFrom(argsContainer)
        SignUpOtpScreenDestination.NavArgs::class.java -> SignUpOtpScreenDestination.argsFrom(argsContainer)
        SignUpUiDestination.NavArgs::class.java -> SignUpUiDestination.argsFrom(argsContainer)
        ByteProRewardDetailScreenDestination.NavArgs::class.java -> ByteProRewardDetailScreenDestination.argsFrom(argsContainer)
        CustomAlertBottomSheetDestination.NavArgs::class.java -> CustomAlertBottomSheetDestination.argsFrom(argsContainer)
        CustomAlertDialogDestination.NavArgs::class.java -> CustomAlertDialogDestination.argsFrom(argsContainer)
        CustomAlertNonDismissDialogDestination.NavArgs::class.java -> CustomAlertNonDismissDialogDestination.argsFrom(argsContainer)
        PhoneTextFieldBottomSheetUiDestination.NavArgs::class.java -> PhoneTextFieldBottomSheetUiDestination.argsFrom(argsContainer)
        NLevelStoreFrontUiDestination.NavArgs::class.java -> NLevelStoreFrontUiDestination.argsFrom(argsContainer)
        CatalogueScreenUiDestination.NavArgs::class.java -> CatalogueScreenUiDestination.argsFrom(argsContainer)
        OrderDetailsScreenUiDestination.NavArgs::class.java -> OrderDetailsScreenUiDestination.argsFrom(argsContainer)
        WebviewScreenDestination.NavArgs::class.java -> WebviewScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    }
    // Because T is erased, this cast checks nothing at run time; a wrong pairing of class and
    // branch would only fail later, where the caller uses the value as T.
    @Suppress("UNCHECKED_CAST")
    return args as T
}



/**
 * Uses the same fourteen-entry table as the SavedStateHandle overload, with each branch calling
 * the argsFrom that takes a back stack entry, so both tables need to change together.
 */
public fun <T> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T {
    val args = when (argsClass) {
        SelectAddressFromMapDestination.NavArgs::class.java -> SelectAddressFromMapDestination.argsFrom(argsContainer)
        SaveAddressUiDestination.NavArgs::class.java -> SaveAddressUiDestination.argsFrom(argsContainer)
        VerifyOtpDestination.NavArgs::class.java -> VerifyOtpDestination.argsFrom(argsContainer)
        SignUpOtpScreenDestination.NavArgs::class.java -> SignUpOtpScreenDestination.argsFrom(argsContainer)
        SignUpUiDestination.NavArgs::class.java -> SignUpUiDestination.argsFrom(argsContainer)
        ByteProRewardDetailScreenDestination.NavArgs::class.java -> ByteProRewardDetailScreenDestination.argsFrom(argsContainer)
        CustomAlertBottomSheetDestination.NavArgs::class.java -> CustomAlertBottomSheetDestination.argsFrom(argsContainer)
        CustomAlertDialogDestination.NavArgs::class.java -> CustomAlertDialogDestination.argsFrom(argsContainer)
        CustomAlertNonDismissDialogDestination.NavArgs::class.java -> CustomAlertNonDismissDialogDestination.argsFrom(argsContainer)
        PhoneTextFieldBottomSheetUiDestination.NavArgs::class.java -> PhoneTextFieldBottomSheetUiDestination.argsFrom(argsContainer)
        NLevelStoreFrontUiDestination.NavArgs::class.java -> NLevelStoreFrontUiDestination.argsFrom(argsContainer)
        CatalogueScreenUiDestination.NavArgs::class.java -> CatalogueScreenUiDestination.argsFrom(argsContainer)
        OrderDetailsScreenUiDestination.NavArgs::class.java -> OrderDetailsScreenUiDestination.argsFrom(argsContainer)
        WebviewScreenDestination.NavArgs::class.java -> WebviewScreenDestination.argsFrom(argsContainer)
        else -> error("Class $argsClass is not a navigation arguments class!")
    }
    // Unchecked for the same erasure reason as the SavedStateHandle overload.
    @Suppress("UNCHECKED_CAST")
    return args as T
}
