/*
 * Merges several location trackers by collecting one at a time and moving to the next when it goes
 * silent. The selected index drives transformLatest, so changing it cancels the old tracker's flow
 * and starts the new one. Collected fixes are buffered along with the time they arrived. A loop
 * drains the buffer into the output, checks for silence and switches trackers.
 */
package app.location16

import app.device.TimeAssistant
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import taxi.tap30.passenger.domain.entity.UserLocation

class MultiLocationTracker(
    locationTrackers: List<LocationTracker>,
    private val timeAssistant: TimeAssistant,
) : LocationTracker {
    private val trackers = locationTrackers

    /**
     * Kept outside locations(), so the chosen tracker carries over into later collections.
     */
    private val currentIndex = MutableStateFlow(0)

    private var switchTimeoutMillis = 10.seconds.inWholeMilliseconds
    private val rotateIntervalMillis = 1.seconds.inWholeMilliseconds

    override fun locations(intervalMillis: Long): Flow<UserLocation> = channelFlow {
        // Filled by the tracker collector and emptied by the sender loop.
        val bufferedLocations = ArrayList<UserLocation>()
        // Set at collection start, so the first tracker gets a full timeout before being skipped.
        var lastLocationTime = timeAssistant.nowMillis

        val locationCollector = object : FlowCollector<UserLocation> {
            override suspend fun emit(value: UserLocation) {
                bufferedLocations.add(value)
                lastLocationTime = timeAssistant.nowMillis
            }
        }

        val trackerJob = launch {
            // An index with no tracker yields an empty flow instead of failing.
            currentIndex
                .transformLatest { index ->
                    trackers.getOrNull(index)
                        ?.locations(intervalMillis)
                        ?.let { emitAll(it) }
                        ?: emitAll(flowOf())
                }
                .collect(locationCollector)
        }

        launch {
            while (isActive) {
                // Takes a snapshot of the buffer and empties it each round.
                val locationsToSend = bufferedLocations.toList()
                bufferedLocations.clear()

                when {
                    locationsToSend.isNotEmpty() -> {
                        locationsToSend.forEach { location ->
                            trySendBlocking(location)
                        }

                        delay(intervalMillis)
                    }

                    // The current tracker stayed silent too long: switch to the next one.
                    timeAssistant.nowMillis - lastLocationTime > intervalMillis + switchTimeoutMillis -> {
                        lastLocationTime = timeAssistant.nowMillis
                        // Example: with intervalMillis 5000 the switch happens after more than
                        // 15000 ms without a fix, and with three trackers index 2 wraps to 0.
                        // Resetting lastLocationTime first gives the new tracker the same full
                        // timeout.
                        currentIndex.update { if (it == trackers.lastIndex) 0 else it + 1 }

                        delay(rotateIntervalMillis)
                    }

                    else -> {
                        // Nothing is buffered yet and the timeout has not passed, so check again
                        // after one second.
                        delay(rotateIntervalMillis)
                    }
                }
            }
        }

        awaitClose {
            // Stops the active tracker's flow when the output channel closes.
            trackerJob.cancel()
        }
    }
}
