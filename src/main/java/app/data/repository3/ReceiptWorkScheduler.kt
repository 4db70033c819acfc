/*
 * Starts a background receipt fetch by queuing a one-time ReceiptWorker job with WorkManager, with
 * the ride id as its input data.
 */
package app.data.repository3

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.receipt.ReceiptFetcher
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.splash.usecase.ReceiptWorker

class ReceiptWorkScheduler(private val context: Context) : ReceiptFetcher {
    override fun fetchReceipt(id: RideId) {
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequestBuilder<ReceiptWorker>()
                .setInputData(
                    Data.Builder().putString("rideId", id.id).build(),
                )
                .build(),
        )
    }
}
