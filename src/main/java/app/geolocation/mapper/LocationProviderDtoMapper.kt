package app.geolocation.mapper

import taxi.tap30.passenger.domain.entity.LocationProviderType
import taxi.tap30.passenger.geolocation.api.dto.geolocate.LocationProviderDto

/** Each provider type maps to its namesake on the wire; an unknown provider is sent as unspecified. */
fun LocationProviderType?.toLocationProviderDto(): LocationProviderDto = when (this) {
    LocationProviderType.ANDROID -> LocationProviderDto.LOCATION_PROVIDER_ANDROID
    LocationProviderType.FUSED -> LocationProviderDto.LOCATION_PROVIDER_FUSED
    LocationProviderType.NETWORK -> LocationProviderDto.LOCATION_PROVIDER_NETWORK
    LocationProviderType.IN_HOUSE_NETWORK -> LocationProviderDto.LOCATION_PROVIDER_IN_HOUSE_NETWORK
    LocationProviderType.MAPBOX -> LocationProviderDto.LOCATION_PROVIDER_MAP_BOX
    null -> LocationProviderDto.LOCATION_PROVIDER_UNSPECIFIED
}
