/*
 * Top-level getters build fresh TextSizes, Spacing, Margins and Card values, using ssp for text
 * sizes and sdp for dimensions. Each getter is @Composable, so it can be read only inside
 * composition, and it builds a new object on every read instead of caching one.
 */
package com.zenravel.customer.android.presentation.theme

import androidx.compose.runtime.Composable

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

/**
 * Screen-scaled text sizes and dimensions used across the theme
 */
val textSizes: TextSizes
    /**
     * Several roles share a size. For example, headline large, title large and nothing else
     * resolve to 16.ssp.
     */
    @Composable
    get() = TextSizes(
        textSizeDisplayLarge = 26.ssp,
        textSizeDisplayMedium = 22.ssp,
        textSizeDisplaySmall = 20.ssp,
        textSizeHeadlineLarge = 16.ssp,
        textSizeHeadlineMedium = 14.ssp,
        textSizeHeadlineSmall = 12.ssp,

        textSizeTitleLarge = 16.ssp,
        textSizeTitleMedium = 12.ssp,
        textSizeTitleSmall = 10.ssp,

        textSizeBodyLarge = 14.ssp,

        textSizeBodyMedium = 12.ssp,
        textSizeBodySmall = 10.ssp,

        textSizeLabelLarge = 12.ssp,
        textSizeLabelMedium = 10.ssp,

        textSizeLabelSmall = 9.ssp
    )

val spacing: Spacing
    @Composable
    get() = Spacing(
        screenHorizontal = 16.sdp,
        screenVertical = 16.sdp,
        contentHorizontal = 12.sdp,

        //paddings
        contentVertical = 12.sdp,
        cardCornerRadius = 14.sdp,
        listSingleItemHeight = 56.sdp
    )

/**
 * Margins rise steadily from 0 to 56.sdp. The names zero to three match their sdp values, and the
 * larger steps use size words instead.
 */
val margin: Margins
    @Composable
    get() = Margins(
        zero = 0.sdp,
        one = 1.sdp,
        two = 2.sdp,
        three = 3.sdp,
        extraSmall = 4.sdp,
        small = 8.sdp,
        normal = 12.sdp,
        normalLarge = 14.sdp,
        medium = 16.sdp,
        mediumLarge = 20.sdp,
        large = 24.sdp,
        extraLarge = 32.sdp,
        xxl = 44.sdp,
        xxxl = 56.sdp,
    )

val card: Card
    @Composable
    get() = Card(
        cardElevation = 10.sdp
    )
