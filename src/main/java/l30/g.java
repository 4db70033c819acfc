/*
 * Sorts items in descending order of a key computed by the selector. Swapping the arguments to
 * compareValues reverses the order, so null keys sort last.
 */
package l30;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class g<T> implements Comparator {
    public final Function1<T, Comparable<?>> a;

    public g(Function1<? super T, ? extends Comparable<?>> selector) {
        this.a = (Function1<T, Comparable<?>>) (Function1) selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        Function1 selector = this.a;
        // Example: keys 2 for a and 3 for b give a positive result, so b sorts first.
        return ComparisonsKt.compareValues((Comparable) selector.invoke(b), (Comparable) selector.invoke(a));
    }
}
