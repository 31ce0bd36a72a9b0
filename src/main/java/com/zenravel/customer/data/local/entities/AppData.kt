package com.zenravel.customer.data.local.entities

import io.realm.kotlin.types.RealmObject

/**
 * Application Data stores the access token in realm data
 */
class AppData: RealmObject {

    /**
     * The default value lets Realm build the object without constructor arguments.
     */
    var accessToken: String = ""
}
