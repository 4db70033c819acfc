/*
 * Declares a Koin module of push-notification factories, so every lookup yields a fresh instance:
 * an API that Retrofit generates, a repository over it, and two use cases whose arguments are
 * inferred from the graph.
 */
@file:JvmName("PushNotificationModule")

package app.di9

import app.notification.status.LogPushNotificationStatusUseCase as NotificationHandler
import ride.notification.PushNotificationApi
import ride.notification.PushNotificationRepository
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import taxi.tap30.passenger.service.HandleRemoteMessageUseCase

fun pushNotificationModule(): Module = module {

    // The API interface is implemented by whichever Retrofit instance the graph provides.
    factory<PushNotificationApi> {
        get<Retrofit>().create(PushNotificationApi::class.java)
    }

    factory {
        PushNotificationRepository(get())
    }

    factory {
        NotificationHandler(get(), get())
    }

    factory {
        HandleRemoteMessageUseCase(get(), get(), get(), get())
    }

}
