package t40;

import h30.l0_2;

public class x2_2 extends t40.a_2<l0_2> {
    public x2_2(n30.j_2 parentContext, boolean active) {
        super(parentContext, true, active);
    }

    /**
     * Hands the failure to the context's exception handler and always returns true.
     */
    @Override
    public boolean handleJobException(Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
