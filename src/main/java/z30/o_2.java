/*
 * Kotlin Function type with three generic parameters, P1 to P3, and result R.
 */
package z30;

import kotlin.Function;

public interface o_2<P1, P2, P3, R> extends Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
