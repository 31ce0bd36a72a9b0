/*
 * Declares a blocking alert dialog route. alertText is a required path segment. imageRes and
 * isSingleButton are optional query parameters that default to R.drawable.ic_alert and false.
 * invoke builds the path with both query keys always present. argsFrom restores the three values,
 * and Content shows CustomAlertNonDismissDialog with a result back navigator. The NonDismissDialog
 * style sets how the dialog is presented.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.appupdate.NonDismissDialog
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.ui.dialog.CustomAlertNonDismissDialog

object CustomAlertNonDismissDialogDestination : TypedDestination<CustomAlertNonDismissDialogDestination.NavArgs> {

    /**
     * Passes every NavArgs field on, including a null imageRes, so no default is applied on this
     * path.
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(alertText, imageRes, isSingleButton)
    }

    /**
     * The defaults here repeat those in the navArgument declarations and in NavArgs; all three
     * places must agree. For example, invoke("Hi") carries ic_alert and false.
     */
    operator fun invoke(
        alertText: String,
        imageRes: Int? = R.drawable.ic_alert,
        isSingleButton: Boolean = false,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsStringNavType.serializeValue("alertText", alertText)}" +
            "?imageRes=${DestinationsIntNavType.serializeValue(imageRes)}" +
            "&isSingleButton=${DestinationsBooleanNavType.serializeValue(isSingleButton)}"
    )

    override val baseRoute = "custom_alert_non_dismiss_dialog"

    /**
     * Query form: a path without imageRes or isSingleButton still matches, and the navArgument
     * defaults fill the missing values.
     */
    override val route = "$baseRoute/{alertText}?imageRes={imageRes}&isSingleButton={isSingleButton}"

    override val arguments get() = listOf(
        navArgument("alertText") {
            type = DestinationsStringNavType
        },
        navArgument("imageRes") {
            type = DestinationsIntNavType
            // nullable lets the icon be explicitly absent; a null is accepted and kept rather than
            // replaced by the default.
            nullable = true
            defaultValue = R.drawable.ic_alert
        },
        navArgument("isSingleButton") {
            type = DestinationsBooleanNavType
            defaultValue = false
        }
    )

    // A dialog that neither back nor a tap outside dismisses.
    override val style: DestinationStyle = NonDismissDialog

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (alertText, imageRes, isSingleButton) = navArgs
        // The back navigator's result type is inferred from CustomAlertNonDismissDialog's
        // resultNavigator parameter.
        CustomAlertNonDismissDialog(
            alertText = alertText,
            imageRes = imageRes,
            isSingleButton = isSingleButton,
            resultNavigator = resultBackNavigator()
        )
    }

    /**
     * imageRes has no fallback, so an absent or null value simply yields null. isSingleButton
     * throws when neither the path nor the navArgument default supplied it.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        alertText = DestinationsStringNavType.safeGet(bundle, "alertText")
            ?: throw RuntimeException("'alertText' argument is mandatory, but was not present!"),
        imageRes = DestinationsIntNavType.safeGet(bundle, "imageRes"),
        isSingleButton = DestinationsBooleanNavType.safeGet(bundle, "isSingleButton")
            ?: throw RuntimeException("'isSingleButton' argument is not mandatory and not nullable but was not present!"),
    )

    /**
     * Same rules when reading from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        alertText = DestinationsStringNavType.get(savedStateHandle, "alertText")
            ?: throw RuntimeException("'alertText' argument is mandatory, but was not present!"),
        imageRes = DestinationsIntNavType.get(savedStateHandle, "imageRes"),
        isSingleButton = DestinationsBooleanNavType.get(savedStateHandle, "isSingleButton")
            ?: throw RuntimeException("'isSingleButton' argument is not mandatory and not nullable but was not present!"),
    )

    data class NavArgs(
        val alertText: String,
        val imageRes: Int? = R.drawable.ic_alert,
        val isSingleButton: Boolean = false,
    )
}
