/*
 * Koin definition that builds GetAndStoreFirebaseToken from three dependencies resolved in
 * constructor order: FirebaseTokenRetriever, IUserRepository and IChatSupportRepository.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.domain.usecase.GetAndStoreFirebaseToken
import com.zenravel.customer.firebase.FirebaseTokenRetriever
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetAndStoreFirebaseTokenDefinition : (Scope,
    ParametersHolder) -> GetAndStoreFirebaseToken {
  /**
   * Resolving IChatSupportRepository also resolves what its own definition needs, such as
   * IntercomManager when ChatSupportRepositoryDefinition supplies it.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetAndStoreFirebaseToken =
      GetAndStoreFirebaseToken(
          scope.get<FirebaseTokenRetriever>(),
          scope.get<IUserRepository>(),
          scope.get<IChatSupportRepository>()
      )
}
