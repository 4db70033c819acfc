/*
 * Reports whether a content provider resolves for the authority; any thrown exception yields
 * false.
 */
package ir.dorravo.referrer.utils

import android.content.Context

internal fun resolveContentProvider(context: Context, authority: String): Boolean {
  return try {
    context.packageManager.resolveContentProvider(authority, 0) != null
  } catch (e: Exception) {
    false
  }
}
