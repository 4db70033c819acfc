package pricelock.repository

import app.subscription.Location
import app.subscription.PriceLock
import app.subscription.PriceLockRepository
import app.subscription.Subscription
import pricelock.api.PriceLockApi
import pricelock.mapper.toDomain
import pricelock.mapper.toDto
import taxi.tap30.passenger.feature.pricelock.data.dto.ConfirmSubscriptionRequestDto
import taxi.tap30.passenger.feature.pricelock.data.dto.PreviewRequestDto

class PriceLockRepositoryImpl(private val priceLockApi: PriceLockApi) : PriceLockRepository {

    /**
     * Null until the first successful fetch, and again after clearCache().
     */
    private var cachedPriceLock: PriceLock? = null

    override suspend fun getEvvoDex(): PriceLock {
        // Each successful fetch replaces the cache. If the call throws, the previous value stays.
        return priceLockApi.getEvvoDex().toDomain().also { evvoDex ->
            cachedPriceLock = evvoDex
        }
    }

    override fun getCachedPriceLock(): PriceLock? {
        return cachedPriceLock
    }

    override fun clearCache() {
        cachedPriceLock = null
    }

    override suspend fun reverseGeocoding(location: Location): String? {
        // Returns null when the response has no place.
        return priceLockApi.searchNearby(
            lat = location.latitude,
            lng = location.longitude,
            radius = 5_000,
            zoom = 14f
        ).data.place?.localAddress
    }

    override suspend fun getSubscriptionPreview(
        origin: Location,
        destination: Location,
        subscriptionFee: Float
    ): Subscription {
        return priceLockApi.getSubscriptionPreview(
            PreviewRequestDto(
                origin = origin.toDto(),
                destination = destination.toDto(),
                startHour = subscriptionFee
            )
        ).toDomain()
    }

    override suspend fun confirmSubscription(subscriptionId: String) {
        val response = priceLockApi.confirmSubscription(
            ConfirmSubscriptionRequestDto(
                id = subscriptionId
            )
        )

        // A failed confirmation throws with the response message and keeps the cached price lock.
        // Only a successful one clears it, so the next read has to refetch.
        if (!response.isSuccessful) {
            throw RuntimeException(response.message())
        } else {
            clearCache()
        }
    }
}
