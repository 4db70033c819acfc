/*
 * Chooses the rider-to-driver messaging channel for a ride. When new ride communication is on in
 * both the app config and the feature toggle and a messaging config is present, that config's type
 * decides. Otherwise the ride chat config decides, with SMS as the alternative to disabled chat.
 */
package payment.mapping

import app.config4.GetAppConfigUseCase
import app.model.PhoneNumber
import chat.message.ChatRoomId
import taxi.tap30.api.models.numbermask.MessagingConfigDto
import taxi.tap30.passenger.data.featuretoggle.FeatureToggle
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

class RideMessagingMapper(
    private val getAppConfigUseCase: GetAppConfigUseCase
) {
    fun toRideMessagingType(
        chatConfig: RideChatConfig,
        driver: Driver?,
        messagingConfigDto: MessagingConfigDto?
    ): RideMessagingType {
        val isCommunicationEnabled = getAppConfigUseCase.execute().value?.newRideCommunication?.enable == true &&
            FeatureToggle.NewRideCommunication.enabled
        // A missing driver, profile or number still yields a PhoneNumber, built from an empty
        // string, so both Sms branches get a value.
        val driverPhoneNumber = driver?.profile?.phoneNumber?.let { PhoneNumber(it) } ?: PhoneNumber("")
        return if (isCommunicationEnabled && messagingConfigDto != null) {
            // Types are compared as exact strings; anything other than CHAT or SMS maps to None.
            when (messagingConfigDto.type) {
                "CHAT" -> {
                    // CHAT requires chatPayload and its roomId; if either is null, this line
                    // throws a NullPointerException.
                    RideMessagingType.Chat(ChatRoomId(messagingConfigDto.chatPayload!!.roomId!!))
                }
                "SMS" -> {
                    RideMessagingType.Sms(driverPhoneNumber)
                }
                "NONE" -> RideMessagingType.None
                else -> RideMessagingType.None
            }
        } else if (chatConfig.enabled && chatConfig.roomId != null) {
            RideMessagingType.Chat(ChatRoomId(chatConfig.roomId ?: ""))
        } else if (!chatConfig.enabled &&
            chatConfig.smsEnabledAsAlternative == true
        ) {
            RideMessagingType.Sms(driverPhoneNumber)
        } else {
            RideMessagingType.None
        }
    }
}
