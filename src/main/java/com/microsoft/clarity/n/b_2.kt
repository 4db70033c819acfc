/*
 * Exception callback that records a retry outcome in the shared result holder.
 */
package com.microsoft.clarity.n

import androidx.work.ListenableWorker
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class b_2(
    val a: Ref.ObjectRef<ListenableWorker.Result>,
    val b: BaseWorker
) : Lambda<Unit>(1), Function1<Exception, Unit> {
    override fun invoke(exc: Exception) {
        a.element = ListenableWorker.Result.retry()
        // The holder is set before b.a receives the exception, so a throw there still leaves retry
        // recorded.
        b.a(exc)
    }
}
