/*
 * Specializes ValueCache to hold a pair of an AppStartFrom and a map from strings to strings.
 */
package app.ride.cache;

import kotlin.Pair;

import java.util.Map;

import taxi.tap30.passenger.domain.entity.AppStartFrom;

public final class AppStartFromCache extends ValueCache<Pair<? extends AppStartFrom, ? extends Map<String, String>>> {
}
