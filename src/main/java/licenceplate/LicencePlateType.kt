package licenceplate

/**
 * The kinds of plate the app draws, each with the parts it shows. contentDescription reads the
 * parts in the order they are drawn, for accessibility services.
 */
sealed class LicencePlateType {

    abstract val contentDescription: String

    data class Standard(
        val firstPart: String,
        val letter: String,
        val secondPart: String,
        val provinceCode: String,
    ) : LicencePlateType() {
        override val contentDescription: String
            get() = "$firstPart $letter $secondPart $provinceCode"
    }

    data class DisabledLicencePlate(
        val firstPart: String,
        val secondPart: String,
        val provinceCode: String,
    ) : LicencePlateType() {
        override val contentDescription: String
            get() = "$firstPart $secondPart $provinceCode"
    }

    data class BikerDriverInfo(
        val firstPart: String,
        val secondPart: String,
    ) : LicencePlateType() {
        override val contentDescription: String
            get() = "$firstPart $secondPart"
    }

    data class OldLicencePlate(
        val fullLicencePlate: String,
    ) : LicencePlateType() {
        override val contentDescription: String
            get() = fullLicencePlate
    }
}
