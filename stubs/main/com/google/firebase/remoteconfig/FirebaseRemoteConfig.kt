/*
 * Replacement for com.google.firebase:firebase-config, which no reachable registry serves: the
 * members the app calls. It fetches the parameter template (Firebase's REST shape
 * {"parameters": {"key": {"defaultValue": {"value": "..."}}}}) from the URL in the system property
 * `firebase.remoteconfig.url`, on the calling thread, and answers the typed getters from the
 * activated values, with Firebase's defaults ("", false, 0, 0.0) for an absent key.
 */
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseRemoteConfig private constructor() {

    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var fetched: Map<String, String>? = null
    private var fetchedAtMillis = 0L
    private var active: Map<String, String> = emptyMap()
    private val listeners = CopyOnWriteArrayList<ConfigUpdateListener>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch(settings.minimumFetchIntervalInSeconds)
        return if (fetch.isSuccessful) activate() else Tasks.forException(fetch.exception!!)
    }

    @Synchronized
    fun activate(): Task<Boolean> {
        val template = fetched ?: return Tasks.forResult(false)
        val changed = template != active
        active = template
        return Tasks.forResult(changed)
    }

    @Synchronized
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        val previous = fetched
        if (previous != null && System.currentTimeMillis() - fetchedAtMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(null)
        }
        val template = try {
            readTemplate()
        } catch (e: Exception) {
            val error = FirebaseRemoteConfigException(
                "Fetch failed: ${e.message}", e, FirebaseRemoteConfigException.Code.CONFIG_UPDATE_NOT_FETCHED
            )
            listeners.forEach { it.onError(error) }
            return Tasks.forException(error)
        }
        fetched = template
        fetchedAtMillis = System.currentTimeMillis()
        val updatedKeys = (template.keys + previous.orEmpty().keys).filter { template[it] != previous?.get(it) }
        if (previous != null && updatedKeys.isNotEmpty()) {
            listeners.forEach { it.onUpdate(ConfigUpdate(updatedKeys.toSet())) }
        }
        return Tasks.forResult(null)
    }

    private fun readTemplate(): Map<String, String> {
        val url = System.getProperty("firebase.remoteconfig.url")
            ?: throw IllegalStateException("system property firebase.remoteconfig.url is not set")
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 5_000
        connection.readTimeout = 5_000
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("HTTP ${connection.responseCode} from $url")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val parameters = JSONObject(body).optJSONObject("parameters") ?: JSONObject()
            return parameters.keys().asSequence().mapNotNull { key ->
                parameters.getJSONObject(key).optJSONObject("defaultValue")
                    ?.takeIf { it.has("value") }
                    ?.let { key to it.getString("value") }
            }.toMap()
        } finally {
            connection.disconnect()
        }
    }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    fun getString(key: String): String = active[key] ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean = when {
        active[key]?.matches(TRUE_REGEX) == true -> true
        else -> DEFAULT_VALUE_FOR_BOOLEAN
    }

    fun getLong(key: String): Long = active[key]?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double = active[key]?.trim()?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_LONG = 0L
        const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        private val TRUE_REGEX = Regex("^(1|true|t|yes|y|on)$", RegexOption.IGNORE_CASE)
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        /**
         * Returns a lazily built instance with no FirebaseApp behind it. The library throws
         * IllegalStateException when the default FirebaseApp is not initialized, but this stub
         * never fails here.
         */
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
