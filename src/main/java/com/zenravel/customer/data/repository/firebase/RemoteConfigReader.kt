/*
 * Wraps the Firebase Remote Config singleton: initConfig sets the fetch interval, starts a
 * fetch-and-activate, and activates live updates as they arrive. read turns a ConfigKeys parameter
 * into a primitive via the matching getter, or into a model via Gson. Call initConfig first, since
 * read returns null while no instance is stored.
 */
package com.zenravel.customer.data.repository.firebase

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class RemoteConfigReader {

    /**
     * Null until initConfig assigns it at its end; the ?.let in read yields null for every key
     * until then.
     */
    private var config: FirebaseRemoteConfig? = null
    private val gson = Gson()
    private val TAG : String = RemoteConfigReader::class.simpleName ?: ""

    fun initConfig(minimumInterval: Int) {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(minimumInterval.toLong()).build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, task.toString())
                }
                task.isComplete
            }
        // Activating inside onUpdate makes changed keys visible to the next read without waiting
        // for the next fetch interval.
        firebaseRemoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Log.d(TAG, "Updated keys: " + configUpdate.updatedKeys)
                firebaseRemoteConfig.activate().addOnCompleteListener {  }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.w(TAG, "Config update error with code: " + error.code, error)
            }
        })
        config = firebaseRemoteConfig
    }


    fun <T: Any> read(param: ConfigKeys, returnType: Class<T>) : T? {
        val configValue = config?.let {
            // Int narrows the stored long, so 4294967297 reads as 1; Float likewise narrows the
            // stored double.
            when (returnType) {
                String::class.java -> {
                    it.getString(param.key)
                }
                Boolean::class.java -> {
                    it.getBoolean(param.key)
                }

                Long::class.java -> {
                    it.getLong(param.key)
                }

                Int::class.java -> {
                    it.getLong(param.key).toInt()
                }
                Double::class.java -> {
                    it.getDouble(param.key)
                }

                Float::class.java -> {
                    it.getDouble(param.key).toFloat()
                }
                else -> {
                    // A blank string exits the let with null before any parsing, so an absent JSON
                    // parameter reads as null.
                    it.getString(param.key)
                        .ifBlank { return@let null }
                        .jsonToObjectOrNull(gson, returnType)
                }

            }
        }
        return configValue as? T
    }

    /**
     * Any parse exception, from malformed JSON or a type mismatch, is swallowed, so callers cannot
     * tell a bad value from a missing one.
     */
    private fun <T> String.jsonToObjectOrNull(gson: Gson,clazz: Class<T>): T? {
        return try {
            gson.fromJson(this,clazz)
        } catch (e: Exception) {
            null
        }
    }

    inline fun <reified T: Any> read(param : ConfigKeys) = read(param,T::class.java)
}
