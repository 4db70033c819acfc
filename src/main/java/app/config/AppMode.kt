/*
 * Maps each map mode variant to its matching ride type and drops the API key carried by the
 * default pro modes.
 */
package app.config

import app.auth2.RideType

fun MapMode.toAppMode(): RideType {
    // The when covers the whole sealed hierarchy, so a new MapMode subclass will not compile until
    // it is mapped here.
    return when (this) {
        is MapMode.Normal -> RideType.Normal
        is MapMode.ProMode.RemoteMode.Default -> RideType.ProRemoteDefault
        is MapMode.ProMode.RemoteMode.Custom -> RideType.ProRemoteCustom
        is MapMode.ProMode.LocalMode.Default -> RideType.ProLocalDefault
        is MapMode.ProMode.LocalMode.Custom -> RideType.ProLocalCustom
    }
}
