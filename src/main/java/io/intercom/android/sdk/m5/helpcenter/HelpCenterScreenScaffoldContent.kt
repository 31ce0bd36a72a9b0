/*
 * Composable scaffold content for the help center: from the number of collection ids it picks the
 * screen to start on, then hands the view model, nav controller, that start screen and the ids to
 * HelpCenterNavGraph. The file-level suppression lets it use SDK declarations that are not visible
 * from outside their module.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package io.intercom.android.sdk.m5.helpcenter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import io.intercom.android.sdk.helpcenter.collections.HelpCenterViewModel

internal class HelpCenterScreenScaffoldContent(
    private val collectionIds: List<String>,
    private val viewModel: HelpCenterViewModel,
    private val navController: NavHostController
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override operator fun invoke(padding: PaddingValues) {
        padding.calculateBottomPadding()
        // A single collection id opens that collection directly instead of the list
        val startDestination = if (collectionIds.size == 1) {
            HelpCenterDestination.COLLECTION.name
        } else {
            // Zero ids, as well as two or more, start on the list of collections.
            HelpCenterDestination.COLLECTIONS.name
        }
        HelpCenterNavGraph(
            viewModel,
            navController,
            startDestination,
            collectionIds
        )
    }
}
