/*
 * Registers the discovery feature's dependencies in a Koin module, which builds each class from
 * constructor parameters it resolves by type. It covers the repositories behind their interfaces,
 * the use cases, two Retrofit API proxies and the view model, and it needs a Retrofit instance
 * from another loaded module.
 */
package app.discovery

import app.discovery.banners.BannersApi
import app.discovery.banners.SuperAppDiscoveryApi
import app.banner2.BannerRepository
import repository.DiscoveryRepository
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import app.discovery.banners.BannersRepositoryImpl
import app.discovery.banners.LayoutRepositoryImpl
import retrofit2.Retrofit
import app.discovery.usecase.DiscoveryDiscountsUseCase
import app.discovery.usecase.GetBannerSectionsUseCase
import app.discovery.usecase.GetLocationWithTimeoutUseCase
import app.discovery.usecase.LoadDiscoverySectionsUseCase
import app.discovery.usecase.LoadSectionsSequentiallyUseCase
import app.discovery.usecase.PromotionsDiscoveryUseCase
import app.discovery.usecase.UpdateBannersUseCase
import discovery.ui.viewmodel.DiscoveryViewModel

val discoveryModule: Module = module {
    // Bound to the interface, so anything asking for DiscoveryRepository gets this one shared
    // instance.
    singleOf(::LayoutRepositoryImpl) { bind<DiscoveryRepository>() }
    singleOf(::BannersRepositoryImpl) { bind<BannerRepository>() }
    // As a single, any state it keeps is shared by every consumer, unlike the factories below,
    // which give each request a new instance.
    singleOf(::GetLocationWithTimeoutUseCase)
    factoryOf(::PromotionsDiscoveryUseCase)
    factoryOf(::DiscoveryDiscountsUseCase)
    factoryOf(::LoadDiscoverySectionsUseCase)
    factoryOf(::UpdateBannersUseCase)
    factoryOf(::LoadSectionsSequentiallyUseCase)
    factoryOf(::GetBannerSectionsUseCase)
    // Each lookup calls Retrofit.create again and returns a new proxy.
    factory<SuperAppDiscoveryApi> { get<Retrofit>().create(SuperAppDiscoveryApi::class.java) }
    factory<BannersApi> { get<Retrofit>().create(BannersApi::class.java) }
    // Tied to the Android ViewModel lifecycle.
    viewModelOf(::DiscoveryViewModel)
}
