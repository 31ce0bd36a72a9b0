/*
 * Binds each use case type to its definition object inside the useCaseModule that initKoin loads.
 * Each definition resolves its repository only when that use case is first requested, so the order
 * of the calls below has no effect on resolution and the grouping is loose, by feature. Because
 * every binding is single, a use case and any state it holds are shared by all its callers for the
 * life of the Koin application.
 */
package com.zenravel.customer.di

import com.zenravel.customer.domain.usecase.AddProductToFavourite
import com.zenravel.customer.domain.usecase.BannerUseCase
import com.zenravel.customer.domain.usecase.ClearByteProPackageFromCartUsecase
import com.zenravel.customer.domain.usecase.DeleteLocationsUseCase
import com.zenravel.customer.domain.usecase.EditAddressUseCase
import com.zenravel.customer.domain.usecase.FavouriteMarketStoreFrontUseCase
import com.zenravel.customer.domain.usecase.GetAndStoreFirebaseToken
import com.zenravel.customer.domain.usecase.GetAppConfigurationUseCase
import com.zenravel.customer.domain.usecase.GetByteProPackageFromCartUsecase
import com.zenravel.customer.domain.usecase.GetByteProRewardsUsecase
import com.zenravel.customer.domain.usecase.GetCataloguesUseCase
import com.zenravel.customer.domain.usecase.GetFavProductsUseCase
import com.zenravel.customer.domain.usecase.GetFilteredFavProductsUseCase
import com.zenravel.customer.domain.usecase.GetLocationDetailsUseCase
import com.zenravel.customer.domain.usecase.GetProductsUseCase
import com.zenravel.customer.domain.usecase.GetSavedLocationsUseCase
import com.zenravel.customer.domain.usecase.GetUserInfoUseCase
import com.zenravel.customer.domain.usecase.GiveSuggestionUseCase
import com.zenravel.customer.domain.usecase.LoginUseCase
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.LogoutUserUseCase
import com.zenravel.customer.domain.usecase.MarketStoreFrontUseCase
import com.zenravel.customer.domain.usecase.OtpUseCase
import com.zenravel.customer.domain.usecase.PastOrderDetailsUseCase
import com.zenravel.customer.domain.usecase.PastOrderUseCase
import com.zenravel.customer.domain.usecase.QuestionsAndTagsUseCase
import com.zenravel.customer.domain.usecase.RemoveProductFromFavourite
import com.zenravel.customer.domain.usecase.ReviewOrderOverallUseCase
import com.zenravel.customer.domain.usecase.ReviewOrderUseCase
import com.zenravel.customer.domain.usecase.SaveAddressUseCase
import com.zenravel.customer.domain.usecase.SearchAddressUseCase
import com.zenravel.customer.domain.usecase.SearchResultsUseCase
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.domain.usecase.SignupUserUseCase
import com.zenravel.customer.domain.usecase.SkipReviewUseCase
import com.zenravel.customer.domain.usecase.SubmitBugUseCase
import com.zenravel.customer.domain.usecase.UpcomingOrderUseCase
import com.zenravel.customer.domain.usecase.UpcomingRiderDetailsUseCase
import com.zenravel.customer.domain.usecase.UpdateProfileUseCase
import com.zenravel.customer.domain.usecase.UpsertByteProPackageToCartUsecase
import com.zenravel.customer.domain.usecase.VerifyLoginOtpUseCase
import com.zenravel.customer.domain.usecase.VerifySignupOtpUseCase
import com.zenravel.customer.domain.usecase.WalletTransactionHistoryUseCase
import com.zenravel.customer.domain.usecase.chatsupport.ChatIconVisibilityUseCase
import com.zenravel.customer.domain.usecase.chatsupport.HandlePNsSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LoginAuthorisedUserSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LoginUnauthorisedUserSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LogoutSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.UpdateUserSupportUseCase
import com.zenravel.customer.domain.usecase.checkout.AddToCartUseCase
import com.zenravel.customer.domain.usecase.checkout.CheckOrCancelPayproOrderUsecase
import com.zenravel.customer.domain.usecase.checkout.ClearCartUseCase
import com.zenravel.customer.domain.usecase.checkout.DecreaseProductQuantityUseCase
import com.zenravel.customer.domain.usecase.checkout.GetActivePaymentsUseCase
import com.zenravel.customer.domain.usecase.checkout.GetBillBreakDownUseCase
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import com.zenravel.customer.domain.usecase.checkout.GetCartDataUseCase
import com.zenravel.customer.domain.usecase.checkout.GetScheduleTimeSlotsUseCase
import com.zenravel.customer.domain.usecase.checkout.IncreaseProductQuantityUseCase
import com.zenravel.customer.domain.usecase.checkout.PlaceOrderUseCase
import com.zenravel.customer.firebase.usecase.GetAppUpdateConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetB2bConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetByteProConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetCustomizedSchedulingConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetOrderPaymentUseCase
import com.zenravel.customer.firebase.usecase.GetOtpConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetPickupLocationsUseCase
import com.zenravel.customer.firebase.usecase.GetPrivacyPolicyLink
import com.zenravel.customer.firebase.usecase.GetProductLabelsConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetProductRatingVisibilityUseCase
import com.zenravel.customer.firebase.usecase.GetProductVisibilityConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetSplashScreenTextsUseCase

import org.koin.core.module.Module

/** Registers every use case of the app as a singleton in the given Koin module. */
internal object UseCaseModuleDeclaration : (Module) -> Unit {

    /**
     * The type argument on each single call is the lookup key, so injection sites must ask for
     * exactly that class; the definition only has to return it.
     */
    override fun invoke(module: Module) {

        // Definition objects are referenced without imports, so each must be declared in this di
        // package.
        module.single<VerifyLoginOtpUseCase>(definition = VerifyLoginOtpUseCaseDefinition)
        // UpdateProfileUseCase is built on IHomeFragmentRepository, not IProfileRepository, so
        // profile updates go through the home repository singleton.
        module.single<UpdateProfileUseCase>(definition = UpdateProfileUseCaseDefinition)
        module.single<VerifySignupOtpUseCase>(definition = VerifySignupOtpUseCaseDefinition)
        // OtpUseCase takes no constructor arguments, so its definition never touches the
        // container.
        module.single<OtpUseCase>(definition = OtpUseCaseDefinition)
        // MarketStoreFrontUseCase shares the IHomeFragmentRepository singleton with the order,
        // review, search and bug-report use cases registered further down.
        module.single<MarketStoreFrontUseCase>(definition = MarketStoreFrontUseCaseDefinition)
        module.single<FavouriteMarketStoreFrontUseCase>(definition = FavouriteMarketStoreFrontUseCaseDefinition)
        // LoginViaAccessTokenUseCase resolves IOtpRepository, tying token login to the OTP
        // repository rather than to ILoginRepository.
        module.single<LoginViaAccessTokenUseCase>(definition = LoginViaAccessTokenUseCaseDefinition)
        module.single<GetAndStoreFirebaseToken>(definition = GetAndStoreFirebaseTokenDefinition)

        module.single<BannerUseCase>(definition = BannerUseCaseDefinition)

        // SendOtpUseCase and LoginUseCase both resolve ILoginRepository while SignupUserUseCase
        // uses ISignUpRepository; all three repositories are built from the Yelo service,
        // IUserRepository and ByteAppPlatform.
        module.single<SendOtpUseCase>(definition = SendOtpUseCaseDefinition)

        // GetOtpConfigsUseCase comes from the firebase.usecase package but is registered in this
        // same module, alongside the domain use cases.
        module.single<GetOtpConfigsUseCase>(definition = GetOtpConfigsUseCaseDefinition)

        module.single<SignupUserUseCase>(definition = SignupUserUseCaseDefinition)

        module.single<GetAppConfigurationUseCase>(definition = GetAppConfigurationUseCaseDefinition)

        module.single<LoginUseCase>(definition = LoginUseCaseDefinition)

        module.single<GetSavedLocationsUseCase>(definition = GetSavedLocationsUseCaseDefinition)

        // SaveAddressUseCase and SearchAddressUseCase resolve the same ILocationRepository
        // singleton, which combines the Yelo and Google services.
        module.single<SaveAddressUseCase>(definition = SaveAddressUseCaseDefinition)

        module.single<EditAddressUseCase>(definition = EditAddressUseCaseDefinition)

        module.single<SearchAddressUseCase>(definition = SearchAddressUseCaseDefinition)

        module.single<GetLocationDetailsUseCase>(definition = GetLocationDetailsUseCaseDefinition)
        module.single<DeleteLocationsUseCase>(definition = DeleteLocationsUseCaseDefinition)

        module.single<GetCataloguesUseCase>(definition = GetCataloguesUseCaseDefinition)

        module.single<GetProductsUseCase>(definition = GetProductsUseCaseDefinition)

        // PastOrderUseCase reads from IHomeFragmentRepository, as do the order-history and review
        // use cases further down.
        module.single<PastOrderUseCase>(definition = PastOrderUseCaseDefinition)

        // The registrations from here through GetOrderPaymentUseCase are all firebase-package use
        // cases placed among the domain ones; their position has no effect on resolution.
        module.single<GetPickupLocationsUseCase>(definition = GetPickupLocationsUseCaseDefinition)

        module.single<GetProductLabelsConfigsUseCase>(definition = GetProductLabelsConfigsUseCaseDefinition)
        module.single<GetB2bConfigsUseCase>(definition = GetB2bConfigsUseCaseDefinition)
        module.single<GetAppUpdateConfigsUseCase>(definition = GetAppUpdateConfigsUseCaseDefinition)

        module.single<GetProductVisibilityConfigsUseCase>(definition = GetProductVisibilityConfigsUseCaseDefinition)

        module.single<GetOrderPaymentUseCase>(definition = GetOrderPaymentUseCaseDefinition)

        // LogoutUserUseCase resolves IProfileRepository from the logout repository package, which
        // is built from the Yelo service, IUserRepository and ByteAppPlatform.
        module.single<LogoutUserUseCase>(definition = LogoutUserUseCaseDefinition)

        // The space in single <...> is formatting only; the checkout group that follows uses the
        // same call as the lines above.
        module.single <GetBillBreakDownUseCase>(definition = GetBillBreakDownUseCaseDefinition)

        module.single <GetScheduleTimeSlotsUseCase>(definition = GetScheduleTimeSlotsUseCaseDefinition)

        // PlaceOrderUseCase and IncreaseProductQuantityUseCase both resolve ICheckoutRepository,
        // so order placement and quantity changes act on one shared repository instance.
        module.single <PlaceOrderUseCase>(definition = PlaceOrderUseCaseDefinition)

        module.single <GetActivePaymentsUseCase>(definition = GetActivePaymentsUseCaseDefinition)

        module.single <AddToCartUseCase>(definition = AddToCartUseCaseDefinition)

        module.single <GetCartDataUseCase>(definition = GetCartDataUseCaseDefinition)

        module.single <GetCartDataFromLocalStorageUseCase>(definition = GetCartDataFromLocalStorageUseCaseDefinition)

        module.single <ClearCartUseCase>(definition = ClearCartUseCaseDefinition)

        module.single <IncreaseProductQuantityUseCase>(definition = IncreaseProductQuantityUseCaseDefinition)
        module.single <DecreaseProductQuantityUseCase>(definition = DecreaseProductQuantityUseCaseDefinition)

        // The upcoming and past order, rider, questions, skip and review use cases in this block
        // all resolve IHomeFragmentRepository through get calls with no qualifier.
        module.single <UpcomingOrderUseCase>(definition = UpcomingOrderUseCaseDefinition)

        module.single <UpcomingRiderDetailsUseCase>(definition = UpcomingRiderDetailsUseCaseDefinition)

        module.single <PastOrderDetailsUseCase>(definition = PastOrderDetailsUseCaseDefinition)
        module.single <QuestionsAndTagsUseCase>(definition = QuestionsAndTagsUseCaseDefinition)
        module.single <SkipReviewUseCase>(definition = SkipReviewUseCaseDefinition)
        module.single <ReviewOrderUseCase>(definition = ReviewOrderUseCaseDefinition)
        module.single <ReviewOrderOverallUseCase>(definition = ReviewOrderOverallUseCaseDefinition)

        module.single <WalletTransactionHistoryUseCase>(definition = WalletTransactionHistoryUseCaseDefinition)
        module.single <CheckOrCancelPayproOrderUsecase>(definition = CheckOrCancelPayproOrderUsecaseDefinition)
        module.single <GetByteProRewardsUsecase>(definition = GetByteProRewardsUsecaseDefinition)
        // UpsertByteProPackageToCartUsecase depends on IUserRepository directly rather than on a
        // repository from RepositoryModuleDeclaration, so IUserRepository must be registered in
        // another module that initKoin loads, or resolving this use case throws.
        module.single <UpsertByteProPackageToCartUsecase>(definition = UpsertByteProPackageToCartUsecaseDefinition)

        module.single<AddProductToFavourite>(definition = AddProductToFavouriteDefinition)

        // RemoveProductFromFavourite likewise resolves IUserRepository from the local datastore
        // sources package, with no remote repository in between.
        module.single<RemoveProductFromFavourite>(definition = RemoveProductFromFavouriteDefinition)

        module.single<GetFavProductsUseCase>(definition = GetFavProductsUseCaseDefinition)

        module.single<GetFilteredFavProductsUseCase>(definition = GetFilteredFavProductsUseCaseDefinition)

        module.single<GetByteProPackageFromCartUsecase>(definition = GetByteProPackageFromCartUsecaseDefinition)

        module.single<ClearByteProPackageFromCartUsecase>(definition = ClearByteProPackageFromCartUsecaseDefinition)

        module.single<GetUserInfoUseCase>(definition = GetUserInfoUseCaseDefinition)

        // SearchResultsUseCase and SubmitBugUseCase also resolve IHomeFragmentRepository.
        module.single<SearchResultsUseCase>(definition = SearchResultsUseCaseDefinition)

        module.single<GiveSuggestionUseCase>(definition = GiveSuggestionUseCaseDefinition)

        module.single<SubmitBugUseCase>(definition = SubmitBugUseCaseDefinition)

        // The LoginUnauthorised, LoginAuthorised, UpdateUser, LogoutSupport and OpenChatSupport
        // use cases each wrap the single IChatSupportRepository, so whatever state that repository
        // keeps is common to all of them.
        module.single<LoginUnauthorisedUserSupportUseCase>(definition = LoginUnauthorisedUserSupportUseCaseDefinition)

        module.single<LoginAuthorisedUserSupportUseCase>(definition = LoginAuthorisedUserSupportUseCaseDefinition)

        module.single<UpdateUserSupportUseCase>(definition = UpdateUserSupportUseCaseDefinition)

        module.single<LogoutSupportUseCase>(definition = LogoutSupportUseCaseDefinition)

        module.single<HandlePNsSupportUseCase>(definition = HandlePNsSupportUseCaseDefinition)

        module.single<ChatIconVisibilityUseCase>(definition = ChatIconVisibilityUseCaseDefinition)

        module.single<OpenChatSupportUseCase>(definition = OpenChatSupportUseCaseDefinition)

        // The remaining registrations are firebase-package use cases; GetPrivacyPolicyLink has no
        // UseCase suffix but is bound the same way.
        module.single<GetSplashScreenTextsUseCase>(definition = GetSplashScreenTextsUseCaseDefinition)

        module.single<GetPrivacyPolicyLink>(definition = GetPrivacyPolicyLinkDefinition)

        module.single<GetProductRatingVisibilityUseCase>(definition = GetProductRatingVisibilityUseCaseDefinition)

        module.single<GetCustomizedSchedulingConfigsUseCase>(definition = GetCustomizedSchedulingConfigsUseCaseDefinition)

        // A new use case needs both a definition object and one single call here; without the
        // call, injecting it makes Koin throw at resolution time.
        module.single<GetByteProConfigsUseCase>(definition = GetByteProConfigsUseCaseDefinition)
    }
}
