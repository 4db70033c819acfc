package app.ride.di

import app.liveLocation.LiveLocationEnabledRepository
import app.liveLocation.usecase.LiveLocationEnabledUseCase
import app.ride.context.AndroidContextHolder
import app.ride.locationshare.LiveLocationSharingService
import r31.LiveLocationShareNavGraph
import ride.share.navigation.ShareNavGraph
import app.ride.share.ui.ShareRideCounterViewModel
import ride.share.ui.ShareRideViewModel
import ride.share.ui.LocationAccessViewModel
import app.location.access.GetLocationAccessStateUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

fun shareRideModules(): Module {
    return module {
        // Android Context provider
        factory<AndroidContextHolder> { AndroidContextHolder(androidApplication()) }
        // Factory, so every request for a ShareNavGraph gets a new
        // LiveLocationShareNavGraph.
        factory<ShareNavGraph> { LiveLocationShareNavGraph() }
        
        // ShareRide ViewModels
        viewModel { ShareRideViewModel(get(), get(), get(), get(), get(), get(), get()) }
        viewModel { ShareRideCounterViewModel(get(), get()) }
        viewModel { LocationAccessViewModel(get(), get()) }
        factory { GetLocationAccessStateUseCase(androidApplication()) }
        
        // Live location enabled repository - single instance, also bound to the LiveLocationEnabled interface
        single<LiveLocationEnabledRepository> { LiveLocationEnabledRepository() } binds arrayOf(LiveLocationEnabledUseCase::class)
        
        // Live location sharing service singleton
        single { LiveLocationSharingService(get(), get(), get(), get(), get(), get(), get()) }
    }
}
