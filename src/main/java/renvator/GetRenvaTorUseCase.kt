package renvator

import kotlinx.coroutines.flow.Flow

interface GetRenvaTorUseCase {
    fun getRenvaTor(): Flow<RenvaTor>
}
