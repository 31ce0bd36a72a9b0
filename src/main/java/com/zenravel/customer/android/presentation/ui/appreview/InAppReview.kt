/*
 * Shows a rating prompt as a navigation destination in the home graph. The screen wraps a dialog
 * whose Rate button hands the hosting activity to RequestReview.launchInAppReview. Later, a back
 * press or an outside tap pops the destination off the back stack.
 */
package com.zenravel.customer.android.presentation.ui.appreview

import androidx.activity.ComponentActivity
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.RequestReview
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph

@HomeNavigationGraph
@Destination()
@Composable
fun InAppReviewScreenUi(
    destinationsNavigator: DestinationsNavigator,
) {
    ReviewDialog {
        // Both the Later button and any dismiss request end up here, leaving this destination.
        destinationsNavigator.popBackStack()
    }
}


@Composable
fun ReviewDialog(onDismiss: () -> Unit) {
  // Read during composition. The Rate handler casts it to ComponentActivity, so this dialog must
  // be hosted by one or the cast fails. Rate does not close the dialog itself.
  val context = LocalContext.current
    AlertDialog(
        title = {Text("Please rate us")},
        text={Text("Would you mind rating our app")},
        confirmButton = {
            Button(onClick = { RequestReview.launchInAppReview(context as ComponentActivity) }) {
                Text("Rate")
            }
        },
        dismissButton = {
            Button(onClick = onDismiss) {
                Text("Later")
            }
        },
        onDismissRequest = onDismiss
    )
}
