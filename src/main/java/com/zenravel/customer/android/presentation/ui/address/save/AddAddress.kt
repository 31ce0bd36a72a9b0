/*
 * Builds the screen that saves a picked location as a new address or edits an existing one.
 * SaveAddressUi gets AddAddressViewModel from Koin, copies the location into it, and passes it to
 * SaveAddressContent. SaveAddressContent lays out an app bar, a label picker, the text fields and
 * a submit button in a ConstraintLayout. Typed text and the chosen label go into the view model's
 * state, and the button hands submission to SaveAddressContentSubmitClick. When the add or edit UI
 * state delivers a qualifying result, the screen returns true to its caller through the
 * ResultBackNavigator.
 */
package com.zenravel.customer.android.presentation.ui.address.save

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.models.AddressLabel
import com.zenravel.customer.android.models.addressLabel
import com.zenravel.customer.android.models.getAddressLabel
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point for the destination. It receives the picked location, the edit details, and a
 * navigator that sends a Boolean back to the previous screen.
 */
@Composable
@HomeNavigationGraph
fun SaveAddressUi(
    destinationsNavigator: DestinationsNavigator,
    locationDetails: LocationDetails,
    resultNavigator: ResultBackNavigator<Boolean>,
    editAddressDetails: EditAddress,
) {
    // koinViewModel resolves the view model from the nearest ViewModelStoreOwner, so
    // recompositions get the same instance and its state is kept.
    val viewModel = koinViewModel<AddAddressViewModel>()
    // These writes run during composition, so every recomposition of SaveAddressUi resets the
    // displayed address and location to the navigation argument.
    viewModel.currentAddress.value = locationDetails.address.toString()
    viewModel.location.value = locationDetails
    // Editing keeps the address's own label (shown read-only below); the form starts on Home otherwise.
    if (editAddressDetails.isActionEdit) viewModel.selectedAddressLable.value = getAddressLabel(editAddressDetails.favLocationType)
    // BaseScreenComposable gets the same view model instance as the content, so both observe one
    // set of state.
    BaseScreenComposable(viewModel = viewModel) {
        SaveAddressContent(destinationsNavigator, viewModel, resultNavigator, editAddressDetails)
    }


}

/**
 * Draws the form from the view model's state flows; collectAsState makes the screen recompose
 * whenever one of those flows emits.
 */
@Composable
fun SaveAddressContent(
    destinationsNavigator: DestinationsNavigator,
    viewModel: AddAddressViewModel,
    resultNavigator: ResultBackNavigator<Boolean>,
    editAddressDetails: EditAddress,
) {
    val label by viewModel.label.collectAsState()
    val apartment by viewModel.apartment.collectAsState()
    val landmark by viewModel.landmark.collectAsState()
    // The add and edit requests report through separate states, and each one can lead back to the
    // caller below.
    val uiState by viewModel.addLocationUiState.collectAsState()
    val editUiState by viewModel.editLocationUiState.collectAsState()
    val selectedAddressLable by viewModel.selectedAddressLable.collectAsState()

    // Upper bound on characters accepted by the editable fields
    val maxChar = 50

    // The add result leads back only when it is present and carries a non-null data id; otherwise
    // the user stays on the form.
    uiState.contentIfNotHandled.takeIf { it != null && it.data?.id != null }
        .apply {
            if (this != null)
                // The caller receives true through the ResultBackNavigator.
                resultNavigator.navigateBack(result = true)
        }

    // An edit result needs only non-null data before leading back; unlike the add result, its id
    // is not checked.
    editUiState.contentIfNotHandled.takeIf { it != null && it.data != null }
        .apply {
            if (this != null)
                resultNavigator.navigateBack(result = true)
        }


    // Four references: the app bar is pinned to the top, the label picker sits below it, the
    // fields column sits below that, and the button is pinned to the bottom.
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (appBar, addressType, labelField, Btn) = createRefs()

        Box(modifier = Modifier.constrainAs(appBar) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)


        }, contentAlignment = Alignment.TopStart) {
            // Up navigation leaves without sending a result, unlike a successful add or edit; the
            // title switches on isActionEdit.
            AppBarr(
                Modifier,
                onNavigationClick = {
                    destinationsNavigator.navigateUp()
                },
                title = if (editAddressDetails.isActionEdit) {
                    "Edit Address"
                } else "Save Address",
            )
        }

        // A click in the label grid stores the label in the view model, and that value decides
        // whether the label-name field below appears.
        AddressLabelUi(modifier = Modifier.constrainAs(addressType) {
            top.linkTo(appBar.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            // fillToConstraints stretches the picker across the full width between the start and
            // end links.
            width = androidx.constraintlayout.compose.Dimension.fillToConstraints
        }, onAddressTypeClick = {
            viewModel.selectedAddressLable.value = it
        }, favLocationType = editAddressDetails.favLocationType,
            isEditAction = editAddressDetails.isActionEdit)

        // Holds the optional label-name field and the address, apartment and landmark fields,
        // stacked from the top under the label picker.
        Column(
            modifier = Modifier
                .constrainAs(labelField) {
                    top.linkTo(addressType.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = androidx.constraintlayout.compose.Dimension.fillToConstraints
                }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // The label-name field appears when either the chosen label or the edited address has
            // locationType 2. In edit mode with favLocationType 2, it shows whatever label the
            // view model holds.
            if (selectedAddressLable.locationType == 2 || editAddressDetails.favLocationType == 2)
                // Input over maxChar is rejected whole, not truncated. With 50 characters already
                // present, typing a 51st character or pasting text that would pass 50 leaves the
                // value unchanged.
                OutlinedTextField(value = label,
                    onValueChange = {
                        if (it.text.length <= maxChar)
                            viewModel.label.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    textStyle = byte_Typography.body1,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = Color.Transparent,
                        focusedIndicatorColor = theme_light_primary,
                        unfocusedIndicatorColor = Color.LightGray
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text
                    ),
                    label = {
                        Text(text = "Label name")
                    },
                    singleLine = true,
                    maxLines = 1)


            // Read-only because enabled is false. It shows the address copied from locationDetails
            // in SaveAddressUi and reads the view model's value directly instead of through
            // collectAsState.
            OutlinedTextField(value = viewModel.currentAddress.value,
                onValueChange = SaveAddressContentAddressChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                enabled = false,
                textStyle = byte_Typography.body1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = theme_light_primary,
                    unfocusedIndicatorColor = Color.LightGray
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                label = { Text(text = "Google Address", color = Color.Black) })
            // Length handling for the apartment and landmark fields is built by helper functions
            // that receive maxChar and the view model.
            OutlinedTextField(value = apartment,
                onValueChange = SaveAddressContentApartmentChange(maxChar, viewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                textStyle = byte_Typography.body1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = theme_light_primary,
                    unfocusedIndicatorColor = Color.LightGray
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                visualTransformation = VisualTransformation.None,
                label = {
                    Text(text = "Apartment/House name")
                },
                singleLine = true,
                maxLines = 1)

            OutlinedTextField(
                value = landmark, onValueChange = SaveAddressContentLandmarkChange(maxChar, viewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 10.dp),
                textStyle = byte_Typography.body1,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = theme_light_primary,
                    unfocusedIndicatorColor = Color.LightGray
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                label = { Text(text = "Nearby Landmark") },
                singleLine = true,
                maxLines = 1
            )
        }

        // The button spans the full width at the bottom. Its text switches between the edit and
        // save strings by isActionEdit, and its click handler is built from the edit details and
        // the view model.
        ActionButton(
            modifier = Modifier.constrainAs(Btn) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = androidx.constraintlayout.compose.Dimension.fillToConstraints

            },
            text = stringResource(if (editAddressDetails.isActionEdit) R.string.edit_address else R.string.save_address),
            onClick = SaveAddressContentSubmitClick(editAddressDetails, viewModel)
        )

    }


}

/**
 * Shows the address label: a fixed badge when editing, a selectable grid otherwise. The selection
 * is kept locally and reported through onAddressTypeClick only on clicks, so the initial value
 * never reaches the caller through this callback.
 */
@Composable
fun AddressLabelUi(
    modifier: Modifier,
    onAddressTypeClick: (type: AddressLabel) -> Unit,
    favLocationType: Int?,
    isEditAction : Boolean,

    ) {
    // remember has no key, so the first label derived from favLocationType (0 when null) stays
    // fixed while this composable is alive. Later changes to favLocationType do not reset it.
    var selectedItem by remember { mutableStateOf(getAddressLabel(favLocationType ?: 0)) }
     // In edit mode the label cannot be changed: only the current label's icon and text are drawn,
     // with no click handling.
     if(isEditAction){
            val shape = RoundedCornerShape(5.dp)
            Box(
                modifier = modifier
                    .padding(horizontal = 10.dp)
                    .border(1.dp, theme_light_primary, shape),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier
                        .padding(start = 5.dp, end = 5.dp)
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.Top
                ) {
                    // The single shown label is the current one, so both its icon and its text use
                    // the primary colour.
                    Icon(
                        painter = painterResource(id = selectedItem.icon),
                        contentDescription = "Home",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        tint = theme_light_primary
                    )
                    Text(
                        text = selectedItem.label, modifier = Modifier.padding(
                            horizontal = 10.dp,
                            vertical = 10.dp
                        ), color = theme_light_primary, fontSize = 14.ssp,
                        fontWeight = FontWeight.Normal, style = byte_Typography.body1
                    )
                }
            }
        } else {
            // Three fixed columns, filled row by row from addressLabel; for example, five labels
            // would give a row of three and a row of two.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = modifier,
                contentPadding = PaddingValues(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
            ) {
                // One cell per entry in addressLabel, looked up by index.
                items(addressLabel.size) { index ->
                    val label = addressLabel[index]
                    // Selection is decided by equality with the remembered item. Any entry equal
                    // to it gets the primary-coloured border, icon and text; the others get a
                    // transparent border and black content.
                    val isSelected = selectedItem == label
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp, end = 0.dp)
                            .border(
                                1.dp,
                                if (isSelected) theme_light_primary else Color.Transparent,
                                shape = RoundedCornerShape(5.dp)
                            )
                            .semantics {
                                // Accessibility services read the label text, with a selection
                                // suffix appended when the entry is selected, as the state
                                // description.
                                stateDescription =
                                    label.label + if (isSelected) "is Selected" else ""
                            }
                            .clickable {
                                // The local state changes first, so the highlight moves to the
                                // tapped cell on the next recomposition; then the parent is told
                                // which label was chosen.
                                selectedItem = label
                                onAddressTypeClick(label)

                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Row(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(start = 5.dp, end = 5.dp),

                            verticalAlignment = Alignment.Top,
                        ) {
                            // The icon tint follows the same selection test as the border and text
                            // colour.
                            Icon(
                                painter = painterResource(id = label.icon),
                                contentDescription = "Home",
                                modifier = Modifier.align(Alignment.CenterVertically),
                                tint = if (isSelected) theme_light_primary else Color.Black
                            )
                            Text(
                                text = label.label,
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                                style = byte_Typography.body1,
                                color = if (isSelected) theme_light_primary else Color.Black,
                            )
                        }

                    }
                }
            }
        }
    }
