/*
 * Fetches the app configuration for the given params from the login repository inside a cold flow
 * and wraps the outcome with asResult.
 */
package com.zenravel.customer.domain.usecase

import com.zenravel.customer.data.repository.login.ILoginRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.appconfigration.AppConfigurationParams
import com.zenravel.customer.domain.models.response.appconfiguration.AppConfigurationData
import com.zenravel.customer.domain.util.asResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAppConfigurationUseCase(private val loginRepositoryImpl: ILoginRepository) {

  /**
   * Nothing is cached here: each collection of the returned flow calls the repository again.
   */
  operator fun invoke(appConfigurationParams: AppConfigurationParams): Flow<Result<AppConfigurationData>>  =
      flow { emit(loginRepositoryImpl.appConfiguration(appConfigurationParams)) }.asResult()
}
