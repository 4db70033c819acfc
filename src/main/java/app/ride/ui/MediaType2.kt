package app.ride.ui

enum class MediaType {
    IMAGE, LOTTIE;

    companion object {
        /**
         * Matches enum names exactly and case-sensitively; null or unknown values return null.
         */
        fun fromWireValue(value: String?): MediaType? {
            return entries.firstOrNull { it.name == value }
        }
    }
}

/** The name the service-onboarding callers use for this type. */
typealias MediaType2 = MediaType
