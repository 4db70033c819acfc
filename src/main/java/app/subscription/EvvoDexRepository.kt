package app.subscription

/** Price locks on the server: load them, preview a new one, confirm it, and name a place. */
interface EvvoDexRepository {
    suspend fun getEvvoDex(): EvvoDex

    fun getCachedEvvoDex(): EvvoDex?

    fun clearCache()

    suspend fun reverseGeocoding(location: Location): String?

    suspend fun getSubscriptionPreview(origin: Location, destination: Location, startHour: Float): Subscription

    suspend fun confirmSubscription(subscriptionId: String)
}
