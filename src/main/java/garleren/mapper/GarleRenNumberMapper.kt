package garleren.mapper

import licenceplate.LicencePlateType
import taxi.tap30.passenger.domain.entity.GarleRenNumber

/**
 * A null letter is stored as an empty letter, so Standard always gets a non-null string.
 */
private fun createLicencePlate(
    firstPart: String,
    secondPart: String,
    provinceCode: String,
    letter: String?,
) = LicencePlateType.Standard(
    firstPart = firstPart,
    secondPart = secondPart,
    provinceCode = provinceCode,
    letter = letter.orEmpty()
)

/**
 * Normal, Taxi, PublicTransport and ThreePartPlateNumber all share the Standard layout. FreeZone
 * and Other show one plate string instead.
 */
fun GarleRenNumber.toUiLicencePlateType(): LicencePlateType = when (this) {

    is GarleRenNumber.MotorCycle -> LicencePlateType.BikerDriverInfo(
        firstPart = this.firstPart,
        secondPart = this.secondPart,
    )

    is GarleRenNumber.Disabled -> LicencePlateType.DisabledLicencePlate(
        firstPart = this.firstPart,
        secondPart = this.secondPart,
        provinceCode = this.provinceCode
    )

    is GarleRenNumber.FreeZone -> {
        LicencePlateType.OldLicencePlate(this.plateNumber)
    }

    is GarleRenNumber.Normal -> {
        createLicencePlate(this.firstPart, this.secondPart, this.provinceCode, this.letter)
    }

    is GarleRenNumber.Taxi -> {
        createLicencePlate(this.firstPart, this.secondPart, this.provinceCode, this.letter)
    }

    is GarleRenNumber.PublicTransport -> {
        createLicencePlate(this.firstPart, this.secondPart, this.provinceCode, this.letter)
    }

    is GarleRenNumber.ThreePartPlateNumber -> {
        createLicencePlate(this.firstPart, this.secondPart, this.provinceCode, this.letter)
    }

    is GarleRenNumber.Other -> LicencePlateType.OldLicencePlate(fullLicencePlate = this.plateNumber.orEmpty())

}
