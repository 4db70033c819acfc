/*
 * Wraps a domain string in an inline type distinct from Cookie.
 */
package app.cookies

import kotlin.jvm.JvmInline

@JvmInline
value class Domain(val value: String)
