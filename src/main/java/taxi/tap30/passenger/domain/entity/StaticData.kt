/*
 * Immutable holder for a call-center number, a server time and a URL.
 */
package taxi.tap30.passenger.domain.entity

data class StaticData(val callCenterNumber: String,
                      val serverTime: Long,
                      val tavanyabUrl: String)
