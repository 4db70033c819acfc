/*
 * Kotlin Function type with two generic parameters, P1 and P2, and result R.
 */
package z30;

import kotlin.Function;

public interface n<P1, P2, R> extends Function<R> {
    R invoke(P1 p1, P2 p2);

}
