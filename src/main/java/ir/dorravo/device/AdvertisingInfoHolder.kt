/*
 * Pairs a context with an advertising info value that starts as null.
 */
package ir.dorravo.device

import android.content.Context
import ir.dorravo.utils.common.AdvertisingInfo

class AdvertisingInfoHolder(internal val context: Context) {
    internal var advertisingInfo: AdvertisingInfo? = null
}
