/*
 * Clamps an ETA so it is never below one. For example, 0 or -5 become 1.
 */
package calendar;

import kotlin.ranges.RangesKt;

public final class EtaUtils {
   public static final int normalizeEta(int eta) {
      return RangesKt.coerceAtLeast(eta, 1);
   }
}
