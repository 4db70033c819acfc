/*
 * Maps a failure through the server error parser, then replaces it with whatever the caller's
 * table builds for that error code.
 */
package app.datetime.format

import com.google.gson.Gson
import taxi.tap30.passenger.utils.ServerExceptionParser

class ErrorMapper(private val gson: Gson) {

    fun execute(
        error: Throwable,
        mapping: Map<String, (String?) -> Throwable?>
    ): Throwable {
        val serverError = ServerExceptionParser(gson).execute(error)
        // Falls back to the parsed server error, then the original error, when no mapping exists
        // or it returns null.
        return mapping[serverError?.code]
            ?.invoke(serverError?.message)
            ?: serverError
            ?: error
    }

}
