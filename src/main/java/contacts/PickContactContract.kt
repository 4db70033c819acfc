/*
 * Launches the system picker limited to phone-number entries and returns the chosen entry's Uri,
 * or null otherwise.
 */
package contacts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContract

class PickContactContract : ActivityResultContract<Unit, @JvmSuppressWildcards Uri?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        // A non-OK result code or a missing intent both give null.
        return intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }
}
