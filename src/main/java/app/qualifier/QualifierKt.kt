/*
 * Builds qualifiers through several aliases: enum constants become a StringQualifier of their
 * lowercased toString, plain names are wrapped in a StringQualifier, and reified types become a
 * TypeQualifier of their class.
 */
package app.qualifier

inline fun <reified T : Any> _q(): TypeQualifier = TypeQualifier(T::class)

fun <E : Enum<E>> Enum<E>.getQualifier(): ValueHolder = StringQualifier(this.toString().lowercase())

fun _q(name: String) = StringQualifier(name)

fun named(name: String) = StringQualifier(name)
fun qualifier(name: String) = StringQualifier(name)
inline fun <reified T : Any> qualifier() = _q<T>()

fun <E : Enum<E>> named(enum: Enum<E>): ValueHolder = enum.getQualifier()
fun <E : Enum<E>> qualifier(enum: Enum<E>): ValueHolder = enum.getQualifier()
inline fun <reified T : Any> named(): TypeQualifier = _q<T>()
