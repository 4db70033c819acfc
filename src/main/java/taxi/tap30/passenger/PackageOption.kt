/*
 * Pairs a key with a title as a Parcelable value for Android bundles.
 */
package taxi.tap30.passenger

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PackageOption(
        val key: String,
        val title: String
) : Parcelable
