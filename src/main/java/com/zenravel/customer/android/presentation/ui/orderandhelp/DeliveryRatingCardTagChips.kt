/*
 * Renders the delivery feedback tags as selectable chips and keeps a shared list of the chosen tag
 * texts. Tags come from the first delivery question of the rating data. Each chip remembers its
 * own on and off flag; a click flips the flag and then adds or removes the tag text in
 * selectedTagsDelivery. Surface and text colors both read that flag, so they swap between primary
 * and white together.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags.QuestionsAndTagsData
import ir.kaaveh.sdpcompose.ssp

internal class DeliveryRatingCardTagChips(
    private val questionsAndTagsData: QuestionsAndTagsData,
    private val selectedTagsDelivery: MutableState<List<String>>,
) {
    @Composable
    operator fun invoke(flowRow: RowScope) {
        // A null anywhere along this chain, or an empty question list, draws no chips; because
        // remember runs inside the loop, each flag is bound to the chip's position in composition
        // rather than to the tag text.
        questionsAndTagsData.ratingData?.questions?.delivery?.firstOrNull()?.tags?.forEach { tag ->
            // Each tag keeps its own selection state
            var selectedDeliveryQuestion by remember { mutableStateOf(false) }

            // Selected chips get the primary background and unselected ones white, both with 8 dp
            // elevation and 16 dp rounded corners.
            Surface(
                modifier = Modifier
                    .padding(4.dp),
                shape = RoundedCornerShape(16.dp),
                color = if (selectedDeliveryQuestion) theme_light_primary else Color.White,
                elevation = 8.dp
            ) {
                // A null tag leaves an empty chip surface with no text and nothing to click.
                tag?.let {
                    Text(text = it,
                        modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 10.dp)
                            .clickable {
                                // The flag is flipped before the branch, so the branch acts on the
                                // new state.
                                selectedDeliveryQuestion = !selectedDeliveryQuestion
                                if (selectedDeliveryQuestion) {
                                    // Example: turning on Late and then Rude gives [Late, Rude];
                                    // turning Late off afterwards leaves [Rude].
                                    selectedTagsDelivery.value = selectedTagsDelivery.value + it
                                } else {
                                    // List minus removes only the first equal entry, so a tag text
                                    // that appears twice in the list leaves one copy behind.
                                    selectedTagsDelivery.value = selectedTagsDelivery.value - it
                                }
                            },
                        style = byte_Typography.body1,
                        fontSize = 10.ssp,
                        fontWeight = FontWeight.SemiBold,
                        color = if (selectedDeliveryQuestion) Color.White else theme_light_primary
                    )
                }
            }
        }
    }
}
