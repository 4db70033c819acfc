/*
 * j0_2 subclass passing context and uCont to super, whose childCancelled always returns false.
 */
package t40;

import x40.j0_2;

public final class y2_2<T> extends j0_2<T> {
    public y2_2(n30.j_2 context, n30.f<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
