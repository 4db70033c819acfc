/*
 * Unit-result subclass of t40.a_2 that passes true as the second super argument. It sends every
 * job exception to handleCoroutineException with its context, then returns true.
 */
package t40;

import kotlin.Unit;

public class x2_2 extends t40.a_2<Unit> {
    public x2_2(n30.j_2 parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    public boolean handleJobException(Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
