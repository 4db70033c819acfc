/*
 * Bundles the subscribe, next and error callbacks that an Observer calls.
 */
package ir.dorravo.utils.common.rx

internal data class Executor<T>(val onSubscribe: (() -> Unit)? = null,
                                val onNext: (T) -> Unit,
                                val onError: (Throwable) -> Unit)
