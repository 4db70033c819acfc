/*
 * Subscribes to the relay, logging each error under the comma-joined tags and ignoring items when
 * onNext is null.
 */
package ir.dorravo.utils.common.rx

import ir.dorravo.internal.log.Mlog

internal fun <T> Relay<T>.justDo(errorLogTags: Array<String> = arrayOf(), onNext: ((T) -> Unit)? = null) {
    subscribe(onError = { error ->
        Mlog.error(errorLogTags.joinToString(), error)
    }, onNext = onNext ?: {})
}
