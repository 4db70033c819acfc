package appinfo

import taxi.tap30.passenger.data.XAgentData

/**
 * Describes this install (version, device, market, session ids) for the X-Agent header and the
 * update checks.
 */
interface AppInfoProvider {
    fun execute(): XAgentData
}
