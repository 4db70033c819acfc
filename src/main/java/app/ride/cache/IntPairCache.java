/*
 * Specializes ValueCache for a Pair2 of two Integers; it is not final, so it can be subclassed.
 */
package app.ride.cache;

import lang.Pair2;

public class IntPairCache extends ValueCache<Pair2<? extends Integer, ? extends Integer>> {
}
