package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/**
 * @suppress
 *
 * Registers the provided [adapter] for the given [type] on a Moshi builder.
 */
class AdapterRegistrar<T : Any>(
    private val type: Class<T>,
    private val adapter: JsonAdapter<T>
) : (Moshi.Builder) -> Unit {
    /**
     * Moshi matches this adapter only to exactly this type, not to its subtypes.
     */
    override fun invoke(builder: Moshi.Builder) {
        builder.add(type, adapter)
    }
}
