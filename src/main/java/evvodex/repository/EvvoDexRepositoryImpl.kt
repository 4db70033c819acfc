package evvodex.repository

import app.subscription.Location
import app.subscription.EvvoDex
import app.subscription.EvvoDexRepository
import app.subscription.Subscription
import evvodex.api.EvvoDexApi
import evvodex.mapper.toDomain
import evvodex.mapper.toDto
import taxi.tap30.passenger.feature.evvodex.data.dto.ConfirmSubscriptionRequestDto
import taxi.tap30.passenger.feature.evvodex.data.dto.PreviewRequestDto

class EvvoDexRepositoryImpl(private val evvoDexApi: EvvoDexApi) : EvvoDexRepository {

    /**
     * Null until the first successful fetch, and again after clearCache().
     */
    private var cachedEvvoDex: EvvoDex? = null

    override suspend fun getEvvoDex(): EvvoDex {
        // Each successful fetch replaces the cache. If the call throws, the previous value stays.
        return evvoDexApi.getEvvoDex().toDomain().also { evvoDex ->
            cachedEvvoDex = evvoDex
        }
    }

    override fun getCachedEvvoDex(): EvvoDex? {
        return cachedEvvoDex
    }

    override fun clearCache() {
        cachedEvvoDex = null
    }

    override suspend fun reverseGeocoding(location: Location): String? {
        // Returns null when the response has no place.
        return evvoDexApi.searchNearby(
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
        return evvoDexApi.getSubscriptionPreview(
            PreviewRequestDto(
                origin = origin.toDto(),
                destination = destination.toDto(),
                startHour = subscriptionFee
            )
        ).toDomain()
    }

    override suspend fun confirmSubscription(subscriptionId: String) {
        val response = evvoDexApi.confirmSubscription(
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
