/*
 * Launches a caller-built intent unchanged and reads the SMS text from the result. It returns the
 * first five-digit run in that text, or null.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SmsCodeContract : ActivityResultContract<Intent, String?>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        // A cancelled result or a missing intent yields null.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return null
        }

        val message = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
        return message?.let { extractCode(it) }
    }

    fun extractCode(message: String): String? {
        // Any five consecutive digits match, so in "code 123456" the result is "12345". Text with
        // no such run gives null.
        val regex = "\\d{5}".toRegex()
        return regex.find(message)?.value
    }
}
