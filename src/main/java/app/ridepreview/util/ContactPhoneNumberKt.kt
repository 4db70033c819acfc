package app.ridepreview.util

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import app.favorite.icons.removeSpace

/**
 * Reads the first row's number with spaces, hyphens and parentheses removed; null when the query
 * gives no cursor or no rows.
 */
fun Uri.extractContactPhoneNumber(contentResolver: ContentResolver): String? {
    val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
    return contentResolver.query(this, projection, null, null, null)?.use {
        if (it.moveToFirst()) {
            val index = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val number = it.getString(index)
            number!!.removeSpace().filterNot { it in "-()" }
        } else {
            null
        }
    }
}
