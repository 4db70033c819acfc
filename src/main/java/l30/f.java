/*
 * Sorts items in ascending order of the key that the stored selector computes for each one.
 * compareValues ranks a null key before any non-null key.
 */
package l30;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class f<T> implements Comparator {
    public final Function1<T, Comparable<?>> a;

    public f(Function1<? super T, ? extends Comparable<?>> selector) {
        this.a = (Function1<T, Comparable<?>>) (Function1) selector;
    }

    @Override
    public final int compare(Object a, Object b) {
        Function1 selector = this.a;
        // Example: keys 2 and 3 give a negative result, so a sorts first.
        return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
