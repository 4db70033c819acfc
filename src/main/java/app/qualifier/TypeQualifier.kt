/*
 * Wraps a KClass as a qualifier whose value is its full name, computed once at construction;
 * equality and hashing use only that name.
 */
package app.qualifier

import kotlin.reflect.KClass
import classnames.getFullName

/**
 * Qualifier based on Type
 */

class TypeQualifier(val type: KClass<*>) : ValueHolder {

    private val fullName = type.getFullName()

    override val value: String
        get() = fullName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals this one.
        if (other?.javaClass != TypeQualifier::class.java) return false

        other as TypeQualifier

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String {
        return value
    }

}
