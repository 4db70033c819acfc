package ir.dorravo.referrer

/** The app stores whose install referrer the SDK captures. */
enum class DeviceStoreSourceType { GOOGLE_PLAY, HUAWEI, CAFEBAZAAR }
