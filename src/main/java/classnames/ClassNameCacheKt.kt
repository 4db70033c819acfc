/*
 * Caches class names per class: getFullName returns a stored name, or computes, stores and returns
 * it.
 */
package classnames

import app.reflect.model.d_2
import v70.c_2

private val fullNameCache = c_2.safeHashMap<d_2<*>, String>()

fun getFullName(kClass: d_2<*>): String {
    return fullNameCache.getOrElse(kClass) { saveCache(kClass) }
}

fun saveCache(kClass: d_2<*>): String {
    val fullName = c_2.getClassName(kClass)
    fullNameCache[kClass] = fullName
    return fullName
}
