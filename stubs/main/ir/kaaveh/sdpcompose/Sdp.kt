/*
 * Stand-in for ir.kaaveh:sdp-compose, which no reachable registry serves: "scalable" dp and sp
 * units that grow with the screen width, taking a 360dp-wide screen as the base.
 */
package ir.kaaveh.sdpcompose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private const val BASE_WIDTH_DP = 360f

@Composable
private fun Int.scaled(): Float = this * LocalConfiguration.current.screenWidthDp / BASE_WIDTH_DP

val Int.sdp: Dp
    @Composable get() = scaled().dp

val Int.ssp: TextUnit
    @Composable get() = scaled().sp
