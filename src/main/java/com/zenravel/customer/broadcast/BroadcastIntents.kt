package com.zenravel.customer.broadcast

// Actions of the app's local broadcasts (the action string is the constant's name); none is sent yet.
enum class BroadcastIntents
