/*
 * Builds ProfileViewModel from eight lookups: profile update, user info, user logout, chat support
 * logout, chat icon visibility, cart clearing, the user repository and analytics.
 */
package com.zenravel.customer.android.di.modules

import com.zenravel.customer.android.presentation.ui.account.profile.ProfileViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.usecase.GetUserInfoUseCase
import com.zenravel.customer.domain.usecase.LogoutUserUseCase
import com.zenravel.customer.domain.usecase.UpdateProfileUseCase
import com.zenravel.customer.domain.usecase.chatsupport.ChatIconVisibilityUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LogoutSupportUseCase
import com.zenravel.customer.domain.usecase.checkout.ClearCartUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition for ProfileViewModel.
 */
internal object ProfileViewModelDefinition : (Scope, ParametersHolder) -> ProfileViewModel {
    /**
     * Each argument is named and typed, so the lines can be reordered, but a renamed constructor
     * parameter breaks compilation here. All eight are resolved when Koin creates the view model.
     * A single missing definition therefore stops the whole view model from being built, and Koin
     * throws at that point.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProfileViewModel {
        return ProfileViewModel(
            updateProfileUseCase = scope.get<UpdateProfileUseCase>(),
            logoutUserUseCase = scope.get<LogoutUserUseCase>(),
            getUserInfoUseCase = scope.get<GetUserInfoUseCase>(),
            logoutSupportUseCase = scope.get<LogoutSupportUseCase>(),
            chatIconVisibilityUseCase = scope.get<ChatIconVisibilityUseCase>(),
            userRepository = scope.get<IUserRepository>(),
            clearCartUseCase = scope.get<ClearCartUseCase>(),
            analyticsController = scope.get<AnalyticsController>()
        )
    }
}
