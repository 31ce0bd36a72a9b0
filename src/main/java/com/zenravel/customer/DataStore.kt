/*
 * Lazily creates one process-wide preferences DataStore, guarded by a lock. Once it exists, the
 * path lambda of every later call is ignored.
 */
package com.zenravel.customer

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import okio.Path.Companion.toPath

/**
 * Gets the singleton DataStore instance, creating it if necessary.
 */
fun getDataStore(producePath: () -> String): DataStore<Preferences> =
    synchronized(lock) {
        // The check runs inside the lock, so concurrent first calls cannot create two stores for
        // the same file.
        if (dataStore != null) {
            return@synchronized dataStore!!
        } else {
            dataStore = PreferenceDataStoreFactory.createWithPath(
                produceFile = { producePath().toPath() }
            )
            dataStore!!
        }
    }

const val DataStoreFileName = "Byte_2.0.preferences_pb"

/**
 * This stays null until the first getDataStore call.
 */
private var dataStore: DataStore<Preferences>? = null

private val lock = Any()
