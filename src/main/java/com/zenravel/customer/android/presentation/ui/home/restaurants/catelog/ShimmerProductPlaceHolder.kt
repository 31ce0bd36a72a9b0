/*
 * Draws a layout of brush-filled blocks that stands in for a catalogue product card while its data
 * loads. Three text lines of different widths sit in a weighted column, with a square image block
 * at the end of the row.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.ui.shimmerBrush
import ir.kaaveh.sdpcompose.sdp

/** Loading placeholder of a catalogue product card: name, description and price lines beside the image. */
@Composable
fun ShimmerProductPlaceHolder() {
    // One brush is created per call and shared by all four shapes, so every block uses the same
    // fill.
    val brush = shimmerBrush()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text lines all the width left after the 80.sdp image block and its
        // 10.sdp start padding.
        Column(modifier = Modifier.weight(1f)) {
            // Each fraction is taken of the column width. With 200 dp available, the lines are
            // 160, 200 and 80 dp wide, each 12.sdp tall with 8.sdp of space below.
            listOf(0.8f, 1f, 0.4f).forEach { widthFraction ->
                Spacer(
                    modifier = Modifier
                        .padding(bottom = 8.sdp)
                        .fillMaxWidth(widthFraction)
                        .height(12.sdp)
                        .background(brush, RoundedCornerShape(4.dp))
                )
            }
        }
        Spacer(
            modifier = Modifier
                .padding(start = 10.sdp)
                .size(80.sdp)
                .background(brush, RoundedCornerShape(8.dp))
        )
    }
}
