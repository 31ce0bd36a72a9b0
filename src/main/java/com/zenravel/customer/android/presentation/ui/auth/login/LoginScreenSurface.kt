package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// A class cannot implement a @Composable function type at run time: callers invoke it inside their lambda.
internal class LoginScreenSurface(private val viewModel: LoginViewModel) {
    @Composable
    operator fun invoke() {
        // Fills the whole screen and takes its colour from the enclosing theme's background, so it
        // follows whatever theme the caller sets.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background,
        ) {
            LoginScreenContent(viewModel)
        }
    }
}
