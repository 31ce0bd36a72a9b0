/*
 * Navigation destination in the home graph that shows a WebView for the url argument, sized to
 * fill the screen below a primary-coloured app bar. The app bar's back button pops the navigator's
 * back stack. The WebView is created once inside the AndroidView factory, which is the only place
 * loadUrl is called. Because there is no update block, a recomposition with a different url keeps
 * the page that is already loaded.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import ir.kaaveh.sdpcompose.ssp

/** The refer-a-business web page (its address comes from the remote config), under an app bar with back. */
@HomeNavigationGraph
@Destination
@Composable
fun ReferWebViewScreen(
    url: String,
    destinationsNavigator: DestinationsNavigator
) {
    // The Scaffold's paddingValues are applied to the AndroidView, so the web content starts below
    // the app bar instead of under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(id = R.string.refer_a_business),
                        color = Color.White,
                        fontSize = 16.ssp,
                        fontWeight = FontWeight.Bold,
                        style = byte_Typography.body1
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = { destinationsNavigator.popBackStack() },
                        content = ComposableSingletonsReferWebViewScreenKt.backIcon
                    )
                },
                backgroundColor = theme_light_primary
            )
        }
    ) { paddingValues ->
        AndroidView(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // MATCH_PARENT makes the native view fill whatever size the Compose modifier
                    // gives the AndroidView.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Setting a plain WebViewClient keeps link navigation inside this WebView
                    // instead of handing the links to another app.
                    webViewClient = WebViewClient()
                    // JavaScript and DOM storage are both switched on, so pages that rely on
                    // scripts and localStorage can run.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    loadUrl(url)
                }
            }
        )
    }
}
