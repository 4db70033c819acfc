package app.ride.context

import android.content.Context

/**
 * Hands the application context to ride code that is built outside Android components.
 */
class AndroidContextHolder(context: Context) {
    val context: Context = context.applicationContext ?: context
}
