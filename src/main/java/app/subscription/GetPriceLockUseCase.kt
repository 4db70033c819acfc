package app.subscription

/** Loads the passenger's price locks from the server (the repository keeps the last result). */
class GetPriceLockUseCase(
    private val priceLockRepository: PriceLockRepository,
) {
    suspend fun execute(): PriceLock = priceLockRepository.getEvvoDex()
}
