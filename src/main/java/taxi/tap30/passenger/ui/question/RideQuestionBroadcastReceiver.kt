/*
 * Handles a broadcast carrying a ride id, a ride status and a yes/no answer to a ride question.
 * The answer is first saved in RideQuestionResponseStore and then submitted through
 * SubmitRideQuestionUseCase, on a coroutine that runs on the default dispatcher. Koin supplies all
 * three collaborators. Each receiver instance owns one scope, and that scope is cancelled once a
 * submission finishes.
 */
package taxi.tap30.passenger.ui.question

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.question.RideQuestionResponse
import app.question.RideQuestionResponseStore
import app.question.SubmitRideQuestionUseCase
import ride.notification.AppNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class RideQuestionBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val executor: SubmitRideQuestionUseCase by inject()
    private val repository: AppNotifier by inject()
    private val updater: RideQuestionResponseStore by inject()

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    private var responseJob: Job? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // If the intent, the "rideId" extra or the "rideStatus" extra is missing, nothing is
        // stored or submitted.
        intent ?: return

        val id = intent.getStringExtra("rideId")
                ?.let { RideId(it) }
                ?: return

        // RideStatus.valueOf throws IllegalArgumentException when the string matches no enum
        // constant, so an unknown status fails here instead of returning.
        val status = intent.getStringExtra("rideStatus")
                ?.let { RideStatus.valueOf(it) }
                ?: return

        // If the "response" extra is absent, the answer counts as yes (true).
        val response = intent.getBooleanExtra("response", true)

        // An earlier launch still running on this receiver is cancelled, so responseJob only
        // tracks the latest one.
        responseJob?.cancel()

        responseJob = scope.launch {
            // Saving happens before the submit call, so the store keeps the answer even when
            // execute throws.
            updater.updateResponse(RideQuestionResponse(response, id, status))

            try {
                executor.execute(id, status, response)
                // The whole scope is cancelled, including its parent job, whether the submission
                // succeeds or fails.
                scope.cancel()
            } catch (t: Throwable) {
                t.printStackTrace()
                scope.cancel()
            }
        }

    }


}
