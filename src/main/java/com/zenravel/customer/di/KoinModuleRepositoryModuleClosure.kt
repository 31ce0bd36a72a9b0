package com.zenravel.customer.di

import com.zenravel.customer.data.local.datastore.sources.ICartLocalSource
import com.zenravel.customer.data.repository.chatsupport.IChatSupportRepository
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.data.repository.firebase.IRemoteConfigRepository
import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.data.repository.home.IHomeFragmentRepository
import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.data.repository.login.ILoginRepository
import com.zenravel.customer.data.repository.logout.IProfileRepository
import com.zenravel.customer.data.repository.otp.IOtpRepository
import com.zenravel.customer.data.repository.signup.ISignUpRepository
import org.koin.core.module.Module

/** Registers every repository of the app as a singleton in the given Koin module. */
internal object KoinModuleRepositoryModuleClosure : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<IOtpRepository>(definition = KoinModuleRepositoryModuleClosure1x1)
        module.single<ISignUpRepository>(definition = KoinModuleRepositoryModuleClosure1x2)
        module.single<ILoginRepository>(definition = KoinModuleRepositoryModuleClosure1x3)
        module.single<IHomeFragmentRepository>(definition = KoinModuleRepositoryModuleClosure1x4)
        module.single<ILocationRepository>(definition = KoinModuleRepositoryModuleClosure1x5)
        module.single<RemoteConfigRepository>(definition = KoinModuleRepositoryModuleClosure1x6)
        module.single<IRemoteConfigRepository>(definition = KoinModuleRepositoryModuleClosure1x7)
        module.single<IProfileRepository>(definition = KoinModuleRepositoryModuleClosure1x8)
        module.single<ICartLocalSource>(definition = KoinModuleRepositoryModuleClosure1x9)
        module.single<ICheckoutRepository>(definition = KoinModuleRepositoryModuleClosure1x10)
        module.single<IChatSupportRepository>(definition = KoinModuleRepositoryModuleClosure1x11)
    }
}
