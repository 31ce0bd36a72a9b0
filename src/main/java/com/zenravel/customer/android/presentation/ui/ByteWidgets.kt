/*
 * Shared Jetpack Compose widgets drawn in the app's primary colour, byte_Typography and sdp/ssp
 * scaled sizes: buttons and a top bar, an OTP entry row, a yes/no dialog, loading placeholders, a
 * drawable wrapper, a two-option toggle and a placeholder screen. Most widgets are stateless: they
 * render what they are given and report user actions through their callback parameters. Apart from
 * the infinite animations, only the toggle keeps mutable state of its own. The dialog hands its
 * body to CustomAlertDialogContent. Both DrawableWrapper overloads give their layout rules to
 * separate constraint classes and pass each one the same references, so the content and the
 * drawables link to each other.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ExitToApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

// OtpView cell decorations
private const val OTP_VIEW_TYPE_UNDERLINE = 1
/**
 * Any type value other than these two constants draws the cell with neither border nor underline.
 */
private const val OTP_VIEW_TYPE_BORDER = 2

/**
 * The padding comes after fillMaxWidth and before the button's own surface, so the red surface
 * sits 15 sdp in from each side and 10 sdp from the top and bottom of the space the button takes.
 */
@Composable
fun ActionButton(modifier: Modifier, text: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 15.sdp, vertical = 10.sdp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = theme_light_primary)
    ) {
        // These 6 dp are added on top of the button's default content padding around the label.
        Text(
            text = text,
            modifier = Modifier.padding(6.dp),
            color = Color.White,
            fontSize = 14.ssp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = byte_Typography.body1
        )
    }
}

/**
 * Top bar with a back arrow and a title; [showTrailingIcon] adds the trailing (log out) action.
 */
@Composable
fun AppBarr(
    modifier: Modifier,
    onNavigationClick: () -> Unit,
    title: String,
    showTrailingIcon: Boolean = false,
    onTrailingClicked: () -> Unit = {}
) {
    // Zero elevation draws the bar flat, with no shadow beneath it.
    TopAppBar(
        modifier = modifier,
        backgroundColor = Color.White,
        elevation = 0.dp,
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "back", tint = Color.Black)
            }
        },
        title = {
            Text(
                text = title,
                color = Color.Black,
                fontSize = 16.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
        },
        actions = {
            if (showTrailingIcon) {
                // The actions slot stays empty unless showTrailingIcon is true, so
                // onTrailingClicked can fire only while the icon is shown.
                IconButton(onClick = onTrailingClicked) {
                    Icon(Icons.Filled.ExitToApp, contentDescription = "logout", tint = theme_light_primary)
                }
            }
        }
    )
}

/**
 * One box per digit of an [otpCount]-digit code. Input beyond [otpCount] characters is ignored;
 * every accepted change is reported through [onOtpTextChange]. [type]: 1 underline, 2 border.
 */
@Composable
fun OtpView(
    modifier: Modifier = Modifier,
    otpText: String = "",
    charColor: Color = Color.Black,
    containerSize: Dp = 48.dp,
    otpCount: Int = 6,
    type: Int = OTP_VIEW_TYPE_UNDERLINE,
    password: Boolean = false,
    passwordChar: String = "",
    showCursor: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    onOtpTextChange: (String) -> Unit
) {
    // The field is controlled: it shows otpText and changes only when the caller feeds a new value
    // back from onOtpTextChange.
    BasicTextField(
        modifier = modifier,
        value = otpText,
        onValueChange = {
            if (it.length <= otpCount) {
                // An edit that would exceed otpCount is dropped whole, not cut down. With otpCount
                // 6 and text 12345, pasting 678 gives 12345678, which has length 8, so no callback
                // fires and the cells keep 12345.
                onOtpTextChange(it)
            }
        },
        keyboardOptions = keyboardOptions,
        decorationBox = {
            Row(horizontalArrangement = Arrangement.SpaceEvenly, modifier = Modifier.fillMaxWidth()) {
                // Each cell index maps directly to the same character index in otpText, and the
                // cells are spread evenly across the full width.
                repeat(otpCount) { index ->
                    val char = when {
                        // When password is true, every filled cell shows passwordChar instead of
                        // its digit.
                        index < otpText.length -> if (password) passwordChar else otpText[index].toString()
                        // The cursor marker appears only in the first empty cell. With otpText 12,
                        // showCursor set and otpCount 6, the cells read 1, 2 and |, followed by
                        // three blanks.
                        showCursor && index == otpText.length -> "|"
                        else -> ""
                    }
                    val cellModifier = when (type) {
                        OTP_VIEW_TYPE_BORDER -> Modifier.border(1.dp, charColor, RoundedCornerShape(4.dp))
                        OTP_VIEW_TYPE_UNDERLINE -> Modifier.drawBehind {
                            // The underline runs along the cell's bottom edge, from x 0 to the
                            // full width at y equal to the height, and is 2 dp thick.
                            drawLine(charColor, Offset(0f, size.height), Offset(size.width, size.height), 2.dp.toPx())
                        }
                        else -> Modifier
                    }
                    // Each cell is a fixed containerSize square with its character centred. Six 48
                    // dp cells use 288 dp before SpaceEvenly has any spare width to share as gaps.
                    Box(modifier = cellModifier.size(containerSize), contentAlignment = Alignment.Center) {
                        // Filled cells use charColor; the cursor marker and the empty cells are
                        // drawn grey.
                        Text(
                            text = char,
                            color = if (index < otpText.length) charColor else Color.Gray,
                            fontSize = 18.ssp,
                            textAlign = TextAlign.Center,
                            style = byte_Typography.body1
                        )
                    }
                }
            }
        }
    )
}

/**
 * Yes / No dialog; [onConfirmClick] on the positive button, [onDismissRequest] on the negative one
 * or when dismissed.
 */
@Composable
fun CustomAlertDialog(
    onDismissRequest: () -> Unit,
    confirmText: String,
    dismissText: String,
    dialogMessage: String,
    onConfirmClick: () -> Unit
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Card(shape = RoundedCornerShape(10.dp), backgroundColor = Color.White) {
            // The arguments are positional in the constructor's order: message, positive action,
            // dismiss action, positive label, negative label. Swapping the two strings swaps the
            // button labels. A new content object is built on each recomposition and invoked at
            // once.
            CustomAlertDialogContent(
                dialogMessage,
                onConfirmClick,
                onDismissRequest,
                confirmText,
                dismissText
            )()
        }
    }
}

@Composable
fun ShowShimmer() {
    // The list's whole content block is ShowShimmerItems.
    LazyColumn(content = ShowShimmerItems)
}

/** A grey placeholder row swept by the shimmer while a list loads. */
@Composable
fun ShimmerItem() {
    // One brush paints the tile and both bars, so everything in the row sweeps in step. Each
    // ShimmerItem call gets its own transition through shimmerBrush.
    val brush = shimmerBrush()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A square 50 sdp tile with 8 dp corners comes before the two text bars.
        Spacer(
            modifier = Modifier
                .size(50.sdp)
                .background(brush, RoundedCornerShape(8.dp))
        )
        // weight(1f) gives the bars all the width left after the tile and the 10 sdp start
        // padding.
        Column(
            modifier = Modifier
                .padding(start = 10.sdp)
                .weight(1f)
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(14.sdp)
                    .background(brush, RoundedCornerShape(4.dp))
            )
            // The second bar is 8 sdp below the first and spans 60% of the column width, so it
            // reads as a shorter line.
            Spacer(
                modifier = Modifier
                    .padding(top = 8.sdp)
                    .fillMaxWidth(0.6f)
                    .height(14.sdp)
                    .background(brush, RoundedCornerShape(4.dp))
            )
        }
    }
}

/** The moving light-grey gradient the shimmer placeholders are painted with. */
@Composable
fun shimmerBrush(): Brush {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // The gradient's end point moves from 0 to 1000 px along both axes over 1200 ms with
    // FastOutSlowIn easing. It then moves back and repeats forever.
    val translate by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "shimmerTranslate"
    )
    // Three stops spread from the start (10, 10) to the end (translate, translate): opaque grey at
    // both ends and a faint band in the middle. For example, the band sits at (505, 505) when
    // translate is 1000. Beyond the end point, the gradient clamps to the end colour.
    return Brush.linearGradient(
        colors = listOf(
            Color.LightGray.copy(alpha = 0.9f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.9f)
        ),
        start = Offset(10f, 10f),
        end = Offset(translate, translate)
    )
}

/** Blocking loader: the pulsing dots in a dialog that can't be dismissed. */
@Composable
fun progressDottedBar() {
    // As a Dialog, the loader floats above the current screen for as long as progressDottedBar
    // stays in composition. The caller hides it by no longer composing it.
    Dialog(
        onDismissRequest = ProgressDottedBarDismissRequest,
        content = ComposableSingletonsByteWidgetsKt.dotsPulsing
    )
}

/**
 * Three primary-coloured dots pulse in turn, one 300 ms step apart, within a 1200 ms cycle.
 */
@Composable
fun DotsPulsing() {
    val delayUnit = 300
    val transition = rememberInfiniteTransition(label = "dots")

    // Each call adds one animation to the shared transition. Start and target are both 0, so the
    // keyframes alone give the pulse its shape.
    @Composable
    fun animateScaleWithDelay(delay: Int) = transition.animateFloat(
        initialValue = 0f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // The cycle length of 4 units (1200 ms) covers the longest delay, 600 ms, plus its
                // 600 ms pulse.
                durationMillis = delayUnit * 4
                // Take the dot with delay 300: its scale is 0 until 300 ms, rises linearly to 1 at
                // 600 ms and falls linearly back to 0 at 900 ms. It then stays 0 until the cycle
                // restarts at 1200 ms.
                0f at delay using LinearEasing
                1f at delay + delayUnit using LinearEasing
                // This keyframe needs no easing, because the value stays 0 from here to the end of
                // the cycle.
                0f at delay + delayUnit * 2
            }
        ),
        label = "dot"
    )

    // Delays of 0, 300 and 600 ms make the dots peak at 300, 600 and 900 ms, from first to last.
    val scales = listOf(animateScaleWithDelay(0), animateScaleWithDelay(delayUnit), animateScaleWithDelay(delayUnit * 2))
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
        // scale shrinks each 12 sdp dot about its centre without changing its layout slot, so the
        // row keeps a fixed width while the dots pulse.
        scales.forEach { scale ->
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 2.dp)
                    .size(12.sdp)
                    .scale(scale.value)
                    .background(theme_light_primary, CircleShape)
            )
        }
    }
}

/** [content] with optional drawables above, before, below and after it (like a TextView's compound drawables). */
@Composable
fun DrawableWrapper(
    modifier: Modifier = Modifier,
    @DrawableRes drawableTop: Int? = null,
    @DrawableRes drawableStart: Int? = null,
    @DrawableRes drawableBottom: Int? = null,
    @DrawableRes drawableEnd: Int? = null,
    content: @Composable () -> Unit
) {
    ConstraintLayout(modifier) {
        // All five references are created on every call, but a drawable's reference is placed only
        // when that drawable is non-null.
        val (refImgStart, refImgTop, refImgBottom, refImgEnd, refContent) = createRefs()
        // For example, with only drawableStart set, the content's start links to the start image's
        // end. DrawableWrapperStartImageConstraints then centres that image vertically on the
        // content at the parent's start.
        Box(
            Modifier.constrainAs(
                refContent,
                DrawableWrapperImageContentConstraints(
                    drawableTop, drawableBottom, drawableStart, drawableEnd,
                    refImgTop, refImgBottom, refImgStart, refImgEnd
                )
            )
        ) {
            content()
        }
        // With a null content description, each drawable is decorative and is left out of
        // accessibility output.
        drawableTop?.let {
            Image(painterResource(it), null, Modifier.constrainAs(refImgTop, DrawableWrapperTopImageConstraints(refContent)))
        }
        drawableStart?.let {
            Image(painterResource(it), null, Modifier.constrainAs(refImgStart, DrawableWrapperStartImageConstraints(refContent)))
        }
        drawableBottom?.let {
            Image(painterResource(it), null, Modifier.constrainAs(refImgBottom, DrawableWrapperBottomImageConstraints(refContent)))
        }
        drawableEnd?.let {
            Image(painterResource(it), null, Modifier.constrainAs(refImgEnd, DrawableWrapperEndImageConstraints(refContent)))
        }
    }
}

/**
 * Uses the same layout as the resource-id overload, but draws ImageVector icons with Icon instead
 * of resource images.
 */
@Composable
fun DrawableWrapper(
    modifier: Modifier = Modifier,
    drawableTop: ImageVector? = null,
    drawableStart: ImageVector? = null,
    drawableBottom: ImageVector? = null,
    drawableEnd: ImageVector? = null,
    content: @Composable () -> Unit
) {
    ConstraintLayout(modifier) {
        val (refImgStart, refImgTop, refImgBottom, refImgEnd, refContent) = createRefs()
        Box(
            Modifier.constrainAs(
                refContent,
                DrawableWrapperIconContentConstraints(
                    drawableTop, drawableBottom, drawableStart, drawableEnd,
                    refImgTop, refImgBottom, refImgStart, refImgEnd
                )
            )
        ) {
            content()
        }
        // Icon applies its default tint to the vectors, whereas the Image drawables in the other
        // overload are drawn untinted.
        drawableTop?.let {
            Icon(it, null, Modifier.constrainAs(refImgTop, DrawableWrapperTopIconConstraints(refContent)))
        }
        drawableStart?.let {
            Icon(it, null, Modifier.constrainAs(refImgStart, DrawableWrapperStartIconConstraints(refContent)))
        }
        drawableBottom?.let {
            Icon(it, null, Modifier.constrainAs(refImgBottom, DrawableWrapperBottomIconConstraints(refContent)))
        }
        drawableEnd?.let {
            Icon(it, null, Modifier.constrainAs(refImgEnd, DrawableWrapperEndIconConstraints(refContent)))
        }
    }
}

/** "Products" / "Restaurants" switch of the search screen; reports the chosen label. */
@Composable
fun ProductsAndRestaurantsToggle(
    modifier: Modifier,
    onItemSelected: (String) -> Unit,
    isProductEnable: Boolean
) {
    // The initial choice comes from isProductEnable only on first composition. Because remember
    // has no key, a later change to isProductEnable does not reset the selection.
    var selectedOption by remember { mutableStateOf(if (isProductEnable) "Products" else "Restaurants") }
    // Each option's label is also its reported value and its inline-content id, and it is paired
    // with an icon resource.
    val options = listOf("Products" to R.drawable.maindish, "Restaurants" to R.drawable.chef__1_)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        horizontalArrangement = Arrangement.spacedBy(10.sdp)
    ) {
        options.forEach { (text, icon) ->
            val isSelected = text == selectedOption
            // Colours invert for the selected option: white text and icon on the primary
            // background, and black on white otherwise.
            val contentColor = if (isSelected) Color.White else Color.Black
            // The icon placeholder is a 14 by 14 ssp box centred on the text line. A click calls
            // ProductsAndRestaurantsToggleOptionClick with the callback, this label, and a lambda
            // that stores its argument in selectedOption.
            Text(
                text = buildAnnotatedString {
                    // The label acts as both the inline-content id and the alternate text. The
                    // inlineContent map uses the same key, so the icon fills this placeholder.
                    appendInlineContent(text, text)
                    append(" $text")
                },
                inlineContent = mapOf(
                    text to InlineTextContent(
                        Placeholder(14.ssp, 14.ssp, PlaceholderVerticalAlign.Center),
                        { ProductsAndRestaurantsToggleOptionIcon(icon, contentColor)(it) }
                    )
                ),
                modifier = Modifier
                    .background(
                        if (isSelected) theme_light_primary else Color.White,
                        RoundedCornerShape(20.dp)
                    )
                    .border(1.dp, theme_light_primary, RoundedCornerShape(20.dp))
                    .clickable(
                        onClick = ProductsAndRestaurantsToggleOptionClick(
                            onItemSelected,
                            text
                        ) { selectedOption = it }
                    )
                    .padding(horizontal = 12.sdp, vertical = 6.sdp),
                color = contentColor,
                fontSize = 14.ssp,
                fontWeight = FontWeight.SemiBold,
                style = byte_Typography.body1
            )
        }
    }
}

/**
 * Full-screen placeholder with a 200 sdp wide image and a message; their positions come from the
 * UnderDevelopmentUi constraint objects.
 */
@Composable
fun UnderDevelopmentUi() {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (image, text) = createRefs()
        Image(
            painter = painterResource(R.drawable.devloper_working),
            contentDescription = "Under development",
            modifier = Modifier
                .width(200.sdp)
                .constrainAs(image, UnderDevelopmentUiImageConstraints)
        )
        // The text's constraints depend on the image reference. Keying remember on that reference
        // builds them once, and again only if the reference changes.
        Text(
            text = "This feature is under development",
            modifier = Modifier.constrainAs(text, remember(image) { UnderDevelopmentUiTextConstraints(image) }),
            color = Color.Black,
            fontSize = 16.ssp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = byte_Typography.body1
        )
    }
}
