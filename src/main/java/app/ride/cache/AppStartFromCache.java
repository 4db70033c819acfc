package app.ride.cache;

import lang.Pair2;

import java.util.Map;

import taxi.tap30.passenger.domain.entity.AppStartFrom;

/**
 * Caches an AppStartFrom paired with a string-to-string map.
 */
public final class AppStartFromCache extends ValueCache<Pair2<? extends AppStartFrom, ? extends Map<String, String>>> {
}
