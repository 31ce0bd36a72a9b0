/*
 * Builds the home top bar inside a ConstraintLayout: an address picker at top left, a
 * business/personal toggle with its caption at top right, and an optional search bar under the
 * address. Each pass reads the scope's helper hash, resets the scope and recreates the references.
 * It then constrains every child through the small constraint classes and calls onHelpersChanged
 * if the hash moved. Click and constraint objects are wrapped in remember, keyed on their inputs,
 * so recomposition reuses them until an input changes. The file-level suppression lets the code
 * call reset and read helpersHashCode on ConstraintLayoutScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.firebase.models.b2bconfigs.B2bConfigs

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

/**
 * Composable lambda holding everything one top-bar pass needs. scope must be the
 * ConstraintLayoutScope of the layout this content runs in. businessToggleState and searchText are
 * read during composition, so writes to either recompose this content.
 */
class HomeScreenTopBarConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val openAddressScreen: () -> Unit,
    private val currentLocation: String,
    private val isPickup: Boolean,
    private val restaurantsViewModel: HomeViewModel,
    private val showAlert: (Boolean) -> Unit,
    private val b2bConfigsUiState: State<B2bConfigs>,
    private val showSearchBar: Boolean,
    private val onSearchClick: () -> Unit,
    private val searchText: MutableState<String>,
    private val businessToggleState: State<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Content wrapper of ConstraintLayout: rebuild the references and report changed helpers
        val helpersHashCode = scope.helpersHashCode
        // reset starts the scope over for this pass, so createRefs hands out references from the
        // beginning again. The hash was taken before reset so that the check at the end compares
        // against the previous pass.
        scope.reset()
        with(scope) {
            // All four references are created on every pass, searchBar included even when the bar
            // is hidden. Each name gets the same reference from pass to pass only while this
            // destructuring order stays fixed.
            val (addressScreen, businessToggle, businessToggleText, searchBar) = createRefs()

            // The address constraint is a stateless object and needs no remember. The click
            // wrapper is rebuilt only when a different openAddressScreen lambda arrives.
            AddressSelectionUi(
                modifier = Modifier.constrainAs(addressScreen, HomeScreenTopBarAddressConstraints),
                openAddressScreen = remember(openAddressScreen) {
                    HomeScreenTopBarAddressClick(openAddressScreen)
                },
                currentLocation = currentLocation,
                isPickup = isPickup
            )

            // The toggle's constraints depend on addressScreen. Its change handler forwards the
            // new switch value to showAlert as is. The clear-cart confirm calls showAlert with the
            // opposite value, for example false when the switch reads true.
            BusinessToggleUi(
                Modifier.constrainAs(
                    businessToggle,
                    remember(addressScreen) { HomeScreenTopBarBusinessToggleConstraints(addressScreen) }
                ),
                restaurantsViewModel,
                remember(showAlert, b2bConfigsUiState) {
                    HomeScreenTopBarBusinessToggleChange(showAlert, b2bConfigsUiState)
                },
                remember(showAlert) { HomeScreenTopBarClearCartConfirm(showAlert) }
            )

            // Caption under the toggle. Its top is tied to the toggle's top, and the 25.sdp top
            // padding moves the text down by that amount. It shows "Business" while
            // businessToggleState is true and "Personal" while it is false.
            Text(
                modifier = Modifier.constrainAs(
                    businessToggleText,
                    remember(businessToggle) { HomeScreenTopBarBusinessToggleTextConstraints(businessToggle) }
                ).padding(
                    top = 25.sdp
                ),
                text = if (businessToggleState.value) "Business" else "Personal",
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                fontSize = 12.ssp,
                style = byte_Typography.body1
            )

            // When showSearchBar is false, nothing is placed against the searchBar reference.
            if (showSearchBar) {
                // The field is disabled, so it takes no typing, and a tap reaches the clickable
                // modifier, which calls onSearchClick. The text shown comes from searchText.
                // padding comes before background and clickable, so the white rounded pill and its
                // tap area both begin 20.sdp below the constrained top.
                TextField(
                    value = searchText.value,
                    onValueChange = remember(searchText) { HomeScreenTopBarSearchTextChange(searchText) },
                    modifier = Modifier.constrainAs(
                        searchBar,
                        remember(addressScreen) { HomeScreenTopBarSearchBarConstraints(addressScreen) }
                    ).fillMaxWidth()
                        .padding(top = 20.sdp)
                        .background(Color.White, RoundedCornerShape(30.dp))
                        .clickable(
                            onClick = remember(onSearchClick) { HomeScreenTopBarSearchClick(onSearchClick) }
                        ),
                    enabled = false,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        cursorColor = theme_light_primary,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent
                    ),
                    placeholder = ComposableSingletonsHomeScreenKt.searchPlaceholder,
                    leadingIcon = ComposableSingletonsHomeScreenKt.searchIcon,
                    singleLine = true,
                    maxLines = 1,
                    textStyle = TextStyle(
                        color = Color.Black,
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.ssp
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Search
                    ),
                    keyboardActions = KeyboardActions(
                        onSearch = HomeScreenTopBarKeyboardSearch
                    )
                )
            }
        }
        // onHelpersChanged is called only when the helpers declared in this pass change the hash,
        // so the layout's owner can react. An unchanged hash calls nothing.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
