package app.ride.di

import app.liveLocation.LiveLocationEnabledRepository
import app.liveLocation.usecase.LiveLocationEnabledUseCase
import app.ride.context.AndroidContextHolder
import app.ride.locationshare.LiveLocationSharingService
import r31.LiveLocationShareNavGraph
import ride.share.navigation.ShareNavGraph
import app.ride.share.ui.QuateVikCounterViewModel
import ride.share.ui.QuateVikViewModel
import ride.share.ui.LocationAccessViewModel
import app.location.access.GetLocationAccessStateUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

fun quateVikModules(): Module {
    return module {
        // Android Context provider
        factory<AndroidContextHolder> { AndroidContextHolder(androidApplication()) }
        // Factory, so every request for a ShareNavGraph gets a new
        // LiveLocationShareNavGraph.
        factory<ShareNavGraph> { LiveLocationShareNavGraph() }
        
        // QuateVik ViewModels
        viewModel { QuateVikViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { QuateVikCounterViewModel(get(), get()) }
        viewModel { LocationAccessViewModel(get(), get()) }
        factory { GetLocationAccessStateUseCase(androidApplication()) }
        
        // Live location enabled repository - single instance, also bound to the LiveLocationEnabled interface
        single<LiveLocationEnabledRepository> { LiveLocationEnabledRepository() } binds arrayOf(LiveLocationEnabledUseCase::class)
        
        // Live location sharing service singleton
        single { LiveLocationSharingService(get(), get(), get(), get(), get(), get(), get()) }
    }
}
