/*
 * Wraps a view as a SizedView with value equality: two wrappers are equal when they hold equal
 * views and the same subtractPadding flag, matching hashCode.
 */
package view.size

import android.view.View

internal class ViewSizedView<out T : View>(
    override val view: T,
    override val subtractPadding: Boolean
) : SizedView<T> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ViewSizedView<*> &&
            view == other.view &&
            subtractPadding == other.subtractPadding
    }

    override fun hashCode(): Int = view.hashCode() * 31 + subtractPadding.hashCode()
}
