/*
 * Returns the simple name of an activity's runtime class, so a subclass reports its own name.
 */
package ir.dorravo.utils.common

import android.app.Activity

internal fun Activity.mName(): String = this::class.java.simpleName
