/*
 * Pairs two epoch timestamps as a span; toString labels it DateBetween.
 */
package app.datetime.format

import taxi.tap30.passenger.domain.entity.TimeEpoch

data class TimeRange(val from: TimeEpoch, val to: TimeEpoch) {
    override fun toString(): String = "DateBetween(from=$from, to=$to)"
}
