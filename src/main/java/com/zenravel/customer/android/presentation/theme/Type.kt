/*
 * Defines a font family from the bundled Quicksand fonts and a Typography built on it. All five
 * styles use black text at a fixed 16.sp and differ only in weight or italic.
 */
package com.zenravel.customer.android.presentation.theme

import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zenravel.customer.android.R

/**
 * Compose picks a face by weight and style. Thin gets the medium file, Normal italic gets the
 * semibold file, and Normal upright gets the regular file, whose Font call takes the default
 * Normal weight.
 */
val fonts = FontFamily(
    Font(R.font.quicksand_regular),
    Font(R.font.quicksand_bold, FontWeight.Bold),
    Font(R.font.quicksand_light, FontWeight.Light),
    Font(R.font.quicksand_medium, FontWeight.Thin),
    Font(R.font.quicksand_semibold, FontWeight.Normal, FontStyle.Italic)
)

// App typography built on the Quicksand font family
val byte_Typography = Typography(
    body1 = TextStyle(
        color = Color.Black,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontFamily = fonts
    ),
    h1 = TextStyle(
        color = Color.Black,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        fontFamily = fonts
    ),
    h2 = TextStyle(
        color = Color.Black,
        fontWeight = FontWeight.Thin,
        fontSize = 16.sp,
        fontFamily = fonts
    ),
    h3 = TextStyle(
        color = Color.Black,
        fontStyle = FontStyle.Italic,
        fontSize = 16.sp,
        fontFamily = fonts
    ),
    body2 = TextStyle(
        color = Color.Black,
        fontWeight = FontWeight.Light,
        fontSize = 16.sp,
        fontFamily = fonts
    )
)
