/*
 * Holds one star guide row: title, point count, expiration epoch.
 */
package feature.loyalty.starguide

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class StarGuideUiModel(val title: String, val pointAmount: Int, val pointExpirationDate: TimeEpoch)
