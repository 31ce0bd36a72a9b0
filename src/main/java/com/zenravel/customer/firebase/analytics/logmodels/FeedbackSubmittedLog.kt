/*
 * Holds the customer, location, cart, payment and rating details of a submitted feedback, which
 * its getEventParams extension turns into analytics parameters.
 */
package com.zenravel.customer.firebase.analytics.logmodels

import com.zenravel.customer.models.location.LocationDetails

/**
 * Only productRatingList has a default (null); foodRating and deliveryRating are required non-null
 * Ints.
 */
data class FeedbackSubmittedLog(
    val address: String?,
    val location: LocationDetails,
    val phone: String?,
    val email: String?,
    val name: String?,
    val pickupMethod: Int?,
    val vrIds: List<Int>?,
    val vrNames: List<String>?,
    val productIds: List<Int?>?,
    val productNames: List<String?>?,
    val cartSize: Int?,
    val cartValue: Double?,
    val deliveryCharges: Double?,
    val totalAmount: Double?,
    val paymentMode: String?,
    val productRatingList : List<HashMap<String,String>>? = null,
    val foodRating:Int,
    val deliveryRating: Int
)
