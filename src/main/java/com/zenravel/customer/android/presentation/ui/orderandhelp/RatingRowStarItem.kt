/*
 * Draws one star of a five-star picker as a 20dp icon. It is highlighted when its zero-based index
 * is below the selected rating, and a tap reports index + 1.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.theme_light_primary

internal class RatingRowStarItem(
    private val selected: Int,
    private val onRatingSelected: (Int) -> Unit,
    private val dirty: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The click lambda is remembered per callback and index, so recompositions reuse it. For
        // example, index 2 is lit when selected is 3 or more, and tapping it reports 3.
        Icon(
            painter = painterResource(R.drawable.star__1_),
            contentDescription = null,
            modifier = Modifier.clickable(
                onClick = remember(onRatingSelected, index) { { onRatingSelected(index + 1) } }
            ).size(20.dp),
            tint = if (index < selected) theme_light_primary else Color.Gray
        )
    }
}
