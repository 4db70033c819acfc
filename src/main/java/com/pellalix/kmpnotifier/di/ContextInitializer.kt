/*
 * App Startup initializer that publishes the context for later platform code.
 */
package com.pellalix.kmpnotifier.di

import android.content.Context
import androidx.startup.Initializer

internal class ContextInitializer : Initializer<Unit> {
    override fun create(context: Context) = initContext(context)

    override fun dependencies(): List<Class<Initializer<*>>> = emptyList()

    private fun initContext(context: Context) {
        // The application context is stored, not the passed one, and no prerequisite initializers
        // run first.
        platform.appContext = context.applicationContext
    }
}
