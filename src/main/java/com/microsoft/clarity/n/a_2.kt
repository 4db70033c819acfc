/*
 * Callback that stores a worker outcome in the shared result holder, failing once attempts run
 * out.
 */
package com.microsoft.clarity.n

import androidx.work.ListenableWorker
import com.microsoft.clarity.workers.BaseWorker
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

internal class a_2(
    val a: Ref.ObjectRef<ListenableWorker.Result>,
    val b: BaseWorker
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Attempt count starts at zero, so count 3 gives 4 > 3 and fails; otherwise b.a() decides.
        a.element = if (b.runAttemptCount + 1 > 3) ListenableWorker.Result.failure() else b.a()
    }
}
