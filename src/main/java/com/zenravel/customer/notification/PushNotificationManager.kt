package com.zenravel.customer.notification

/** Registered by the manager module; no code of the app calls a member of it yet. */
class PushNotificationManager
