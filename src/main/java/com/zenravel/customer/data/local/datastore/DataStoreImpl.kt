/*
 * Stores and reads single string, int and boolean values in a Jetpack Preferences DataStore, keyed
 * by caller-supplied names. Each put, remove and clear call wraps the change in one `edit`
 * transaction. Each typed getter turns the name into a typed key, reads a single snapshot of the
 * data flow and looks the key up there. Those getters return null both when the key is absent and
 * when the read throws, so callers cannot tell the two cases apart.
 */
package com.zenravel.customer.data.local.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first

class DataStoreImpl(private val dataStore: androidx.datastore.core.DataStore<Preferences>) : DataStore {

    override suspend fun putString(key: String, value: String) {
        val preferencesKey = stringPreferencesKey(key)

        // `edit` applies the block as one atomic change and suspends until it has been written, so
        // a getter called afterwards sees the new value.
        dataStore.edit {
            it[preferencesKey] = value
        }
    }

    override suspend fun putInt(key: String, value: Int) {
        val preferencesKey = intPreferencesKey(key)

        dataStore.edit {
            it[preferencesKey] = value
        }
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        val preferencesKey = booleanPreferencesKey(key)

        dataStore.edit {
            it[preferencesKey] = value
        }
    }

    suspend fun <T> addToList(key: String, value: T) {
    }

    override suspend fun getString(key: String): String? {
        val valueToReturn: String?

        try {
            val preferencesKey = stringPreferencesKey(key)
            // `first()` takes the current snapshot and stops collecting. A failure while reading
            // the stored file is caught by the outer handler, which returns null.
            val preferences = dataStore.data.first()

            try {
                // Any exception from the lookup itself is caught separately. Like the outer
                // handler, it prints the stack trace and returns null.
                valueToReturn = preferences[preferencesKey]
            } catch (e: Exception) { e.printStackTrace(); return null }
        } catch (e: Exception) { e.printStackTrace(); return null }

        // Null here means the key has no stored value under this name and type.
        return valueToReturn
    }

    override suspend fun getInt(key: String): Int? {
        val valueToReturn: Int?

        try {
            val preferencesKey = intPreferencesKey(key)
            val preferences = dataStore.data.first()

            try {
                valueToReturn = preferences[preferencesKey]
            } catch (e: Exception) { e.printStackTrace(); return null }
        } catch (e: Exception) { e.printStackTrace(); return null }

        return valueToReturn
    }

    override suspend fun getBoolean(key: String): Boolean? {
        val valueToReturn: Boolean?

        try {
            val preferencesKey = booleanPreferencesKey(key)
            val preferences = dataStore.data.first()

            try {
                valueToReturn = preferences[preferencesKey]
            } catch (e: Exception) { e.printStackTrace(); return null }
        } catch (e: Exception) { e.printStackTrace(); return null }

        return valueToReturn
    }

    suspend fun <T> getList(key: String): List<T> {
        return emptyList()
    }

    override suspend fun removeString(key: String) {
        val preferencesKey = stringPreferencesKey(key)

        dataStore.edit {
            it.remove(preferencesKey)
        }
    }

    override suspend fun removeInt(key: String) {
        val preferencesKey = booleanPreferencesKey(key)

        dataStore.edit {
            it.remove(preferencesKey)
        }
    }

    override suspend fun removeBoolean(key: String) {
        val preferencesKey = booleanPreferencesKey(key)

        dataStore.edit {
            it.remove(preferencesKey)
        }
    }

    override suspend fun clearPreferences() {
        // `clear` drops every key in this DataStore, including keys written by other code that
        // shares the same instance.
        dataStore.edit {
            it.clear()
        }
    }
}
