package app.device

import app.datetime.format.syncDeviceTimeWithServer
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The device clock, with the server time taken as device time plus the stored server difference.
 */
class DeviceTimeAssistant : TimeAssistant {
    override fun getNowMillis(): Long = System.currentTimeMillis()

    override fun getNowSeconds(): Int = (System.currentTimeMillis() / 1000).toInt()

    override fun getServerSyncNowMillis(): Long = syncDeviceTimeWithServer(TimeEpoch(getNowMillis())).value
}
