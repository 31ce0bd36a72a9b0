/*
 * Renders the food feedback tags as selectable chips and keeps selectedTagsFood holding the texts
 * of the chips that are on. Tags come from the first food question in the rating data. Each chip
 * remembers a boolean; a click flips it and then appends or removes the tag text in the shared
 * list. Surface and text colors read the same flag, so they swap between primary and white
 * together.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.domain.models.response.orders.past.orderRating.questionsandtags.QuestionsAndTagsData
import ir.kaaveh.sdpcompose.ssp

/**
 * A content composable for [FoodRatingCard] which shows a row of tags
 */
internal class FoodRatingCardTagChips(
    private val questionsAndTagsData: QuestionsAndTagsData,
    private val selectedTagsFood: MutableState<List<String>>
) {

    @Composable
    operator fun invoke(flowRow: RowScope) {
        // A null in ratingData, questions, food or tags, or an empty food list, yields no chips;
        // remember inside the loop binds each flag to its position in composition rather than to
        // the tag.
        questionsAndTagsData.ratingData?.questions?.food?.firstOrNull()?.tags?.forEach { tag ->
                // Selection state of this single tag chip
                val selectedFoodQuestion = remember { mutableStateOf(false) }

                // Selected chips get the primary background and unselected ones white, with 8 dp
                // elevation and 16 dp rounded corners.
                Surface(
                    modifier = Modifier.padding(4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = if (selectedFoodQuestion.value) theme_light_primary else Color.White,
                    elevation = 8.dp
                ) {
                    // A null tag leaves an empty chip surface with no text and nothing to click.
                    tag?.let {
                        Text(
                            text = it,
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 10.dp)
                                .clickable {
                                    // The flag is flipped first, and the branch below acts on its
                                    // new value.
                                    selectedFoodQuestion.value = !selectedFoodQuestion.value
                                    if (selectedFoodQuestion.value) {
                                        // Example: turning on Cold and then Salty gives [Cold,
                                        // Salty]; turning Cold off afterwards leaves [Salty].
                                        selectedTagsFood.value =
                                            selectedTagsFood.value + it
                                    } else {
                                        // List minus removes only the first equal text, so a tag
                                        // text that appears twice in the list leaves one copy
                                        // behind.
                                        selectedTagsFood.value =
                                            selectedTagsFood.value - it
                                    }
                                },
                            color = if (selectedFoodQuestion.value) Color.White else theme_light_primary,
                            fontSize = 10.ssp,
                            fontWeight = FontWeight.SemiBold,
                            style = byte_Typography.body1
                        )
                    }
                }
        }
    }
}
