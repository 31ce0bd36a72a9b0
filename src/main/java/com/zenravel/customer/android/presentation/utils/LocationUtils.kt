package com.zenravel.customer.android.presentation.utils

import android.content.Context

/** Registered by the app module for HomeViewModel. */
class LocationUtils(private val context: Context)
