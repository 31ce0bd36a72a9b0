/*
 * Maps each repository interface to its definition object and registers it through Koin single;
 * KoinModule wraps this in repositoryModule. Definitions resolve dependencies such as
 * IYeloService, IUserRepository and ByteAppPlatform only when a repository is first requested, so
 * the order of these calls does not matter, but those types must be supplied by some module that
 * initKoin loads.
 */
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
internal object RepositoryModuleDeclaration : (Module) -> Unit {

    override fun invoke(module: Module) {
        module.single<IOtpRepository>(definition = OtpRepositoryDefinition)
        module.single<ISignUpRepository>(definition = SignUpRepositoryDefinition)
        module.single<ILoginRepository>(definition = LoginRepositoryDefinition)
        module.single<IHomeFragmentRepository>(definition = HomeFragmentRepositoryDefinition)
        module.single<ILocationRepository>(definition = LocationRepositoryDefinition)
        // RemoteConfigRepository is bound twice, by concrete class and by interface; each
        // definition constructs its own object, so the two lookups return different instances.
        module.single<RemoteConfigRepository>(definition = RemoteConfigRepositoryDefinition)
        module.single<IRemoteConfigRepository>(definition = IRemoteConfigRepositoryDefinition)
        module.single<IProfileRepository>(definition = ProfileRepositoryDefinition)
        // ICartLocalSource is a local data source, registered here together with the repositories.
        module.single<ICartLocalSource>(definition = CartLocalSourceDefinition)
        module.single<ICheckoutRepository>(definition = CheckoutRepositoryDefinition)
        module.single<IChatSupportRepository>(definition = ChatSupportRepositoryDefinition)
    }
}
