/*
 * Sends app events and user identity to Firebase Analytics and Crashlytics. init must run first to
 * create the client held in the lateinit field. Every inherited log method ends in logEvent, which
 * adds session, user, location and app version through setCommonParams, converts the map into a
 * Bundle and passes it to Firebase. setUserAttributes and logUpdateLocation write user-level
 * properties rather than events.
 */
package com.zenravel.customer.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.models.location.LocationDetails
import java.util.Date

object FireBaseAnalytics : BaseAnalytics() {

    /**
     * Assigned only in init. Any logging call made before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Attached to every event as the Int parameter "app_version".
     */
    private val getAppVersionCode = 233

    override fun init(context: Context): FirebaseAnalytics {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        return mFirebaseAnalytics
    }

    // Common params are added only where the event's own params don't already set them.
    override fun setCommonParams(openParams: Map<String, Any?>): Map<String, Any?> {
        val openCommonParams: MutableMap<String, Any?> = mutableMapOf()
        sessionId?.let { openCommonParams["session_id"] = it }
        userInfo?.let { openCommonParams["user_id"] = it.vendorId }
        userLocation?.let {
            openCommonParams["lat_lng"] = "${it.latitude},${it.longitude}"
        }
        openCommonParams["app_version"] = getAppVersionCode

        // Example: with sessionId "s1" and openParams {"session_id" to "x", "k" to 1}, the result
        // is {"app_version" to 233, "session_id" to "x", "k" to 1}. A key present in openParams
        // with a null value still blocks the shared value, and logEvent then drops that null.
        val appendedCommonParams: MutableMap<String, Any?> = mutableMapOf()
        openCommonParams.forEach {
            if (!openParams.containsKey(it.key)){
                appendedCommonParams[it.key] = it.value
            }
        }
        // Shared keys go in first and the event's own parameters are added after them, so every
        // key the event set keeps its own value.
        appendedCommonParams.putAll(openParams)
        return  appendedCommonParams
    }

    override fun logEvent(eventName: String, props: Map<String, Any?>) {
        val bundle = Bundle()
        val propsAndParams = setCommonParams(props)

        propsAndParams.forEach {
            // Only the listed types reach the Bundle. Null values and any other type, such as Long
            // or Float, are skipped without error. A non-empty list is stored under its key as its
            // toString string, while an empty list adds nothing. Arrays are stored using
            // contentToString, and Dates using the default Date.toString.
            when(val value = it.value){
                is String ->   bundle.putString(it.key, value)
                is Boolean -> bundle.putBoolean(it.key, value)
                is Int ->     bundle.putInt(it.key, value)
                is Double ->  bundle.putDouble(it.key, value)
                is Date ->    bundle.putString(it.key, value.toString())
                is List<*> -> value.forEach { _ ->
                    bundle.putString(it.key, value.toString())
                }
                is Array<*> -> bundle.putString(it.key, value.contentToString())
            }
        }

        mFirebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * Identifies the user by vendorId in both Analytics and Crashlytics, then sets profile
     * properties. is_phone_verified is "true" only when isPhoneVerified equals 1.
     */
    override fun setUserAttributes(userDetails: VendorDetails) {
        mFirebaseAnalytics.setUserId(userDetails.vendorId.toString())
        FirebaseCrashlytics.getInstance().setUserId(userDetails.vendorId.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("USER_ID", userDetails.vendorId.toString())

        mFirebaseAnalytics.setUserProperty("phone_number", userDetails.phoneNo)
        mFirebaseAnalytics.setUserProperty("email", userDetails.email)
        mFirebaseAnalytics.setUserProperty("first_name", userDetails.firstName)
        mFirebaseAnalytics.setUserProperty("business_tag_name", userDetails.businessTagName)
        mFirebaseAnalytics.setUserProperty("last_name", userDetails.lastName)
        mFirebaseAnalytics.setUserProperty("is_b2b_user", userDetails.businessUser.toString())
        mFirebaseAnalytics.setUserProperty("business_tag_id", userDetails.businessTagId.toString())
        mFirebaseAnalytics.setUserProperty("external_id", userDetails.vendorId.toString())
        mFirebaseAnalytics.setUserProperty("is_phone_verified", (userDetails.isPhoneVerified == 1).toString())
    }

    /**
     * Stores "lat,lng" only as a user property. userLocation is left unchanged, so the lat_lng
     * event parameter is not affected.
     */
    override fun logUpdateLocation(locationDetails: LocationDetails) {
        mFirebaseAnalytics.setUserProperty("last_location", locationDetails.latitude.toString() + "," + locationDetails.longitude.toString())
    }
}
