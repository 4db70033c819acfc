/*
 * Keeps a Moshi that is rebuilt whenever an SDK component registers another builder setup at
 * runtime.
 */
package ir.dorravo.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/** The SDK's Moshi; components add their adapters with [enhance], later lookups see them. */
class MetrixMoshi {
    private val factories = mutableListOf<(Moshi.Builder) -> Unit>()
    /**
     * Declared after factories so the list already exists when build runs during construction;
     * with the two lines swapped, build would read a list that is still null.
     */
    private var moshi: Moshi = build()

    /**
     * Registered setups run in registration order before KotlinJsonAdapterFactory is added, so
     * their adapters are consulted ahead of the reflective one.
     */
    private fun build(): Moshi = Moshi.Builder().also { b -> factories.forEach { it(b) } }
        .add(KotlinJsonAdapterFactory()).build()

    @Synchronized
    fun enhance(f: Moshi.Builder.() -> Unit) {
        factories.add(f)
        moshi = build()
    }

    /**
     * An adapter taken before a later enhance comes from the old Moshi and never sees the adapters
     * added afterwards.
     */
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)
    fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)
}
