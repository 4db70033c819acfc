package metadata

import taxi.tap30.passenger.domain.entity.Gateway
import taxi.tap30.passenger.domain.entity.SelectLocationType
import taxi.tap30.passenger.domain.entity.RidePreviewRequestMetadata

/**
 * Builds the metadata sent with a ride preview request for the given gateway, or null when that
 * gateway sends none.
 */
interface MetadataBuilder {
    fun execute(gateway: Gateway, selectLocationType: SelectLocationType?): RidePreviewRequestMetadata?
}
