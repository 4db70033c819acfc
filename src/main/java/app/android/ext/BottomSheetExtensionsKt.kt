/*
 * Inflates a layout into a bottom sheet dialog and lets the caller bind its views before it shows;
 * also opens the dialer.
 */
package app.android.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialog

fun Activity.openBottomSheetDialog(
    @LayoutRes layoutRes: Int,
    init: View.() -> Unit
): BottomSheetDialog {
    val contentView = View.inflate(this, layoutRes, null)
    val dialog = BottomSheetDialog(this)
    dialog.setContentView(contentView)
    // init runs before show(), so listeners and text are in place when the sheet appears.
    contentView.init()
    dialog.show()
    return dialog
}

fun Context.makePhoneCall(number: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
    startActivity(intent)
}
