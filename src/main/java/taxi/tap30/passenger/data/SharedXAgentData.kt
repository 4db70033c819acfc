/*
 * Groups sixteen read-only String values in one open class whose every property is open, so a
 * subclass may override any of them.
 */
package taxi.tap30.passenger.data

import androidx.annotation.Keep

/**
 * Not a data class, so equality is by reference with no generated copy or field-wise toString;
 * flags like inBackground and rooted are Strings, so callers pick their text.
 */
@Keep
open class SharedXAgentData (  open val xAgentVersion:String,
                         open val appName:String,
                         open val platForm:String,
                         open val appVersion:String,
                         open val buildString:String,
                         open val osVersion:String,
                         open val locale:String,
                         open val deviceModel:String,
                         open val vendorId:String,
                         open val packageName:String,
                         open val inBackground:String,
                         open val rooted:String,
                         open val market:String,
                         open val currentMMCMNC:String,
                         open val networkType:String,
                         open val telephonyType:String)
