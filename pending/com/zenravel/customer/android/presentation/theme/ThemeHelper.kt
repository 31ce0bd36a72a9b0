package com.zenravel.customer.android.presentation.theme

import androidx.compose.runtime.Composable

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

/**
 * Screen-scaled text sizes and dimensions used across the theme
 */
val textSizes: TextSizes
    @Composable
    get() = TextSizes(
        h1 = 26.ssp,
        h2 = 22.ssp,
        h3 = 20.ssp,
        h4 = 16.ssp,
        h5 = 14.ssp,
        h6 = 12.ssp,

        bodyL = 16.ssp,
        bodyM = 12.ssp,
        bodyS = 10.ssp,

        button = 14.ssp,

        caption1 = 12.ssp,
        caption2 = 10.ssp,

        captionStrong1 = 12.ssp,
        captionStrong2 = 10.ssp,

        overline = 9.ssp
    )

val spacing: Spacing
    @Composable
    get() = Spacing(
        small = 16.sdp,
        medium = 16.sdp,
        large = 12.sdp,

        //paddings
        vertical = 12.sdp,
        horizontal = 14.sdp,
        buttonHeight = 56.sdp
    )

val margin: Margins
    @Composable
    get() = Margins(
        zero = 0.sdp,
        nano = 1.sdp,
        xxxxSmall = 2.sdp,
        xxxSmall = 3.sdp,
        xxSmall = 4.sdp,
        xSmall = 8.sdp,
        small = 12.sdp,
        smallMedium = 14.sdp,
        medium = 16.sdp,
        large = 20.sdp,
        xLarge = 24.sdp,
        xxLarge = 32.sdp,
        xxxLarge = 44.sdp,
        huge = 56.sdp,
    )

val card: Card
    @Composable
    get() = Card(
        cornerRadius = 10.sdp
    )
