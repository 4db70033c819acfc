/*
 * Kotlin Function type with eight generic parameters, P1 to P8, and result R.
 */
package z30;

import kotlin.Function;

public interface s_2<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6, P7 p7, P8 p8);
}
