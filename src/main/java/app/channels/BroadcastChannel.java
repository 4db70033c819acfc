/*
 * Send-side channel contract in which each openSubscription call opens a new subscription with its
 * own receive channel; sending, closing and cancelling are redeclared send-channel operations. The
 * ERROR-level deprecation makes Kotlin code that references this type fail to compile.
 */
package app.channels;

import java.util.concurrent.CancellationException;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.selects.SelectClause2;

@Deprecated(level = DeprecationLevel.ERROR, message = "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported")
public interface BroadcastChannel<E> extends SendChannel<E> {

    /**
     * Opens a new subscription to this broadcast channel.
     */
    abstract SubscriptionChannel<E> openSubscription();

    /**
     * send takes a Continuation and returns Object, the Kotlin suspend calling convention: the
     * result is either the outcome or a suspension marker.
     */
    abstract Object send(Object element, Continuation continuation);

    abstract Object trySend_JP2dKIU(Object element);

    abstract boolean close(Throwable throwable);

    abstract void cancel(CancellationException cef);

    /**
     * Hidden overload kept only for binary compatibility; Kotlin source cannot call it, so callers
     * use the CancellationException variant.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    abstract boolean cancel(Throwable throwable);

    @Override
    boolean isClosedForSend();

    @Override
    @Deprecated(message = "Deprecated in the favour of 'trySend' method", level = DeprecationLevel.ERROR, replaceWith = @ReplaceWith(expression = "trySend(element).isSuccess",imports = {} ))
    boolean offer(Object element);

    @Override
    void invokeOnClose(Function1 function1);

    @Override
    SelectClause2 getOnSend();
}
