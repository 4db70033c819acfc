package app.android.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.StringRes

/**
 * Returns the given value as a Float.
 * @param int the value to cast.
 */
fun getF(int: Int): Float { return int.toFloat() }

/**
 * General purpose dp to px converter for imperative usage.
 * Input value should be dp.
 */
fun getImperativeUiDp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

fun Activity.sendMessage(numbers: String, message: String) {

    // numbers is parsed as a complete URI and no scheme is added here. If no app handles the
    // intent, startActivity throws ActivityNotFoundException.
    val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(numbers))
    smsIntent.putExtra("sms_body", message)
    this.startActivity(smsIntent)
}

fun Context.stringRes(@StringRes stringRes: Int): String {
    return this.resources.getString(stringRes)
}
