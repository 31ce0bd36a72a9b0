/*
 * Fills a lazy grid with one tappable cell per wallet type. Each cell compares its wallet's name
 * with the selected wallet's name. A match gets a primary background with white text and icon, and
 * the other cells get a white background with primary text and icon. The icon is embedded in the
 * text through an inline content placeholder, and tapping a cell passes its wallet to onClick.
 */
package com.zenravel.customer.android.presentation.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

// Grid of wallet types; the selected one is drawn with inverted colors.
internal class PersonalOrBusinessUiContent(
    private val walletTypes: List<WalletUI>,
    private val selectedWallet: WalletUI,
    private val onClick: (WalletUI) -> Unit
) : Function1<LazyGridScope, Unit> {
    /**
     * Selection is matched by name, not by object identity, so any wallet whose name equals the
     * selected one's is drawn as selected.
     */
    override fun invoke(lazyVerticalGrid: LazyGridScope) {
        lazyVerticalGrid.items(walletTypes) { wallet ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        if (wallet.name == selectedWallet.name) theme_light_primary else Color.White,
                        RoundedCornerShape(5.sdp)
                    )
            ) {
                // One color drives both the icon tint and the text color, so the two always invert
                // together.
                val iconColor = if (wallet.name == selectedWallet.name) Color.White else theme_light_primary
                // The wallet icon is placed inline in front of the name.
                val text = buildAnnotatedString {
                    // This key must equal the key in inlineContentMap so that Text finds the icon
                    // to draw in this slot.
                    appendInlineContent("imageId")
                    // Two spaces separate the icon from the wallet name.
                    append("  " + wallet.name)
                }
                // The placeholder is 20 by 20 in scaled sp, so the icon grows with the user's font
                // scale and stays centered on the text line.
                val inlineContentMap = mapOf(
                    "imageId" to InlineTextContent(
                        Placeholder(20.ssp, 20.ssp, PlaceholderVerticalAlign.TextCenter)
                    ) {
                        Icon(
                            painter = painterResource(wallet.iconDrawable),
                            contentDescription = "",
                            modifier = Modifier.fillMaxSize(),
                            tint = iconColor
                        )
                    }
                )
                // Clipping before clickable keeps the ripple inside the 10 dp rounded corners.
                // Padding after clickable makes the padded area part of the tap target.
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable { onClick(wallet) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = iconColor,
                    fontSize = 14.ssp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    inlineContent = inlineContentMap,
                    style = byte_Typography.body1
                )
            }
        }
    }
}
