package app.subscription

/** Price locks on the server: load them, preview a new one, confirm it, and name a place. */
interface PriceLockRepository {
    suspend fun getEvvoDex(): PriceLock

    fun getCachedPriceLock(): PriceLock?

    fun clearCache()

    suspend fun reverseGeocoding(location: Location): String?

    suspend fun getSubscriptionPreview(origin: Location, destination: Location, startHour: Float): Subscription

    suspend fun confirmSubscription(subscriptionId: String)
}
