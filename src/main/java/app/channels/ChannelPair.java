/*
 * Combines a coroutine scope and a send channel in one type, so code running in the scope can send
 * on it directly; getChannel returns the channel those sends go to. The other members restate
 * inherited SendChannel and CoroutineScope methods, with send in suspend form and trySend under a
 * mangled name.
 */
package app.channels;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.selects.SelectClause2;

/**
 * A coroutine scope that is also a send channel; getChannel returns the channel it sends to.
 */
public interface ChannelPair<E> extends CoroutineScope, SendChannel<E> {

    @Override
    boolean isClosedForSend();

    @Override
    @Deprecated(message = "Deprecated in the favour of 'trySend' method", level = DeprecationLevel.ERROR, replaceWith = @ReplaceWith(expression = "trySend(element).isSuccess",imports = {} ))
    boolean offer(Object element);

    @Override
    SelectClause2 getOnSend();

    @Override
    Object trySend_JP2dKIU(Object element);

    /**
     * Suspend convention: the Continuation resumes the caller when the send completes, and the
     * returned Object may be a suspension marker.
     */
    @Override
    Object send(Object element, Continuation continuation);

    @Override
    boolean close(Throwable throwable);

    @Override
    void invokeOnClose(Function1 function1);

    @Override
    CoroutineContext getCoroutineContext();

    SendChannel<E> getChannel();
}
