/*
 * Wraps the cont object as a Waiter, passing invokeOnCancellation's segment and index to it
 * unchanged; the constructor cast narrows the accepted type to the stored one.
 */
package app.channels;

import kotlinx.coroutines.Waiter;
import kotlinx.coroutines.internal.Segment;

public final class ReceiveContinuation<E> implements Waiter {

    public final x40.p_2<ChannelResult<? extends E>> cont;

    public ReceiveContinuation(x40.p_2<? super ChannelResult<? extends E>> cont) {
        this.cont = (x40.p_2<ChannelResult<? extends E>>) cont;
    }

    @Override // kotlinx.coroutines.Waiter
    public void invokeOnCancellation(Segment<?> segment, int i) {
        this.cont.invokeOnCancellation(segment, i);
    }
}
