/*
 * Runs a suspend block on the calling thread without dispatching it, either as the body of a
 * ScopeCoroutine or as a new coroutine with a given completion. undispatchedResult calls the block
 * with the scope coroutine as its continuation, turns a thrown error into CompletedExceptionally,
 * and completes the coroutine once. It then returns the value, rethrows a failure, or returns
 * COROUTINE_SUSPENDED while the block or its children are still running. The two
 * startUndispatchedOrReturn variants differ only in whether a timeout of this same coroutine is
 * rethrown. startCoroutineUndispatched instead hands every outcome to its completion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.wrapWithContinuationImpl
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Completes [this] coroutine with the cause of [exception] and rethrows that cause.
 */
internal fun ScopeCoroutine<*>.completeWithFailureAndRethrow(exception: DispatchException): Nothing {
  // Records the unwrapped cause as the coroutine's final failure before rethrowing it, so the
  // scope ends completed rather than left active.
  makeCompleting(CompletedExceptionally(exception.cause, handled = false))
  throw exception.cause
}

/** Whether [exception] is anything other than a timeout of this very coroutine. */
internal fun ScopeCoroutine<*>.isForeignException(exception: Throwable): Boolean {
  // Any other exception type is foreign; a timeout is foreign only when it belongs to a different
  // coroutine, compared by identity.
  if (exception !is TimeoutCancellationException) return true
  return exception.coroutine !== this
}

@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.undispatchedResult(
  shouldThrow: Boolean,
  receiver: R,
  block: suspend R.() -> T
): Any? {
  val result: Any? = try {
    // A block that is not a compiled continuation class is wrapped so it can start with this
    // coroutine as its completion; a compiled one is called directly in its (receiver,
    // continuation) form.
    if (block !is BaseContinuationImpl) {
      block.wrapWithContinuationImpl(receiver, this)
    } else {
      (block as Function2<R, Continuation<T>, Any?>).invoke(
        receiver, this
      )
    }
  } catch (e: DispatchException) {
    completeWithFailureAndRethrow(e)
  } catch (t: Throwable) {
    // Other failures become a completion state, so they pass through makeCompletingOnce like a
    // normal result.
    CompletedExceptionally(t, handled = false)
  }
  // The block suspended and will resume this coroutine itself later, so the caller must suspend
  // too.
  if (result === COROUTINE_SUSPENDED) {
    return COROUTINE_SUSPENDED
  }
  val resultOnce = makeCompletingOnce(result)
  // The result is stored, but children are still running and the coroutine finishes later.
  if (resultOnce === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
  afterCompletionUndispatched()
  return if (resultOnce is CompletedExceptionally) {
    // With shouldThrow, every recorded failure is rethrown, including a timeout of this coroutine.
    if (shouldThrow) throw resultOnce.cause
    else if (isForeignException(resultOnce.cause)) {
      throw resultOnce.cause
    } else {
      // A timeout of this coroutine: rethrow the block's own failure, otherwise keep its result.
      if (result is CompletedExceptionally) throw result.cause
      else result
    }
  } else {
    resultOnce.unboxState()
  }
}

@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
  receiver: R,
  completion: Continuation<T>
) {
  // The completion as returned by the debug probe; every later step uses this continuation.
  val probeCompletion = probeCoroutineCreated(completion)
  val outcome: Any? = try {
    val context = probeCompletion.context
    // Thread context elements apply only during the block's synchronous first part and are
    // restored in finally, even when it throws.
    val oldValue = updateThreadContext(context, null)
    try {
      probeCoroutineResumed(probeCompletion)
      if (this !is BaseContinuationImpl) {
        wrapWithContinuationImpl(receiver, probeCompletion)
      } else {
        (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, probeCompletion)
      }
    } finally {
      restoreThreadContext(context, oldValue)
    }
  } catch (e: Throwable) {
    // A thrown error goes to the completion instead of the caller, with a DispatchException
    // unwrapped to its cause.
    probeCompletion.resumeWithException(
      if (e is DispatchException) e.cause else e
    )
    return
  }
  // Only an immediate result resumes the completion here; a suspended block resumes it itself
  // later.
  if (outcome !== COROUTINE_SUSPENDED) probeCompletion.resume(outcome as T)
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(
  receiver: R,
  block: suspend R.() -> T
): Any? {
  return undispatchedResult(true, receiver, block)
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(
  receiver: R,
  block: suspend R.() -> T
): Any? {
  // On this coroutine's own timeout, the block's normal value is still returned and only the
  // block's own failure is rethrown.
  return undispatchedResult(false, receiver, block)
}
