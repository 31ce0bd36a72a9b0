/*
 * Feedback screen where the user picks one of the view model's options, writes a bug report or a
 * suggestion, and submits it. FeedbackScreenUi gets the view model from Koin and wraps the content
 * in the base screen. The content collects selectedOption and onSubmitSuccess from the view model
 * and keeps the typed text, the chosen bug type and the dropdown state locally. An option named
 * "Bug" adds a bug-type dropdown and a photo picker whose result is stored in the view model's
 * pickedImage. Submit calls callSubmitBug or callGiveSuggestion, and once onSubmitSuccess is true
 * the form is replaced by a thank-you message.
 */
package com.zenravel.customer.android.presentation.ui.account

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

/**
 * String resource ids offered in the bug-type dropdown. The first one is the initial choice, and
 * the resolved string, not the id, is what gets submitted.
 */
private val bugTypes = listOf(
    R.string.ordering_issue, R.string.order_tracking_issue, R.string.payment_method_issue, R.string.address_issue,
    R.string.byte_wallet_issue, R.string.referrals_issue, R.string.rewards_issue, R.string.customer_support_issue,
    R.string.others
)

@HomeNavigationGraph
@Composable
fun FeedbackScreenUi(
    destinationsNavigator: DestinationsNavigator,
) {
    // The same instance is handed to BaseScreenComposable and to the content, so both work from
    // one state.
    val viewModel: FeedbackViewModel = koinViewModel()
    BaseScreenComposable(viewModel = viewModel) {
        FeedbackScreenUiContent(destinationsNavigator, viewModel)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FeedbackScreenUiContent(destinationsNavigator: DestinationsNavigator, viewModel: FeedbackViewModel) {
    val selectedOption by viewModel.selectedOption.collectAsState()
    val onSubmitSuccess by viewModel.onSubmitSuccess.collectAsState()
    // Options are matched by their name string. Any option named exactly "Bug" gets the bug form,
    // and every other option is treated as a suggestion.
    val isBug = selectedOption.name == "Bug"
    // Keyed on selectedOption, so switching options clears the typed text. For example, typing
    // "slow" under one option and then tapping the other starts with an empty field.
    var text by remember(selectedOption) { mutableStateOf("") }
    var bugTypeExpanded by remember { mutableStateOf(false) }
    // Not keyed, so the chosen bug type survives switches between options within this composition.
    var bugType by remember { mutableStateOf(bugTypes.first()) }
    // GetContent delivers a nullable Uri, and the value is written as is. A cancelled pick stores
    // null and replaces any image picked earlier.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) {
        viewModel.pickedImage.value = it
    }

    Column(modifier = Modifier.fillMaxSize()) {
        AppBarr(Modifier, { destinationsNavigator.popBackStack() }, stringResource(R.string.feedback))
        // After a successful submit the whole form is hidden. The message wording follows the
        // option that is still selected.
        if (onSubmitSuccess) {
            Text(
                text = stringResource(
                    if (isBug) R.string.thank_you_for_your_bug_report_text else R.string.thank_you_for_your_suggestion_text
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.sdp),
                fontSize = 16.ssp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = byte_Typography.body1
            )
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.sdp),
                horizontalArrangement = Arrangement.spacedBy(10.sdp)
            ) {
                // One equally weighted tab per option. The selected tab is filled with the primary
                // color and white text, and the others use the reverse.
                viewModel.getAllOptions().forEach { option ->
                    val selected = option == selectedOption
                    Text(
                        text = stringResource(if (option.name == "Bug") R.string.bug_text else R.string.suggestions_text),
                        modifier = Modifier
                            .weight(1f)
                            .background(if (selected) theme_light_primary else Color.White, RoundedCornerShape(5.sdp))
                            .clickable { viewModel.onOptionSelected(option) }
                            .padding(10.sdp),
                        color = if (selected) Color.White else theme_light_primary,
                        fontSize = 14.ssp,
                        textAlign = TextAlign.Center,
                        style = byte_Typography.body1
                    )
                }
            }
            Column(modifier = Modifier.padding(horizontal = 15.sdp)) {
                if (isBug) {
                    // The read-only text field acts as the dropdown anchor, and tapping it toggles
                    // bugTypeExpanded through onExpandedChange.
                    ExposedDropdownMenuBox(expanded = bugTypeExpanded, onExpandedChange = { bugTypeExpanded = it }) {
                        OutlinedTextField(
                            value = stringResource(bugType),
                            onValueChange = {},
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            label = ComposableSingletonsFeedbackScreenKt.bugTypeLabel,
                            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = bugTypeExpanded) }
                        )
                        // Choosing an item stores its resource id and closes the menu. Dismissing
                        // the menu outside only closes it and keeps the previous type.
                        ExposedDropdownMenu(expanded = bugTypeExpanded, onDismissRequest = { bugTypeExpanded = false }) {
                            bugTypes.forEach { type ->
                                DropdownMenuItem(onClick = { bugType = type; bugTypeExpanded = false }) {
                                    Text(text = stringResource(type), fontSize = 13.ssp)
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(10.sdp))
                }
                // The same text field serves both options; only its label changes with isBug.
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(150.sdp),
                    label = {
                        Text(
                            text = stringResource(if (isBug) R.string.describe_the_issue_text else R.string.your_suggestions_text),
                            fontSize = 12.ssp
                        )
                    },
                    textStyle = byte_Typography.body1
                )
                if (isBug) {
                    Button(
                        onClick = { photoPicker.launch("image/*") },
                        modifier = Modifier.padding(top = 10.sdp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = theme_light_primary),
                        content = ComposableSingletonsFeedbackScreenKt.addPhotoIcon
                    )
                }
            }
            // The weighted spacer takes the leftover height and pushes the submit button to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(1f))
            // Resolved here in composition because stringResource cannot be called inside the
            // click lambda, so the bug type's label text, not its id, is sent.
            val bugTypeText = stringResource(bugType)
            ActionButton(Modifier, text = stringResource(R.string.submit_text)) {
                // Suggestions send only the text, while bugs also send the bug-type label. The
                // text is not checked here, so an empty field is submitted as it is.
                if (isBug) viewModel.callSubmitBug(text, bugTypeText) else viewModel.callGiveSuggestion(text)
            }
        }
    }
}
