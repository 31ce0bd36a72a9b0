/*
 * Declares a suspending key-value storage contract for Int, Boolean and String values, with
 * separate get, put and remove calls per type and one call that clears everything.
 */
package com.zenravel.customer.data.local.datastore

interface DataStore {
    suspend fun getInt(key: String): Int?
    suspend fun putInt(key: String, value: Int)
    suspend fun removeInt(key: String)

    suspend fun getBoolean(key: String): Boolean?
    suspend fun putBoolean(key: String, value: Boolean)
    suspend fun removeBoolean(key: String)

    suspend fun getString(key: String): String?
    suspend fun putString(key: String, value: String)
    suspend fun removeString(key: String)

    suspend fun clearPreferences()
}
