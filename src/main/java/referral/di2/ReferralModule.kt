/*
 * Koin module for referral. The Retrofit-built API and the remote repository are singletons, while
 * the use cases and the view model are built anew on each injection. Each get() is resolved from
 * the Koin graph.
 */
package referral.di2

import announcement.RemoteDriverReferralRepository
import app.config4.PassengerReferralUseCase
import app.state4.ReferralRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import passenger.referral.GetReferralInfoUseCase
import retrofit2.Retrofit
import taxi.tap30.api.ReferralApi
import taxi.tap30.passenger.feature.pdreferral.DriverReferralViewModel

fun pdReferralModule(): Module = module {
    single<ReferralApi> {
        get<Retrofit>().create(ReferralApi::class.java)
    }

    single<ReferralRepository> {
        // The ReferralApi singleton defined above resolves this get().
        RemoteDriverReferralRepository(get())
    }

    factory<GetReferralInfoUseCase> {
        PassengerReferralUseCase(get())
    }

    factory<DriverReferralUseCase> {
        DriverReferralUseCase(get())
    }

    factory<ReferredUsersUseCase> {
        ReferredUsersUseCase(get())
    }

    factory<DriverReferralViewModel> {
        // Uses the Android context's resources, so Koin must be started with an androidContext.
        DriverReferralViewModel(get(), get(), get(), get(), androidContext().resources, get())
    }
}
