/*
 * Extension helpers on Context and View. The battery level is read from BatteryManager as a
 * fraction and compared with a threshold. An SMS intent is launched as a new task, and any failure
 * is only printed. A view gets a solid background with rounded corners.
 */
package app.view.util

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.BatteryManager
import android.view.View

/**
 * The comparison is inclusive, so with the default 0.2 a reading of exactly 20% passes.
 */
fun Context.ensureBattery(min: Float = .2f) = getBatteryLevel() >= min

fun Context.getBatteryLevel(): Float {
    val bm = getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    val batLevel: Int = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    // The capacity property is a percent, so 57 becomes 0.57.
    return batLevel / 100f
}

fun Context.openMessagingApp(number: String) {
    try {
        val smsIntent = Intent(Intent.ACTION_VIEW, Uri.parse("sms:$number"))
        // NEW_TASK lets the launch work from any Context, including one that is not an Activity.
        smsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(smsIntent)
    } catch (ex: Throwable) {
        ex.printStackTrace()
    }
}

fun View.setRadius(color: Int, radius: Float) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.cornerRadius = radius
    gradientDrawable.setColor(color)
    background = gradientDrawable
}
