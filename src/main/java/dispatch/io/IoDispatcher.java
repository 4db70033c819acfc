/*
 * Singleton coroutine dispatcher that sends every block to TaskScheduler.INSTANCE, and skips
 * building a limited view when the requested parallelism reaches Tasks.MAX_POOL_SIZE.
 */
package dispatch.io;

import t40.CoroutineDispatcher;

import coroutines.CoroutineContext;

import dispatch.internal.Parallelism;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    @Override // t40.CoroutineDispatcher
    public void dispatch(CoroutineContext context, Runnable block) {
        TaskScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, false);
    }

    @Override // t40.CoroutineDispatcher
    public void dispatchYield(CoroutineContext context, Runnable block) {
        // Same call as dispatch; the only difference is true as the last flag, which makes this
        // the yield variant.
        TaskScheduler.INSTANCE.dispatchWithContext$kotlinx_coroutines_core(block, true, true);
    }

    @Override // t40.CoroutineDispatcher
    public CoroutineDispatcher limitedParallelism(int parallelism, String name) {
        Parallelism.checkParallelism(parallelism);
        // At or above Tasks.MAX_POOL_SIZE, no limited view is created and the result comes from
        // namedOrThis on this dispatcher. Smaller values go to the base class.
        if (parallelism >= Tasks.MAX_POOL_SIZE) {
            return Parallelism.namedOrThis(this, name);
        }
        return super.limitedParallelism(parallelism, name);
    }

    @Override // t40.CoroutineDispatcher
    public String toString() {
        return "Dispatchers.IO";
    }
}
