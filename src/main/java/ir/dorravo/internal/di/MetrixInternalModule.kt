/*
 * Holds the Context given at construction and hands it to providers.
 */
package ir.dorravo.internal.di

import android.content.Context

internal class MetrixInternalModule(val context: Context) {

    fun providesContext(): Context {
        return context
    }

}
