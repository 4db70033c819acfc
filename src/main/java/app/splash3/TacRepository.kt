package app.splash3

import kotlinx.coroutines.flow.Flow

/**
 * Terms-and-conditions approval: accepting a version on the server, and the stream of approved
 * versions that makes the splash retry its init.
 */
interface TacRepository {

    suspend fun acceptTac(tacId: Int)

    fun changeTacStatus(tacId: Int)

    fun tacStatusChanges(): Flow<Int>
}
