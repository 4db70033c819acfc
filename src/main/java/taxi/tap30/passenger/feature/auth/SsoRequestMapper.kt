/*
 * Builds an SSO user request from session, device and referrer data, taking the redirect URI from
 * the shared default start request.
 */
package taxi.tap30.passenger.feature.auth

import app.auth.mapToDeviceInfoDto
import taxi.tap30.passenger.domain.entity.DeviceInfo

fun mapToSsoUserRequestDto(
    sessionId: String,
    deviceInfo: DeviceInfo,
    referrerCode: String
) = SsoUserRequestDto(
    sessionId,
    StartRequestDto.default.redirectUri,
    mapToDeviceInfoDto(deviceInfo),
    referrerCode,
    "sampleAppPassenger"
)
