/*
 * Exception carrying an error code, optional message and the underlying throwable.
 */
package app.datetime.format

open class ApiException(
    open val code: String,
    override val message: String? = null,
    open val throwable: Throwable
) : Throwable(message)
