/*
 * Converts auth domain values into the request DTOs sent to the server, and maps a UserDto back
 * into the domain User. The larger request builders are made from the small mappers. For example,
 * mapToPhoneNumberRequestDto nests the confirmation, credential and device-info mappings.
 * mapToRegisterOrLoginRequestDto combines the credential and OTP option mappings.
 */
package app.auth

import ride.notification.mapToProfile
import taxi.tap30.api.CompleteRegistrationRequestDto
import taxi.tap30.api.ConfirmationDto
import taxi.tap30.api.CredentialDto
import taxi.tap30.api.DeviceInfoDto
import taxi.tap30.api.DeviceTypeDto
import taxi.tap30.api.OTPOptionDto
import taxi.tap30.api.PlatformDto
import taxi.tap30.api.ProfileDto
import taxi.tap30.api.ReferrerDto
import taxi.tap30.api.RegisterOrLoginRequestDto
import taxi.tap30.api.RoleDto
import taxi.tap30.api.UserDto
import taxi.tap30.passenger.domain.entity.DeviceInfo
import taxi.tap30.passenger.domain.entity.OTPOption
import app.model.PhoneNumber
import taxi.tap30.passenger.domain.entity.Profile
import taxi.tap30.passenger.domain.entity.TacInfo
import taxi.tap30.passenger.domain.entity.User
import taxi.tap30.passenger.feature.auth.ConfirmPhoneNumberRequestDto
import taxi.tap30.passenger.feature.auth.TacInfoDto

fun mapToCompleteRegistrationRequestDto(profile: Profile) = CompleteRegistrationRequestDto(
    profile = mapToProfileDto(profile)
)

fun mapToConfirmationDto(entity: Confirmation) =
    ConfirmationDto(entity.code)

/**
 * The role is always PASSENGER for credentials built here.
 */
fun mapToCredentialDto(phoneNumber: PhoneNumber) =
    CredentialDto(phoneNumber, RoleDto.PASSENGER)

fun mapToDeviceInfoDto(deviceInfo: DeviceInfo) = DeviceInfoDto(
    platform = mapToPlatformDto(deviceInfo.platform),
    osVersion = deviceInfo.osVersion,
    deviceVendor = deviceInfo.deviceVendor,
    deviceModel = deviceInfo.deviceModel,
    operator = deviceInfo.operator,
    appVersion = deviceInfo.appVersion,
    deviceToken = deviceInfo.deviceToken,
    deviceType = mapToDeviceTypeDto(deviceInfo.deviceType),
    vendorId = deviceInfo.deviceId
)

/**
 * The deviceType argument is ignored, so every input maps to ANDROID.
 */
fun mapToDeviceTypeDto(deviceType: String) = DeviceTypeDto.ANDROID

/**
 * This is an exhaustive when used as a value, so adding an OTPOption value will not compile until
 * it is mapped here.
 */
fun OTPOption.mapToOTPOptionDto() = when (this) {
    OTPOption.SMS -> OTPOptionDto.SMS
    OTPOption.RoboCall -> OTPOptionDto.ROBO_CALL
}

fun mapToPhoneNumberRequestDto(
    phoneNumber: PhoneNumber,
    confirmation: Confirmation,
    deviceInfo: DeviceInfo,
    packageName: String
) = ConfirmPhoneNumberRequestDto(
    confirmation = mapToConfirmationDto(confirmation),
    credential = CredentialDto(phoneNumber),
    deviceInfo = mapToDeviceInfoDto(deviceInfo),
    packageName = packageName
)

/**
 * The platform argument is ignored, so the result is always ANDROID.
 */
fun mapToPlatformDto(platform: String) = PlatformDto.ANDROID

fun mapToProfileDto(profile: Profile) = ProfileDto(
    firstName = profile.firstName,
    lastName = profile.lastName,
    email = profile.email,
    emailVerified = profile.emailVerified,
    phoneNumber = profile.phoneNumber,
    hearingImpaired = profile.hearingImpaired,
    visionImpaired = profile.visionImpaired,
    inWheelchair = profile.inWheelchair,
    profilePictureUrl = profile.profilePictureUrl,
    ssnVerificationStatus = profile.ssnVerificationStatus.name
)

fun mapToReferrerDto(entity: Referrer) = ReferrerDto(
    entity.referrerCode
)

fun mapToRegisterOrLoginRequestDto(phoneNumber: PhoneNumber, OTPOption: OTPOption) =
    RegisterOrLoginRequestDto(
        credential = mapToCredentialDto(phoneNumber),
        OTPOption = OTPOption.mapToOTPOptionDto()
    )

/**
 * A null DTO gives a null TacInfo; otherwise only its url is kept.
 */
fun mapToTacInfo(dto: TacInfoDto?) = dto?.let { TacInfo(it.url) }

fun mapToUser(userDto: UserDto) = User(
    id = userDto.id,
    referralCode = userDto.referralCode,
    profile = userDto.profile?.let { mapToProfile(it) },
    registered = userDto.registered
)

/**
 * An overload that builds TacInfo from a raw url string; null in gives null out.
 */
fun mapToTacInfo(s: String?) = s?.let { TacInfo(it) }
