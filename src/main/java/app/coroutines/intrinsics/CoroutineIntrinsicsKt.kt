// The continuation base classes and debug probes used here are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

// Wraps the completion in a continuation that passes its result through unchanged.
internal fun <T> Continuation<T>.interceptContinuation(): Continuation<T> {
    // RestrictedContinuationImpl requires its completion's context to be EmptyCoroutineContext, so
    // only that case uses ImmediateCompletion. Every other context goes through
    // ContextImmediateCompletion, which is based on ContinuationImpl and keeps the context so the
    // frame can be intercepted.
    val context = context
    return if (context === EmptyCoroutineContext) ImmediateCompletion(this as Continuation<Any?>) as Continuation<T>
    else ContextImmediateCompletion(this as Continuation<Any?>, context) as Continuation<T>
}

/**
 * A compiled suspend lambda is a BaseContinuationImpl, and create builds a fresh state machine
 * bound to the completion. Any other implementation of the function type is wrapped in a two-step
 * frame that starts the block on its first resume. In both cases nothing runs until the returned
 * continuation is resumed.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> (suspend () -> T).createCoroutineUnintercepted(
    completion: Continuation<T>,
): Continuation<Unit> {
    // The probe's return value, not the original completion, is what the new coroutine completes
    // into and takes its context from.
    val probed = probeCoroutineCreated(completion)
    if (this is BaseContinuationImpl) return create(probed) as Continuation<Unit>

    val context = probed.context
    return if (context === EmptyCoroutineContext) LambdaCompletion(probed as Continuation<Any?>, this) as Continuation<Unit>
    else ContextLambdaCompletion(probed as Continuation<Any?>, context, this) as Continuation<Unit>
}

/**
 * Works like the receiver-less overload, except that the receiver goes to create or is stored in
 * the wrapper frame for the first resume.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>,
): Continuation<Unit> {
    val probed = probeCoroutineCreated(completion)
    if (this is BaseContinuationImpl) return create(receiver, probed) as Continuation<Unit>

    val context = probed.context
    return if (context === EmptyCoroutineContext) ReceiverLambdaCompletion(probed as Continuation<Any?>, this, receiver) as Continuation<Unit>
    else ContextReceiverLambdaCompletion(probed as Continuation<Any?>, context, this, receiver) as Continuation<Unit>
}

/**
 * Only ContinuationImpl frames can ask their context for an interceptor. Restricted frames and any
 * other continuation are returned unchanged.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Continuation<T>.intercepted(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() as Continuation<T>? ?: this

/**
 * Runs the lambda at once on the calling thread and returns either its value or the suspension
 * marker. The lambda completes into a pass-through frame placed before the probed completion, so a
 * later resume reaches the completion through that frame.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> (suspend () -> T).wrapWithContinuationImpl(completion: Continuation<T>): Any? {
    val newCompletion = probeCoroutineCreated(completion).interceptContinuation()
    return (this as Function1<Continuation<T>, Any?>).invoke(newCompletion)
}

/**
 * The receiver is passed as the first argument, ahead of the continuation.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).wrapWithContinuationImpl(
    receiver: R,
    completion: Continuation<T>,
): Any? {
    val newCompletion = probeCoroutineCreated(completion).interceptContinuation()
    return (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, newCompletion)
}

/**
 * The receiver and then the parameter come before the continuation, which is the argument order
 * the cast to Function3 relies on.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, P, T> (suspend R.(P) -> T).wrapWithContinuationImpl(
    receiver: R,
    param: P,
    completion: Continuation<T>,
): Any? {
    val newCompletion = probeCoroutineCreated(completion).interceptContinuation()
    return (this as Function3<R, P, Continuation<T>, Any?>).invoke(receiver, param, newCompletion)
}

private class LambdaCompletion<T>(
    completion: Continuation<Any?>,
    private val block: suspend () -> T,
) : RestrictedContinuationImpl(completion) {
    // 0: not started, 1: block invoked, 2: completed
    private var label = 0

    /**
     * Label moves to 1 before the block runs, so the block's own later resume of this frame lands
     * in branch 1. Calling getOrThrow first means a coroutine resumed with a failure never starts
     * the block. For example, if the block suspends, invoke returns the suspension marker and this
     * frame waits. When the block finishes with 5, this frame is resumed with 5, branch 1 returns
     * 5 to the completion, and any further resume throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function1<Continuation<Any?>, Any?>).invoke(this)
            }

            1 -> {
                label = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

/**
 * Same two-step frame as LambdaCompletion, but based on ContinuationImpl so a non-empty context is
 * kept and can intercept.
 */
private class ContextLambdaCompletion<T>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend () -> T,
) : ContinuationImpl(completion, context) {
    // 0: not started, 1: block invoked, 2: completed
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function1<Continuation<Any?>, Any?>).invoke(this)
            }

            1 -> {
                label = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

/**
 * Same two-step frame, but the block is invoked with the stored receiver before this frame.
 */
private class ReceiverLambdaCompletion<R, T>(
    completion: Continuation<Any?>,
    private val block: suspend R.() -> T,
    private val receiver: R,
) : RestrictedContinuationImpl(completion) {
    // 0: not started, 1: block invoked, 2: completed
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
            }

            1 -> {
                label = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

/**
 * Receiver variant that keeps a non-empty context.
 */
private class ContextReceiverLambdaCompletion<R, T>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R,
) : ContinuationImpl(completion, context) {
    // 0: not started, 1: block invoked, 2: completed
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                (block as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, this)
            }

            1 -> {
                label = 2
                result.getOrThrow()
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
}

/**
 * Returns a success value unchanged and rethrows a failure, so the base class hands either one on
 * to the completion.
 */
private class ImmediateCompletion(completion: Continuation<Any?>) : RestrictedContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}

/**
 * Same pass-through, for a completion with a non-empty context.
 */
private class ContextImmediateCompletion(
    completion: Continuation<Any?>,
    context: CoroutineContext,
) : ContinuationImpl(completion, context) {
    override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
}
