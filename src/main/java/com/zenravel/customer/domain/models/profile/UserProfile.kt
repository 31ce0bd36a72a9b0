/*
 * Holds a user's name, email and phone, all null by default, and only phone cannot be reassigned.
 */
package com.zenravel.customer.domain.models.profile

import androidx.annotation.Keep

@Keep
data class UserProfile(

    var firstName: String? = null,

    var lastName: String? = null,

    var email: String? = null,

    val phone: String? = null,
)
