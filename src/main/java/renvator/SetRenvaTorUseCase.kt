package renvator

interface SetRenvaTorUseCase {
    suspend fun setRenvaTor(renvaTor: RenvaTor)
}
