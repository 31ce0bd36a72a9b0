/*
 * Draws a skeleton placeholder: a column of two rounded bars, a tall one and a narrower title
 * line, both painted with the same shimmer brush.
 */
package com.zenravel.customer.android.presentation.ui.address.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.ui.shimmerBrush
import ir.kaaveh.sdpcompose.sdp

/** Loading placeholder of a list entry: a wide block and a title line, swept by the shimmer. */
@Composable
fun ShimmerAnimation() {
    // Built once per call and shared by both bars, so their shimmer moves in step.
    val brush = shimmerBrush()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp)
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.sdp)
                .background(brush, RoundedCornerShape(8.dp))
        )
        // Padding comes before background, so the 8.sdp gap above stays unpainted;
        // fillMaxWidth(0.7f) takes 70% of the inner width, e.g. 210 px of 300.
        Spacer(
            modifier = Modifier
                .padding(top = 8.sdp)
                .fillMaxWidth(0.7f)
                .height(14.sdp)
                .background(brush, RoundedCornerShape(4.dp))
        )
    }
}
