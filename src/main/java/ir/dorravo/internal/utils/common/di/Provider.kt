/*
 * Supplies an instance of T; every _Provider object here implements it and returns one shared
 * instance.
 */
package ir.dorravo.internal.utils.common.di

interface Provider<T> {
    fun get(): T
}
