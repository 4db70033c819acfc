/*
 * Reads install referrer data from a content provider of the Huawei app market and hands the
 * result to the shared ReferrerCapturer callbacks. captureReferrerData runs synchronously on the
 * caller's thread. It first checks that the provider authority resolves, then queries it with the
 * app's package name and maps the first cursor row into ReferrerData. Each path ends in a call to
 * onReferrerFetchSuccess or onReferrerFetchFail, which store the result and notify the lifecycle.
 */
package ir.dorravo.referrer

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import android.net.Uri
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.referrer.utils.resolveContentProvider
import java.util.concurrent.TimeUnit

internal class HuaweiReferrerCapturer(
    referrerStore: ReferrerStore,
    referrerLifecycle: ReferrerLifecycle,
    private val context: Context): ReferrerCapturer(referrerStore, referrerLifecycle) {

    override val deviceStoreSource = DeviceStoreSourceType.HUAWEI


    /**
     * The cursor opened below is closed in the finally block on every path, including when an
     * exception is thrown.
     */
    @SuppressLint("Recycle")
    override fun captureReferrerData() {

        Mlog.debug("Referrer", "Performing $deviceStoreSource referrer data request")

        //Before querying if the huawei provider is available
        if (!resolveContentProvider(context = context, REFERRER_PROVIDER_AUTHORITY)) {
            onReferrerFetchFail()
            return
        }
        // Getting Huawei referrer data
        val providerUri = Uri.parse(REFERRER_PROVIDER_URI)
        val contentResolver = context.contentResolver
        var cursor: Cursor? = null
        try {
            // The package name goes in the selectionArgs position, and projection, selection and
            // sortOrder are left null. A null cursor or an empty result falls through to
            // onReferrerFetchFail.
            cursor = contentResolver.query(
                providerUri,
                null, null,
                arrayOf(context.applicationContext.packageName),
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // Columns are read by index: 0 is the referrer, 1 the click time and 2 the install
                // begin time. Both times are strings of seconds, so "120" becomes Time(120,
                // SECONDS). A null or non-numeric time throws and lands in the catch below.
                onReferrerFetchSuccess(
                    ReferrerData(
                        isGiven = true,
                        source = deviceStoreSource.name,
                        installBeginTime = Time(cursor.getString(2).toLong(), TimeUnit.SECONDS),
                        referrerClickTime = Time(cursor.getString(1).toLong(), TimeUnit.SECONDS),
                        referrer = cursor.getString(0)
                    )
                )
            } else {
                onReferrerFetchFail()
            }
        } catch (e: Exception) {
            // Any exception is reported as a failure instead of being propagated, including a
            // NumberFormatException from parsing the times.
            onReferrerFetchFail()
        }finally {
            cursor?.close()
        }
    }

    private companion object {
        private const val REFERRER_PROVIDER_AUTHORITY = "com.huawei.appmarket.commondata"
        /**
         * The URI is built from the authority checked above, so the availability check and the
         * query target the same provider.
         */
        private const val REFERRER_PROVIDER_URI = "content://$REFERRER_PROVIDER_AUTHORITY/item/5"
    }

}
