/*
 * Stores an AppData token record in Realm on a background coroutine.
 */
package com.zenravel.customer.data.local.realm_service

import com.zenravel.customer.data.local.entities.AppData

import io.realm.kotlin.Realm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Implementation of abstract realm service
 */
class RealmServiceImpl(private val realm: Realm) : AbstractRealmService {

    override fun insertAccessToken(appData: AppData) {
        // The Deferred from async is discarded, so the caller returns before the write runs and
        // gets nothing back.
        CoroutineScope(Dispatchers.Default).async {
            realm.write { copyToRealm(appData) }
        }
    }
}
