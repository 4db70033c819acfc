/*
 * Keeps the latest full-page and short reminders in two state flows that stay null until a refresh
 * succeeds. refresh waits for the user auth status to get past init, then fetches once and retries
 * once. It maps that single response into both flows, returns other errors as a failed Result and
 * rethrows cancellation. submitAction sends an action to the given URL by GET or POST and maps the
 * reply to a domain result.
 */
package app.data.repository

import auth.status.UserDataStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import payment.mapping.toDomain
import java.util.concurrent.CancellationException
import taxi.tap30.api.FullPageReminderResponseDto
import taxi.tap30.api.toFullReminder
import taxi.tap30.api.toReminder
import taxi.tap30.passenger.domain.entity.FullReminder
import taxi.tap30.passenger.domain.entity.Reminder
import taxi.tap30.passenger.domain.entity.bnpl.BnplActionResult
import wallet.api.BnplActionApi

class BNPLReminderRepositoryImpl(
    private val api: BnplActionApi,
    private val userDataStore: UserDataStore,
) : ReminderRepository {

    private val fullReminderState = MutableStateFlow<FullReminder?>(null)
    private val reminderState = MutableStateFlow<Reminder?>(null)

    override fun fullPageReminder(): Flow<FullReminder?> =
        fullReminderState.asStateFlow()

    override fun reminder(): Flow<Reminder?> =
        reminderState.asStateFlow()

    override suspend fun refresh(): Result<Unit> =
        try {
            // Suspends until a status past init is emitted, so the fetch never runs before auth
            // state is known.
            userDataStore.userAuthStatusStream
                .filter { it.isPastInit() }
                .first()
            // Fetches the reminder, trying up to `count` times with `delayMillis` between attempts.
            val count = 2
            val delayMillis = 1000L
            var error: Exception? = null
            var counter = 0
            var response: FullPageReminderResponseDto
            // With count 2: the first failure sets counter to 1 and waits 1000 ms, and the second
            // failure sets it to 2 and rethrows. At most two calls and one delay happen.
            while (true) {
                if (counter >= count) {
                    throw error!!
                }
                try {
                    response = api.getFullPageReminder()
                    break
                } catch (e: Exception) {
                    error = e
                    counter++
                    if (count <= counter) {
                        throw e
                    }
                    delay(delayMillis)
                }
            }
            // Both flows are set from the same response, so after one refresh they describe the
            // same data.
            response.apply {
                fullReminderState.value = this.toFullReminder()
                reminderState.value = this.toReminder()
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Rethrown before the general catch so that cancelling the caller's coroutine is not
            // turned into a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun submitAction(
        actionId: String,
        method: String,
    ): BnplActionResult {
        // The match on method ignores case, so "get" also selects GET, and every other value, even
        // blank, sends a POST.
        val response = when {
            method.equals("GET", ignoreCase = true) -> {
                api.submitActionGet(url = actionId)
            }

            else -> {
                // The POST always carries the JSON body "{}".
                api.submitActionPost(
                    url = actionId,
                    requestBody = EMPTY_BODY.toRequestBody("application/json".toMediaType())
                )
            }
        }
        return response.data.toDomain()
    }

    companion object {
        private const val EMPTY_BODY = "{}"
    }
}
