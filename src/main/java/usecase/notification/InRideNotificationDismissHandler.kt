package usecase.notification

import app.dispatch.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ride.mapping2.GetRideUseCase
import ride.notification.AppNotifier
import taxi.tap30.passenger.domain.entity.RideStatus

class InRideNotificationDismissHandler(
	private val getRideUseCase: GetRideUseCase,
	private val notificationHandler: AppNotifier,
	private val dispatcher: CoroutineDispatcherProvider
) {
	// Cancels the notifications that belong to a ride status once the ride has left that status.
	fun execute(scope: CoroutineScope) {
		scope.launch(dispatcher.ioDispatcher()) {
			// Collects on the IO dispatcher until scope ends. Every ride update repeats these
			// cancels while the status differs.
			getRideUseCase
				.ride
				.filterNotNull()
				.collect { ride ->
					if (ride.status != RideStatus.DRIVER_ASSIGNED) notificationHandler.cancel(
						12099
					)
					// Both ids belong to DRIVER_ARRIVED and are cancelled together.
					if (ride.status != RideStatus.DRIVER_ARRIVED) {
						notificationHandler.cancel(
							12301
						)
						notificationHandler.cancel(
							12101
						)
					}
				}
		}
	}
}
