/*
 * Returns the simple name of the receiver's runtime Java class.
 */
package app.android.ext

@Suppress("unused")
inline fun Any.getTypeName(): String {
    return this.javaClass.simpleName
}
