/*
 * Places the shared preferences file in the app's internal files directory and delegates to the
 * singleton factory.
 */
package com.zenravel.customer

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.io.resolve

fun getDataStore(context: Context): DataStore<Preferences> = getDataStore(
    producePath = { context.filesDir.resolve(DataStoreFileName).absolutePath }
)
