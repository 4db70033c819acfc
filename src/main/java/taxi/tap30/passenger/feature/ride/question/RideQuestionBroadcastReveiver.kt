/*
 * Handles a broadcast that carries a ride id and a true/false response. It records the response
 * for that ride with status FINISHED, then submits it through the use case in a background
 * coroutine. A new broadcast cancels the previous submission before it launches its own.
 */
package taxi.tap30.passenger.feature.ride.question

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import koin.ext.inject

import kotlin.jvm.internal.a
import s.a.f.q0.p.c0.j_2
import s.a.f.q0.p.c0.l_2
import s.a.f.y0.d

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class RideQuestionBroadcastReveiver : BroadcastReceiver(), KoinComponent {
    val submitRideQuestionUseCase: l_2 by inject()
    val notificationHandler: d by inject()
    private val rideQuestion: a by inject()
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    private var submitJob: Job? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        // Returns without doing any work when the intent or its rideId extra is null.
        val rideId = intent?.getStringExtra("rideId")?.let(::RideId) ?: return
        // A missing response extra counts as true.
        val response = intent.getBooleanExtra("response", true)
        submitJob?.cancel()
        submitJob = scope.launch {
            rideQuestion.updateResponse(j_2(response, rideId, RideStatus.FINISHED))
            // Failures are only printed and are not rethrown.
            kotlin.runCatching { submitRideQuestionUseCase.execute(rideId, response) }
                .onFailure(Throwable::printStackTrace)
            // Cancels the whole scope after the submit attempt, whether it succeeded or failed.
            scope.cancel()
        }
    }
}
