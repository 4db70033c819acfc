package t40;

import kotlin.Unit;

public final class w2_2 implements Runnable {
    public final m0_2 dispatcher;
    public final n<Unit> continuation;

    public w2_2(m0_2 dispatcher, n<? super Unit> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = (n<Unit>) continuation;
    }

    /**
     * Every run hands Unit.INSTANCE and the stored dispatcher to the same continuation.
     */
    @Override
    public void run() {
        this.continuation.resumeUndispatched(this.dispatcher, Unit.INSTANCE);
    }
}
