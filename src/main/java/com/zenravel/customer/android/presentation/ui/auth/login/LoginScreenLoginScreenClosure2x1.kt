package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LoginScreenLoginScreenClosure2x1(private val viewModel: LoginViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background,
        ) {
            LoginScreenContent(viewModel)
        }
    }
}
