package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable
import kotlin.jvm.JvmInline

/**
 * Keep stops shrinking from renaming it; used as Serializable, the value gets boxed.
 */
@Keep
@JvmInline
value class RidePreviewCategoryKey(
    val key: String
) : Serializable
