/*
 * Maps the domain ReferralData to the datastore Referral by copying each passenger referral field
 * one-to-one under a shorter name.
 */
package app.splash

import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.ReferralData

fun ReferralData.toReferralDataStore() = Referral(
    title = passengerReferralTitle,
    message = passengerReferralMessage,
    imageText = passengerReferralImageText,
    passengerShareMessage = passengerShareReferralMessage,
    isShowInNotification = passengerReferralShowInNotification
)
