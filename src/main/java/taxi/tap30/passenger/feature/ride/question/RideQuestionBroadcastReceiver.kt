/*
 * Handles a broadcast that carries a rider's answer to a ride question. It records the answer in
 * the shared question state, then sends it through the respond use case on a background coroutine
 * that belongs to this receiver's own scope.
 */
package taxi.tap30.passenger.feature.ride.question

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import questiondata.QuestionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ridequestion.QuestionResponse
import ridequestion.QuestionState
import ridequestion.RespondUseCase
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

public class RideQuestionBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    private val respondUseCase by inject<RespondUseCase>()
    private val questionRepository by inject<QuestionRepository>()
    private val questionState by inject<QuestionState>()
    private var job: Job? = null
    private val scopeJob = Job()
    private val scope = CoroutineScope(Dispatchers.Default + scopeJob)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        // Both the ride id and the status extras must be present; if either is missing, the
        // broadcast is ignored.
        intent.getStringExtra("rideId")?.let { rideId ->
            val rideIdValue = RideId(rideId)
            // valueOf needs the extra to match the name of a RideStatus constant exactly.
            intent.getStringExtra("rideStatus")?.let { rideStatus ->
                val rideStatusValue = RideStatus.valueOf(rideStatus)
                // A missing response extra counts as accepted.
                val answer = intent.getBooleanExtra("response", true)

                // Cancels any earlier send from this receiver instance, so only the latest answer
                // is in flight.
                job?.cancel()
                job = scope.launch {
                    // The state is updated before the use case runs, so it holds the answer even
                    // if sending fails.
                    questionState.updateResponse(
                        QuestionResponse(
                            isAccepted = answer,
                            ride = rideIdValue,
                            rideStatus = rideStatusValue
                        )
                    )

                    try {
                        respondUseCase.execute(
                            rideId = rideIdValue,
                            rideStatus = rideStatusValue,
                            isAccepted = answer
                        )
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                    // Cancelling the scope ends it for good, so this instance launches nothing
                    // afterwards.
                    scope.cancel()
                }
            }
        }
    }
}
