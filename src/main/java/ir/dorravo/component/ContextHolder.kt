/*
 * Wraps a Context, constructible only from code within this module.
 */
package ir.dorravo.component

import android.content.Context

public class ContextHolder internal constructor(@JvmField public val context: Context)
