package contacts

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

/**
 * Get a cursor from Uri and then extract the Contact's
 * Phone Number and DisplayName from the cursor
 */
fun Uri.extractContactInfo(contentResolver: ContentResolver):
        Pair<String, String?>? {
    // Only these two columns are requested, and both are looked up by name below, so their order
    // here does not matter.
    val projection = arrayOf(
        ContactsContract.CommonDataKinds.Phone.NUMBER,
        ContactsContract.Contacts.DISPLAY_NAME,
    )
    // A null cursor from the provider makes the whole function return null.
    val cursor: Cursor? =
        contentResolver.query(
            this,
            projection,
            null,
            null,
            null,
        )
    // Double-check that you received a valid cursor from your query
    val contactInfo: Pair<String, String?>? =
        cursor?.use { cursor ->
            // Move to the first row in the cursor
            if (cursor.moveToFirst()) {
                val numberIndex: Int =
                    cursor.getColumnIndex(
                        ContactsContract.CommonDataKinds.Phone.NUMBER,
                    )
                val nameIndex: Int =
                    cursor.getColumnIndex(
                        ContactsContract.Contacts.DISPLAY_NAME,
                    )

                // Generate a pair out of the retrieved values
                cursor.getString(numberIndex)!!
                    .removeSpace() to
                        cursor.getString(nameIndex)
            } else {
                // A cursor with no rows also gives null, the same as a null cursor.
                null
            }
        }
    return contactInfo
}

/**
 * Strips every whitespace character, e.g. "12 34\t56" becomes "123456".
 */
fun String.removeSpace() = replace("\\s".toRegex(), "")
