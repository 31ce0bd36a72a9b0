/*
 * Defines default text sizes in scaled pixels, one per typographic role and size step, as one
 * immutable value.
 */
package com.zenravel.customer.android.presentation.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Within every role, sizes shrink from Large to Small, but roles overlap: HeadlineLarge and
 * TitleLarge are both 18sp, and Display steps down 28, 24, 21.
 */
data class TextSizes(
    val textSizeDisplayLarge: TextUnit = 28.sp,
    val textSizeDisplayMedium: TextUnit = 24.sp,
    val textSizeDisplaySmall: TextUnit = 21.sp,
    val textSizeHeadlineLarge: TextUnit = 18.sp,
    val textSizeHeadlineMedium: TextUnit = 16.sp,
    val textSizeHeadlineSmall: TextUnit = 14.sp,
    val textSizeTitleLarge: TextUnit = 18.sp,
    val textSizeTitleMedium: TextUnit = 14.sp,
    val textSizeTitleSmall: TextUnit = 12.sp,
    val textSizeBodyLarge: TextUnit = 16.sp,
    val textSizeBodyMedium: TextUnit = 14.sp,
    val textSizeBodySmall: TextUnit = 12.sp,
    val textSizeLabelLarge: TextUnit = 14.sp,
    val textSizeLabelMedium: TextUnit = 12.sp,
    val textSizeLabelSmall: TextUnit = 11.sp
)
