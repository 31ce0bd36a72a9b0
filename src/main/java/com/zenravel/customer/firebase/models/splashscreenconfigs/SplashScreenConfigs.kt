/*
 * Splash screen messages and privacy policy link, both empty when absent.
 */
package com.zenravel.customer.firebase.models.splashscreenconfigs

import kotlinx.serialization.Serializable

@Serializable
data class SplashScreenConfigs(
    val default_messages: List<String> = emptyList(),
    val privacy_policy_link: String = ""
)
