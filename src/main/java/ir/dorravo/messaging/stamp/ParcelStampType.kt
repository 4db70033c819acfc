package ir.dorravo.messaging.stamp

/** The stamps a parcel can carry; [stampName] is the stamp's key under the parcel's metaData. */
enum class ParcelStampType(val stampName: String) {
    ACQUISITION_INFO_STAMP("acquisitionInfo"),
    CONFIG_STAMP("config"),
    CONNECTION_INFO_STAMP("connectionInfo"),
    DEVICE_INFO_STAMP("deviceInfo"),
    LOCATION_INFO_STAMP("locationInfo"),
    REFERRERS_LIST_STAMP("referrers"),
    REFERRER_INFO_STAMP("referrerInfo"),
    SIM_INFO_STAMP("simInfo"),
    SYSTEM_ATTRIBUTES_STAMP("systemAttributes"),
    USER_INFO_STAMP("userInfo")
}
