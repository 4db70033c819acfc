/*
 * Shows a toast, then runs a callback after 4500 ms for long toasts or 3000 ms for short ones.
 */
package app.android.ext

import android.content.Context
import android.os.Handler
import android.widget.Toast

fun String.makeLongToast(context: Context, block: () -> Unit = {}) {
    Toast.makeText(context, this, Toast.LENGTH_LONG).show()
    // Handler() uses the calling thread's looper, so call from a looper thread.
    Handler().postDelayed(1000 * 4 + 500.toLong()) {
        block.invoke()
    }
}

fun String.makeShortToast(context: Context, block: () -> Unit = {}) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
    Handler().postDelayed(1000 * 3.toLong()) {
        block.invoke()
    }
}
