/*
 * Starts the Clarity SDK for one project, always passing the application context instead of the
 * caller's context.
 */
package app.analytics.clarity

import android.content.Context
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

object ClarityTracker {

    fun init(context: Context, projectId: String) {
        Clarity.initialize(
            context = context.applicationContext,
            config = ClarityConfig(projectId = projectId),
        )
    }
}
