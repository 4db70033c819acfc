package resources

import androidx.annotation.StringRes

/**
 * Reads app resources outside of views, so view models and states need no Context.
 */
interface ResourceProvider {
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String
}
