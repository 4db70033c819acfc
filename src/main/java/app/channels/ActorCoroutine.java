/*
 * Runs an actor's body as a coroutine bound to a message channel: the constructor links it to the
 * parent Job from the context, uncaught failures go to the context's exception handler, and
 * cancelling the coroutine cancels the channel too.
 */
package app.channels;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

/**
 * Channel coroutine used as the scope of an actor.
 */
public class ActorCoroutine<E> extends ChannelCoroutine<E> implements ActorScope<E> {
    public ActorCoroutine(
            CoroutineContext parentContext,
            MessageChannel<E> channel,
            boolean active) {
        super(parentContext, channel, false, active);
        initParentJob(parentContext.get(Job.Key));
    }

    @Override
    public boolean handleJobException(Throwable throwable) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), throwable);
        // Returning true tells the job machinery the failure has been handled.
        return true;
    }

    // Cancels the channel with the cause, wrapping causes that are not cancellations.
    @Override
    public void onCancelling(Throwable th) {
        MessageChannel<E> messageChannel = get_channel();
        CancellationException cef = null;
        if (th != null) {
            CancellationException cef2 = th instanceof CancellationException ? (CancellationException) th : null;
            // Example: an IOException cause becomes a CancellationException whose message, for a
            // plain ActorCoroutine, is "ActorCoroutine was cancelled", with the IOException kept
            // as its cause; a null cause cancels the channel with null.
            cef = cef2 != null ? cef2 : ExceptionsKt.CancellationException(DebugStringsKt.getClassSimpleName(this) + " was cancelled", th);
        }
        messageChannel.cancel(cef);
    }
}
