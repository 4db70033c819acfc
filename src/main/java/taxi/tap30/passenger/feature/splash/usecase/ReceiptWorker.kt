/*
 * Fetches a ride's receipt in the background for the ride id passed in the work input under
 * "rideId", and stores the result in RideReceiptHolder.
 */
package taxi.tap30.passenger.feature.splash.usecase

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ride.state2.RideReceiptHolder
import app.state4.RideRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import taxi.tap30.passenger.domain.entity.RideId

class ReceiptWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {
    private val rideRepository: RideRepository by inject()
    private val rideReceiptHolder: RideReceiptHolder by inject()

    override suspend fun doWork(): Result {
        // If the input has no id, the work ends as failed before any request is made.
        val rideId = RideId(inputData.getString("rideId") ?: return Result.failure())
        runCatching { rideRepository.getRideReceiptDetail(rideId) }
            .onSuccess { rideReceiptHolder.setReceipt(it) }
            .onFailure { return Result.failure() }
        return Result.success()
    }
}
