/*
 * Wraps content in a Material theme that picks dark or light colors, one body1 text style and
 * mostly rounded shapes. The dark flag defaults to the system setting, so callers usually pass
 * only the content lambda.
 */
package com.zenravel.customer.android.presentation.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.ssp

@Composable
fun MyApplicationTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    // Both branches pass theme_light_primary as primary, primaryVariant and secondary, so only the
    // remaining default colors differ between dark and light.
    val colors = if (darkTheme) {
        darkColors(theme_light_primary, theme_light_primary, theme_light_primary)
    } else {
        lightColors(theme_light_primary, theme_light_primary, theme_light_primary)
    }

    // Only body1 is set here, and the other styles keep Material defaults.
    val byteTypography = Typography(
        body1 = TextStyle(
            fontFamily = FontFamily.Default,
            fontWeight = FontWeight.Normal,
            fontSize = 16.ssp
        ),
    )

    val customShape = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )

    MaterialTheme(
        colors = colors,
        typography = byteTypography,
        shapes = customShape,
        content = content
    )
}
