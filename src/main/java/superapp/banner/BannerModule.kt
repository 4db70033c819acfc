/*
 * Declares a Koin module that binds banner interfaces to implementations and builds banner view
 * models, trackers and use cases. Each constructor dependency is resolved with get() from other
 * definitions in the Koin graph. Factories yield a new instance per request, and the view models
 * are created through Koin's view-model support. Only the banner item content is shared as a
 * single instance.
 */
package superapp.banner

import app.banner2.BannerPlacement
import app.banner4.BannerClickLogger
import app.banner4.BannerItemContent
import app.banner4.BannerPlaceholder
import app.banner4.BannerSection
import app.config4.AppConfigSelectorUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import superapp.banners.BannerAnalytics
import superapp.banners.BannerComponentImp
import superapp.banners.CarouselBannersViewModel
import superapp.init.SuperAppBannerTracker

fun bannerModule(): Module = module {
    factory<BannerPlaceholder> { _ ->
        PlacementBannerComponentImpl()
    }
    factory<BannerSection> { BannerComponentImp() }
    // The placement is not looked up in the graph: callers must pass it as an injection parameter
    // with parametersOf, or resolution fails.
    viewModel { (placement: BannerPlacement) ->
        CarouselBannersViewModel(placement, get(), get(), get())
    }
    factoryOf(::BannerAnalytics)
    viewModel { (placement: BannerPlacement) ->
        PlacementBannerViewModel(
            area = placement,
            bannersRepository = get(),
            sendBannerEventUseCase = get(),
            logPlacementBannerPromotionUseCase = get(),
            coroutineDispatcherProvider = get(),
        )
    }
    factory {
        BannerAnalyticsTracker(
            analytics = get(),
        )
    }
    // Every request for BannerItemContent receives this same instance for the life of the Koin
    // container.
    single<BannerItemContent> {
        ComposableSuperAppBannerProvider()
    }
    viewModelOf(::BannerViewModel)
    factoryOf(::AppConfigSelectorUseCase)
    factory {
        SuperAppBannerTracker(
            getUserIdUseCase = get(),
        )
    }
    factory {
        BannerClickLogger(
            getUserIdUseCase = get(),
        )
    }
}
