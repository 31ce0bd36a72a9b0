/*
 * Koin definition that builds GetPrivacyPolicyLink from the scope's RemoteConfigRepository. The
 * ParametersHolder is accepted only to fit the definition signature.
 */
package com.zenravel.customer.di

import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.firebase.usecase.GetPrivacyPolicyLink
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetPrivacyPolicyLinkDefinition : (Scope, ParametersHolder) -> GetPrivacyPolicyLink {
  override fun invoke(scope: Scope, parameters: ParametersHolder): GetPrivacyPolicyLink =
      GetPrivacyPolicyLink(scope.get<RemoteConfigRepository>())
}
