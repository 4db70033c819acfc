/*
 * Maps a throwable to an optional message, using the injected parser once the app is created and
 * otherwise the throwable's own error message.
 */
package app.extensions

import app.error.ErrorMessageParser as AppErrorParser
import app.error.ErrorParser
import app.koin.bridge.KoinLookup
import app.utils.AppState
import taxi.tap30.passenger.data.extensions.error

object ErrorMessageParser : ErrorParser {

    /**
     * The parser is looked up again on every call, and the fallback yields null when error()
     * returns null.
     */
    override fun parse(throwable: Throwable): String? = if (AppState.isAppCreated())
        KoinLookup.inject<AppErrorParser>(AppErrorParser::class.java).value.parse(throwable)
    else
        throwable.error()?.message
}
