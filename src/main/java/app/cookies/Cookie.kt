/*
 * Wraps a raw cookie string in its own inline type.
 */
package app.cookies

import kotlin.jvm.JvmInline

@JvmInline
value class Cookie(val value: String)
