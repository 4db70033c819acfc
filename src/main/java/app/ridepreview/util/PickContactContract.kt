/*
 * Launches the system picker limited to phone-number entries and returns the chosen item's Uri,
 * which the contact extractor can then read for its number.
 */
package app.ridepreview.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContract

class PickContactContract : ActivityResultContract<Unit, Uri?>() {
    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        return when {
            // A cancelled pick or a missing intent yields null instead of an error.
            intent == null || resultCode != Activity.RESULT_OK -> null
            else -> intent.data
        }
    }
}
