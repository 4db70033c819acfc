/*
 * Non-final, unlike its siblings: holds an s_2 of two Integers via BaseCache.
 */
package app.cache;

import l30.s_2;

public class IntegerPairCache extends BaseCache<s_2<? extends Integer, ? extends Integer>> {
}
