package account3

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

import taxi.tap30.passenger.domain.entity.Profile

interface ProfileSource {
    /**
     * Suspends and completes with Unit. Whether it fetches anything is up to the implementation.
     */
    suspend fun getRemoteProfileIfNeeded()

    fun invoke(): Profile?

    fun profileFlow(): Flow<Profile?>
}
