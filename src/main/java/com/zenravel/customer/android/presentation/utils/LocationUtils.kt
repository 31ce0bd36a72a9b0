package com.zenravel.customer.android.presentation.utils

import android.content.Context

/** Registered by the app module for HomeViewModel; no surviving code calls a member of it yet. */
class LocationUtils(private val context: Context)
