package com.zenravel.navigator

/** Registered by the app module; no code of the app calls a member of it yet. */
class NavigationManager
