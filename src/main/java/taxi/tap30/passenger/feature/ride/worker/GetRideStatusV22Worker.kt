/*
 * Runs the ride status use case as background work, succeeding when it returns and failing on any
 * thrown error.
 */
package taxi.tap30.passenger.feature.ride.worker

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import org.koin.java.KoinJavaComponent.inject

import command.GetRideStatusUseCase

/**
 * Class Worker to get a rideStatusV2.2.
 */
class GetRideStatusV22Worker(
    val appContext: Context,
    val params: WorkerParameters,
) : CoroutineWorker(appContext, params) {
    /**
     * Resolved lazily from Koin when doWork first uses it.
     */
    private val rideStatusApi: GetRideStatusUseCase by inject(GetRideStatusUseCase::class.java)
    override suspend fun doWork(): Result {
        return try {
            rideStatusApi.execute()
            Result.success()
        } catch (exception: Throwable) {
            exception.printStackTrace()
            // Failure rather than retry keeps WorkManager from rerunning this work.
            Result.failure()
        }
    }
}
