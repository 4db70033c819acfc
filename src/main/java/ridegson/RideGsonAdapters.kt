package ridegson

import com.google.gson.GsonBuilder
import org.threeten.bp.LocalDateTime
import taxi.tap30.api.RideTagDto
import taxi.tap30.api.RideReceiptDto.Receipt.ReceiptPaymentMethod
import taxi.tap30.api.gson.driverCallTypeDeserializer
import taxi.tap30.api.gson.localDateTimeDeserializer
import taxi.tap30.api.gson.localDateTimeSerializer
import taxi.tap30.api.gson.messagingDeserializer
import taxi.tap30.api.gson.plateDeserializer
import taxi.tap30.api.gson.plateSerializer
import taxi.tap30.api.gson.receiptPaymentMethodDeserializer
import taxi.tap30.api.gson.rideTagDeserializer
import taxi.tap30.api.gson.rideTagDomainSerializer
import taxi.tap30.api.gson.rideTagDtoDeserializer
import taxi.tap30.api.gson.timeEpochDeserializer
import taxi.tap30.api.gson.timeEpochSerializer
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.RideTag
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

/**
 * Registers the ride (de)serializers of taxi.tap30.api.gson and returns the builder, so calls chain.
 */
fun GsonBuilder.registerRideGsonAdapters(): GsonBuilder = this
    .registerTypeAdapter(RideTag::class.java, rideTagDomainSerializer)
    .registerTypeAdapter(RideTag::class.java, rideTagDeserializer)
    .registerTypeAdapter(RideTagDto::class.java, rideTagDtoDeserializer)
    .registerTypeAdapter(LocalDateTime::class.java, localDateTimeSerializer)
    .registerTypeAdapter(LocalDateTime::class.java, localDateTimeDeserializer)
    .registerTypeAdapter(TimeEpoch::class.java, timeEpochSerializer)
    .registerTypeAdapter(TimeEpoch::class.java, timeEpochDeserializer)
    .registerTypeAdapter(ReceiptPaymentMethod::class.java, receiptPaymentMethodDeserializer)
    .registerTypeAdapter(LicencePlateNumber::class.java, plateSerializer)
    .registerTypeAdapter(LicencePlateNumber::class.java, plateDeserializer)
    .registerTypeAdapter(RideMessagingType::class.java, messagingDeserializer)
    .registerTypeAdapter(DriverCallType::class.java, driverCallTypeDeserializer)
