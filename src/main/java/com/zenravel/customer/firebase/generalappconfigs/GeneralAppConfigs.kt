package com.zenravel.customer.firebase.generalappconfigs

import kotlinx.serialization.Serializable

/** Remote config `general_app_configs`: read by RemoteConfigRepository, no field of it is used yet. */
@Serializable
class GeneralAppConfigs
