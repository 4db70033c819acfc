/*
 * Builds a DriverInfoUiModel from a Driver by mapping the messaging type to an on/off flag, the
 * call type to a CallMode, and the vehicle's plate number to a GalrotixDriverInfoOptionsType.
 * Subclasses supply execute, which turns a flow of chat-at-onboard availability into a flow of
 * driver models, and they may override isChatAtOnboardAvailable. createDriverInfoUiModel reads
 * that method each time it builds a model. Plate mapping branches on the LicencePlateNumber
 * subtype, and four subtypes share createPlateNumberModel to produce a Standard plate.
 */
package ride.presentation

import app.chatcolors.CallMode
import app.compose.trip.GalrotixDriverInfoOptionsType
import app.compose.trip.TripStatus
import kotlinx.coroutines.flow.StateFlow
import licenceplate.LicencePlateType
import ride.ui.model.DriverInfoUiModel
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.LicencePlateNumber
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

abstract class BaseDriverInfoMapper {
    /**
     * Subclasses decide how the incoming flag flow becomes driver models, and a null value in the
     * resulting flow is allowed.
     */
    abstract fun execute(chatAtOnboardAvailable: StateFlow<Boolean>): StateFlow<DriverInfoUiModel?>

    /**
     * Written as an extension on Driver, so profile and vehicle are read from the receiver, and
     * the caller supplies status and call details.
     */
    fun Driver.createDriverInfoUiModel(
        status: TripStatus,
        rideMessagingType: RideMessagingType,
        driverCallType: DriverCallType,
        showMincedCallNumber: Boolean
    ): DriverInfoUiModel {
        // Chat and Sms are matched by type, so any data they carry is ignored here; only None
        // turns messaging off.
        val isMessagingEnabled = when (rideMessagingType) {
            is RideMessagingType.Chat,
            is RideMessagingType.Sms -> true
            RideMessagingType.None -> false
        }

        // Only Secure uses showMincedCallNumber, which it passes into CallMode.Secure; Direct and
        // None ignore the flag.
        val callType = when (driverCallType) {
            DriverCallType.Direct -> CallMode.Direct
            is DriverCallType.None -> CallMode.None
            DriverCallType.Secure -> CallMode.Secure(showMincedCallNumber)
        }
        // The first six arguments are positional, so their order must match the DriverInfoUiModel
        // constructor; the chat flag comes from the overridable isChatAtOnboardAvailable, not from
        // execute's flow.
        return DriverInfoUiModel(
            profile.getFullName(),
            profile.pictureUrl,
            mapPlateNumber(vehicle),
            status,
            callType,
            isMessagingEnabled,
            isChatAtOnBoardAvailable = isChatAtOnboardAvailable()
        )
    }

    /**
     * Defaults to false, so the chat flag is false unless a subclass overrides this.
     */
    open fun isChatAtOnboardAvailable() = false

    /**
     * A motorcycle plate becomes Motor, which carries no vehicle model, while every other subtype
     * becomes a Cab that carries fullVehicleModel.
     */
    private fun mapPlateNumber(vehicle: Driver.Vehicle): GalrotixDriverInfoOptionsType {
        return when (vehicle.plateNumber) {
            is LicencePlateNumber.MotorCycle -> {
                // Each branch reads plateNumber again and casts it to the subtype the when has
                // just matched.
                val plateNumber = vehicle.plateNumber as LicencePlateNumber.MotorCycle
                GalrotixDriverInfoOptionsType.Motor(
                    LicencePlateType.BikerDriverInfo(
                        firstPart = plateNumber.firstPart,
                        secondPart = plateNumber.secondPart
                    )
                )
            }

            is LicencePlateNumber.FreeZone -> {
                // A FreeZone plate is passed as one whole string in OldLicencePlate and is not
                // split into parts.
                val plateNumber = vehicle.plateNumber as LicencePlateNumber.FreeZone
                GalrotixDriverInfoOptionsType.Cab(
                    vehicle.fullVehicleModel,
                    LicencePlateType.OldLicencePlate(
                        fullLicencePlate = plateNumber.plateNumber
                    )
                )
            }

            is LicencePlateNumber.Other -> {
                // The plate string on Other may be null and then becomes an empty string.
                val plateNumber = vehicle.plateNumber as LicencePlateNumber.Other
                GalrotixDriverInfoOptionsType.Cab(
                    vehicle.fullVehicleModel,
                    LicencePlateType.OldLicencePlate(
                        fullLicencePlate = plateNumber.plateNumber
                            ?: ""
                    )
                )
            }

            is LicencePlateNumber.Disabled -> {
                // A Disabled plate keeps two parts and a province code, but it has no letter.
                val plateNumber = vehicle.plateNumber as LicencePlateNumber.Disabled
                GalrotixDriverInfoOptionsType.Cab(
                    vehicle.fullVehicleModel,
                    LicencePlateType.DisabledLicencePlate(
                        firstPart = plateNumber.firstPart,
                        secondPart = plateNumber.secondPart,
                        provinceCode = plateNumber.provinceCode
                    )
                )
            }

            is LicencePlateNumber.Normal -> {
                val plateNumber = vehicle.plateNumber as LicencePlateNumber.Normal
                // Normal, ThreePartPlateNumber, PublicTransport and Taxi all end up in the same
                // Standard layout, so changing createPlateNumberModel changes all four.
                createPlateNumberModel(
                    carInfo = vehicle.fullVehicleModel,
                    firstPart = plateNumber.firstPart,
                    secondPart = plateNumber.secondPart,
                    provinceCode = plateNumber.provinceCode,
                    letter = plateNumber.letter
                )
            }

            is LicencePlateNumber.ThreePartPlateNumber -> {
                val plateNumber = vehicle.plateNumber as LicencePlateNumber.ThreePartPlateNumber
                createPlateNumberModel(
                    carInfo = vehicle.fullVehicleModel,
                    firstPart = plateNumber.firstPart,
                    secondPart = plateNumber.secondPart,
                    provinceCode = plateNumber.provinceCode,
                    letter = plateNumber.letter
                )
            }

            is LicencePlateNumber.PublicTransport -> {
                val plateNumber = vehicle.plateNumber as LicencePlateNumber.PublicTransport
                // These positional arguments follow the parameter order carInfo, firstPart,
                // secondPart, provinceCode, letter, so that order must be kept.
                createPlateNumberModel(
                    vehicle.fullVehicleModel,
                    plateNumber.firstPart,
                    plateNumber.secondPart,
                    plateNumber.provinceCode,
                    plateNumber.letter
                )
            }

            is LicencePlateNumber.Taxi -> {
                val plateNumber = vehicle.plateNumber as LicencePlateNumber.Taxi
                createPlateNumberModel(
                    vehicle.fullVehicleModel,
                    plateNumber.firstPart,
                    plateNumber.secondPart,
                    plateNumber.provinceCode,
                    plateNumber.letter
                )
            }
        }
    }

    /**
     * A null carInfo or letter becomes an empty string; for example, letter null with firstPart
     * "12" yields a Standard plate with letter "".
     */
    private fun createPlateNumberModel(
        carInfo: String?,
        firstPart: String,
        secondPart: String,
        provinceCode: String,
        letter: String?
    ): GalrotixDriverInfoOptionsType.Cab {
        return GalrotixDriverInfoOptionsType.Cab(
            carInfo ?: "",
            LicencePlateType.Standard(
                firstPart = firstPart,
                letter = letter ?: "",
                secondPart = secondPart,
                provinceCode = provinceCode
            )
        )
    }
}
