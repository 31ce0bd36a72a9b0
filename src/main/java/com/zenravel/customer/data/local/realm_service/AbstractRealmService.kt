package com.zenravel.customer.data.local.realm_service

import com.zenravel.customer.data.local.entities.AppData

/**
 * Abstract Realm Service class to store app data
 */
interface AbstractRealmService {

    /**
     * Inserts the given object; this is the only write the service offers.
     */
    fun insertAccessToken(appData: AppData)

}
