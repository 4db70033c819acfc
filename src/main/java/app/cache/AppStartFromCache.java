/*
 * Holds an s_2 pairing an AppStartFrom with a String-to-String map; all behavior comes from
 * BaseCache.
 */
package app.cache;

import java.util.Map;

import l30.s_2;

import taxi.tap30.passenger.domain.entity.AppStartFrom;

public final class AppStartFromCache extends BaseCache<s_2<? extends AppStartFrom, ? extends Map<String, String>>> {
}
