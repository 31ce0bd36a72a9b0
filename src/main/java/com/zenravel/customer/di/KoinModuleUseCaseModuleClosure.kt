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
internal object KoinModuleUseCaseModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {

        module.single<VerifyLoginOtpUseCase>(definition = KoinModuleUseCaseModuleClosure1x1)
        module.single<UpdateProfileUseCase>(definition = KoinModuleUseCaseModuleClosure1x2)
        module.single<VerifySignupOtpUseCase>(definition = KoinModuleUseCaseModuleClosure1x3)
        module.single<OtpUseCase>(definition = KoinModuleUseCaseModuleClosure1x4)
        module.single<MarketStoreFrontUseCase>(definition = KoinModuleUseCaseModuleClosure1x5)
        module.single<FavouriteMarketStoreFrontUseCase>(definition = KoinModuleUseCaseModuleClosure1x6)
        module.single<LoginViaAccessTokenUseCase>(definition = KoinModuleUseCaseModuleClosure1x7)
        module.single<GetAndStoreFirebaseToken>(definition = KoinModuleUseCaseModuleClosure1x8)

        module.single<BannerUseCase>(definition = KoinModuleUseCaseModuleClosure1x9)

        module.single<SendOtpUseCase>(definition = KoinModuleUseCaseModuleClosure1x10)

        module.single<GetOtpConfigsUseCase>(definition = KoinModuleUseCaseModuleClosure1x11)

        module.single<SignupUserUseCase>(definition = KoinModuleUseCaseModuleClosure1x12)

        module.single<GetAppConfigurationUseCase>(definition = KoinModuleUseCaseModuleClosure1x13)

        module.single<LoginUseCase>(definition = KoinModuleUseCaseModuleClosure1x14)

        module.single<GetSavedLocationsUseCase>(definition = KoinModuleUseCaseModuleClosure1x15)

        module.single<SaveAddressUseCase>(definition = KoinModuleUseCaseModuleClosure1x16)

        module.single<EditAddressUseCase>(definition = KoinModuleUseCaseModuleClosure1x17)

        module.single<SearchAddressUseCase>(definition = KoinModuleUseCaseModuleClosure1x18)

        module.single<GetLocationDetailsUseCase>(definition = KoinModuleUseCaseModuleClosure1x19)
        module.single<DeleteLocationsUseCase>(definition = KoinModuleUseCaseModuleClosure1x20)

        module.single<GetCataloguesUseCase>(definition = KoinModuleUseCaseModuleClosure1x21)

        module.single<GetProductsUseCase>(definition = KoinModuleUseCaseModuleClosure1x22)

        module.single<PastOrderUseCase>(definition = KoinModuleUseCaseModuleClosure1x23)

        module.single<GetPickupLocationsUseCase>(definition = KoinModuleUseCaseModuleClosure1x24)

        module.single<GetProductLabelsConfigsUseCase>(definition = KoinModuleUseCaseModuleClosure1x25)
        module.single<GetB2bConfigsUseCase>(definition = KoinModuleUseCaseModuleClosure1x26)
        module.single<GetAppUpdateConfigsUseCase>(definition = KoinModuleUseCaseModuleClosure1x27)

        module.single<GetProductVisibilityConfigsUseCase>(definition = KoinModuleUseCaseModuleClosure1x28)

        module.single<GetOrderPaymentUseCase>(definition = KoinModuleUseCaseModuleClosure1x29)

        module.single<LogoutUserUseCase>(definition = KoinModuleUseCaseModuleClosure1x30)

        module.single <GetBillBreakDownUseCase>(definition = KoinModuleUseCaseModuleClosure1x31)

        module.single <GetScheduleTimeSlotsUseCase>(definition = KoinModuleUseCaseModuleClosure1x32)

        module.single <PlaceOrderUseCase>(definition = KoinModuleUseCaseModuleClosure1x33)

        module.single <GetActivePaymentsUseCase>(definition = KoinModuleUseCaseModuleClosure1x34)

        module.single <AddToCartUseCase>(definition = KoinModuleUseCaseModuleClosure1x35)

        module.single <GetCartDataUseCase>(definition = KoinModuleUseCaseModuleClosure1x36)

        module.single <GetCartDataFromLocalStorageUseCase>(definition = KoinModuleUseCaseModuleClosure1x37)

        module.single <ClearCartUseCase>(definition = KoinModuleUseCaseModuleClosure1x38)

        module.single <IncreaseProductQuantityUseCase>(definition = KoinModuleUseCaseModuleClosure1x39)
        module.single <DecreaseProductQuantityUseCase>(definition = KoinModuleUseCaseModuleClosure1x40)

        module.single <UpcomingOrderUseCase>(definition = KoinModuleUseCaseModuleClosure1x41)

        module.single <UpcomingRiderDetailsUseCase>(definition = KoinModuleUseCaseModuleClosure1x42)

        module.single <PastOrderDetailsUseCase>(definition = KoinModuleUseCaseModuleClosure1x43)
        module.single <QuestionsAndTagsUseCase>(definition = KoinModuleUseCaseModuleClosure1x44)
        module.single <SkipReviewUseCase>(definition = KoinModuleUseCaseModuleClosure1x45)
        module.single <ReviewOrderUseCase>(definition = KoinModuleUseCaseModuleClosure1x46)
        module.single <ReviewOrderOverallUseCase>(definition = KoinModuleUseCaseModuleClosure1x47)

        module.single <WalletTransactionHistoryUseCase>(definition = KoinModuleUseCaseModuleClosure1x48)
        module.single <CheckOrCancelPayproOrderUsecase>(definition = KoinModuleUseCaseModuleClosure1x49)
        module.single <GetByteProRewardsUsecase>(definition = KoinModuleUseCaseModuleClosure1x50)
        module.single <UpsertByteProPackageToCartUsecase>(definition = KoinModuleUseCaseModuleClosure1x51)

        module.single<AddProductToFavourite>(definition = KoinModuleUseCaseModuleClosure1x52)

        module.single<RemoveProductFromFavourite>(definition = KoinModuleUseCaseModuleClosure1x53)

        module.single<GetFavProductsUseCase>(definition = KoinModuleUseCaseModuleClosure1x54)

        module.single<GetFilteredFavProductsUseCase>(definition = KoinModuleUseCaseModuleClosure1x55)

        module.single<GetByteProPackageFromCartUsecase>(definition = KoinModuleUseCaseModuleClosure1x56)

        module.single<ClearByteProPackageFromCartUsecase>(definition = KoinModuleUseCaseModuleClosure1x57)

        module.single<GetUserInfoUseCase>(definition = KoinModuleUseCaseModuleClosure1x58)

        module.single<SearchResultsUseCase>(definition = KoinModuleUseCaseModuleClosure1x59)

        module.single<GiveSuggestionUseCase>(definition = KoinModuleUseCaseModuleClosure1x60)

        module.single<SubmitBugUseCase>(definition = KoinModuleUseCaseModuleClosure1x61)

        module.single<LoginUnauthorisedUserSupportUseCase>(definition = KoinModuleUseCaseModuleClosure1x62)

        module.single<LoginAuthorisedUserSupportUseCase>(definition = KoinModuleUseCaseModuleClosure1x63)

        module.single<UpdateUserSupportUseCase>(definition = KoinModuleUseCaseModuleClosure1x64)

        module.single<LogoutSupportUseCase>(definition = KoinModuleUseCaseModuleClosure1x65)

        module.single<HandlePNsSupportUseCase>(definition = KoinModuleUseCaseModuleClosure1x66)

        module.single<ChatIconVisibilityUseCase>(definition = KoinModuleUseCaseModuleClosure1x67)

        module.single<OpenChatSupportUseCase>(definition = KoinModuleUseCaseModuleClosure1x68)

        module.single<GetSplashScreenTextsUseCase>(definition = KoinModuleUseCaseModuleClosure1x69)

        module.single<GetPrivacyPolicyLink>(definition = KoinModuleUseCaseModuleClosure1x70)

        module.single<GetProductRatingVisibilityUseCase>(definition = KoinModuleUseCaseModuleClosure1x71)

        module.single<GetCustomizedSchedulingConfigsUseCase>(definition = KoinModuleUseCaseModuleClosure1x72)

        module.single<GetByteProConfigsUseCase>(definition = KoinModuleUseCaseModuleClosure1x73)
    }
}
