package t40;

import h30.l0_2;

public final class w2_2 implements Runnable {
    public final m0_2 dispatcher;
    public final n<l0_2> continuation;

    public w2_2(m0_2 dispatcher, n<? super l0_2> continuation) {
        this.dispatcher = dispatcher;
        this.continuation = (n<l0_2>) continuation;
    }

    /**
     * Every run hands l0_2.INSTANCE and the stored dispatcher to the same continuation.
     */
    @Override
    public void run() {
        this.continuation.resumeUndispatched(this.dispatcher, l0_2.INSTANCE);
    }
}
