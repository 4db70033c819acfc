package t40;

import kotlin.Unit;

public final class v2_2 extends i2_2 {
    public final n30.f<Unit> continuation;

    public v2_2(n30.f<? super Unit> continuation) {
        this.continuation = (n30.f<Unit>) continuation;
    }

    @Override
    public boolean getOnCancelling() {
        return false;
    }

    /**
     * The cause is ignored: the continuation always resumes normally with Unit.INSTANCE, even
     * after failure.
     */
    @Override
    public void invoke(Throwable t) {
        n30.f<Unit> continuation = this.continuation;
        h30.u.a_2 companion = h30.u.Companion;
        continuation.resumeWith(h30.u.constructor_impl(Unit.INSTANCE));
    }
}
