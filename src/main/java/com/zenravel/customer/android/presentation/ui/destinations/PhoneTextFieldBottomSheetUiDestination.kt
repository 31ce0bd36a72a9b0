/*
 * Routes to a bottom sheet that edits a phone value, passing three strings as path segments and
 * returning a result to the opener. invoke encodes text, labelText and initialValue in that order.
 * The route, the arguments list and both argsFrom overloads use the same three keys, so the values
 * can be decoded from a Bundle or SavedStateHandle and handed to PhoneTextFieldBottomSheetUi.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.dialog.PhoneTextFieldBottomSheetUi

object PhoneTextFieldBottomSheetUiDestination : TypedDestination<PhoneTextFieldBottomSheetUiDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        invoke(text, labelText, initialValue)
    }

    /**
     * Each value is serialized under its own argument name and joined with slashes, so all three
     * segments are always present. Their order must match the placeholders in route.
     */
    operator fun invoke(
        text: String,
        labelText: String,
        initialValue: String,
    ): Direction = Direction(
        "$baseRoute" +
            "/${DestinationsStringNavType.serializeValue("text", text)}" +
            "/${DestinationsStringNavType.serializeValue("labelText", labelText)}" +
            "/${DestinationsStringNavType.serializeValue("initialValue", initialValue)}"
    )

    override val baseRoute = "phone_text_field_bottom_sheet_ui"

    override val route = "$baseRoute/{text}/{labelText}/{initialValue}"

    /**
     * The getter builds a new list on each read. All three are plain strings with no nullable flag
     * or default, so each one is required.
     */
    override val arguments get() = listOf(
        navArgument("text") {
            type = DestinationsStringNavType
        },
        navArgument("labelText") {
            type = DestinationsStringNavType
        },
        navArgument("initialValue") {
            type = DestinationsStringNavType
        }
    )

    // Shown as a bottom sheet.
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the property order of NavArgs, not the names, so reordering the
        // NavArgs properties would hand the wrong strings to the sheet.
        val (text, labelText, initialValue) = navArgs
        PhoneTextFieldBottomSheetUi(
            text = text,
            labelText = labelText,
            initialValue = initialValue,
            resultNavigator = resultBackNavigator()
        )
    }

    /**
     * Each missing key throws, and the message names the argument that was absent.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        text = DestinationsStringNavType.safeGet(bundle, "text")
            ?: throw RuntimeException("'text' argument is mandatory, but was not present!"),
        labelText = DestinationsStringNavType.safeGet(bundle, "labelText")
            ?: throw RuntimeException("'labelText' argument is mandatory, but was not present!"),
        initialValue = DestinationsStringNavType.safeGet(bundle, "initialValue")
            ?: throw RuntimeException("'initialValue' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        text = DestinationsStringNavType.get(savedStateHandle, "text")
            ?: throw RuntimeException("'text' argument is mandatory, but was not present!"),
        labelText = DestinationsStringNavType.get(savedStateHandle, "labelText")
            ?: throw RuntimeException("'labelText' argument is mandatory, but was not present!"),
        initialValue = DestinationsStringNavType.get(savedStateHandle, "initialValue")
            ?: throw RuntimeException("'initialValue' argument is mandatory, but was not present!"),
    )

    data class NavArgs(
        val text: String,
        val labelText: String,
        val initialValue: String,
    )
}
