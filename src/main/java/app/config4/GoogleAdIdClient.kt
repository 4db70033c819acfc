/*
 * Fetches the advertising ID with a blocking Play services call; any failure propagates to the
 * caller.
 */
package app.config4

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class GoogleAdIdClient(private val context: Context) {
    operator fun invoke(): String? {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        return info.id
    }
}
