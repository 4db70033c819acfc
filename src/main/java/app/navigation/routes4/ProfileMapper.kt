/*
 * Converts profiles field by field in both directions between the datastore Profile and the domain
 * Profile. Only emailVerified changes on the way: a null value becomes true when writing to the
 * datastore form, so a round trip does not give back null.
 */
package app.navigation.routes4

import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.Profile as PassengerProfile

fun Profile.toProfileEntity(): PassengerProfile {
    return PassengerProfile(
        firstName = firstName,
        lastName = lastName,
        profilePictureUrl = profilePictureUrl,
        phoneNumber = phoneNumber,
        email = email,
        hearingImpaired = hearingImpaired,
        visionImpaired = visionImpaired,
        inWheelchair = inWheelchair,
        emailVerified = emailVerified,
        ssnVerificationStatus = ssnVerificationStatus,
    )
}

fun PassengerProfile.toProfileDataStore(): Profile {
    return Profile(
        firstName = firstName,
        lastName = lastName,
        profilePictureUrl = profilePictureUrl,
        phoneNumber = phoneNumber,
        email = email,
        hearingImpaired = hearingImpaired,
        visionImpaired = visionImpaired,
        inWheelchair = inWheelchair,
        emailVerified = emailVerified ?: true,
        ssnVerificationStatus = ssnVerificationStatus,
    )
}
