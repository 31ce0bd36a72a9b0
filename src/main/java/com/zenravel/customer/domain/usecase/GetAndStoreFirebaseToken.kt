/*
 * Asks FirebaseTokenRetriever for a token and, when it is delivered, saves it through the user
 * repository, registers it with chat support, then runs the caller's callback.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.firebase.FirebaseTokenRetriever

class GetAndStoreFirebaseToken(
  private val firebaseTokenRetriever: FirebaseTokenRetriever,
  private val iUserRepository: IUserRepository,
  private val chatSupportRepository : IChatSupportRepository
) {
  operator fun invoke(callback: () -> Unit) {
    firebaseTokenRetriever.createAndGetToken {
      iUserRepository.saveDeviceToken(it)
      chatSupportRepository.registerToken(it)
      // Runs only after both the save and the register calls have returned.
      callback()
    }
  }
}
