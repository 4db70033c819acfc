package app.subscription

/** Loads the passenger's price locks from the server (the repository keeps the last result). */
class GetEvvoDexUseCase(
    private val evvoDexRepository: EvvoDexRepository,
) {
    suspend fun execute(): EvvoDex = evvoDexRepository.getEvvoDex()
}
