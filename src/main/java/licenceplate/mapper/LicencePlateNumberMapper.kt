/*
 * Maps each domain LicencePlateNumber variant to the UI LicencePlateType used to draw it.
 * Motorcycle and disabled plates get their own UI types. Free-zone and other plates fall back to a
 * single full-string old plate. The four lettered kinds all share the Standard layout through
 * createLicencePlate.
 */
package licenceplate.mapper

import licenceplate.LicencePlateType
import taxi.tap30.passenger.domain.entity.LicencePlateNumber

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
 * With no else branch, this when must cover every subtype, so a new LicencePlateNumber subtype
 * needs its own branch here.
 */
fun LicencePlateNumber.toUiLicencePlateType(): LicencePlateType = when (this) {

    is LicencePlateNumber.MotorCycle -> LicencePlateType.BikerDriverInfo(
        firstPart = this.firstPart,
        secondPart = this.secondPart,
    )

    is LicencePlateNumber.Disabled -> LicencePlateType.DisabledLicencePlate(
        firstPart = this.firstPart,
        secondPart = this.secondPart,
        provinceCode = this.provinceCode
    )

    is LicencePlateNumber.FreeZone -> {
        // Only plateNumber is carried over, shown as one undivided plate string.
        LicencePlateType.OldLicencePlate(this.plateNumber)
    }

    is LicencePlateNumber.Normal -> {
        createLicencePlate(this.firstPart, this.secondPart, this.provinceCode, this.letter)
    }

    is LicencePlateNumber.Taxi -> {
        createLicencePlate(this.firstPart, this.secondPart, this.provinceCode, this.letter)
    }

    is LicencePlateNumber.PublicTransport -> {
        createLicencePlate(this.firstPart, this.secondPart, this.provinceCode, this.letter)
    }

    is LicencePlateNumber.ThreePartPlateNumber -> {
        createLicencePlate(this.firstPart, this.secondPart, this.provinceCode, this.letter)
    }

    is LicencePlateNumber.Other -> LicencePlateType.OldLicencePlate(fullLicencePlate = this.plateNumber.orEmpty())

}
