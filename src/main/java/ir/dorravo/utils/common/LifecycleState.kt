package ir.dorravo.utils.common

import ir.dorravo.utils.common.rx.PublishRelay
import ir.dorravo.utils.common.rx.justDo

/**
 * LifecycleState is a utility which has one simple task, figure out when a certain task is done and then notify someone about that.
 * It's a simple wrapper around a [PublishRelay].
 */
class LifecycleState {

    private var completed = false
    private val relay = PublishRelay<Boolean>()

    fun complete() {
        // Emits only on the first call, so listeners waiting through the relay run once even if
        // complete is called repeatedly.
        if (!completed) {
            relay.accept(true)
        }
        completed = true
    }

    fun isCompleted() = completed

    /**
     * Wait until lifecycle is completed
     * [todo] function will be executed immediately if lifecycle has been completed prior,
     * else it'll get executed once [complete] is called.
     */
    fun wait(todo: () -> Unit) {
        if (completed) todo()
        else {
            relay.justDo(arrayOf()) { todo() }
        }
    }
}
