/*
 * Reports whether any installed provider answers to the authority; any exception from the package
 * manager counts as not available.
 */
package ir.dorravo.referrer.provider

import android.content.Context

internal object ContentProviderChecker {
    fun isAuthorityAvailable(
        context: Context,
        authority: String
    ): Boolean {
        return try {
            context.packageManager.resolveContentProvider(authority, 0) != null
        } catch (e: Exception) {
            false
        }
    }
}
