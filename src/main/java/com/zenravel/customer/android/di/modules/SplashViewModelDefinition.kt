/*
 * Builds SplashViewModel from thirteen scope lookups. They are the user repository, token login,
 * Firebase token storage, app configuration, four chat support use cases, splash text and app
 * update configs, the AppUpdateManager, analytics and ByteAppPlatform.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.auth.splash.SplashViewModel
import com.zenravel.customer.android.presentation.utils.appmanager.AppUpdateManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetAndStoreFirebaseToken
import com.zenravel.customer.domain.usecase.GetAppConfigurationUseCase
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.chatsupport.HandlePNsSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LoginAuthorisedUserSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LogoutSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.UpdateUserSupportUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.firebase.usecase.GetAppUpdateConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetSplashScreenTextsUseCase
import com.zenravel.customer.platform.ByteAppPlatform
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
  /**
   * The arguments are positional, so their order must match SplashViewModel's constructor exactly;
   * explicit type arguments turn a mismatch between distinct types into a compile error.
   * AppUpdateManager comes from the app module's single, so this view model gets the same updater
   * object as every other consumer. The nulls request the unqualified definition with no
   * parameters, and a missing definition for any of the thirteen types makes Koin throw during
   * creation.
   */
  override fun invoke(scope: Scope, parameters: ParametersHolder): SplashViewModel =
      SplashViewModel(
          scope.get<IUserRepository>(null, null),
          scope.get<LoginViaAccessTokenUseCase>(null, null),
          scope.get<GetAndStoreFirebaseToken>(null, null),
          scope.get<GetAppConfigurationUseCase>(null, null),
          scope.get<LogoutSupportUseCase>(null, null),
          scope.get<LoginAuthorisedUserSupportUseCase>(null, null),
          scope.get<UpdateUserSupportUseCase>(null, null),
          scope.get<HandlePNsSupportUseCase>(null, null),
          scope.get<GetSplashScreenTextsUseCase>(null, null),
          scope.get<GetAppUpdateConfigsUseCase>(null, null),
          scope.get<AppUpdateManager>(null, null),
          scope.get<AnalyticsController>(null, null),
          scope.get<ByteAppPlatform>(null, null),
      )
}
