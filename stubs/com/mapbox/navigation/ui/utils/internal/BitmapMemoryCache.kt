/*
 * Stand-in for the Mapbox Navigation SDK (v2), which no reachable registry serves. It holds only the
 * members this app calls, doing the plain work they imply; no routing engine, nothing is rendered.
 */
package com.mapbox.navigation.ui.utils.internal

import android.graphics.Bitmap
import android.util.LruCache

/** An in-memory bitmap cache bounded by [maxSizeBytes], measured in the bitmaps' byte counts. */
class BitmapMemoryCache(maxSizeBytes: Int) {

    private val cache = object : LruCache<String, Bitmap>(maxSizeBytes) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    operator fun get(key: String): Bitmap? = cache.get(key)

    fun add(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    fun clear() {
        cache.evictAll()
    }
}
