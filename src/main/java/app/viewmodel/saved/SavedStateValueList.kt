/*
 * A Koin parameter list that keeps any values supplied by the optional function and answers
 * requests for SavedStateHandle by building one from the given CreationExtras. Lookups by index
 * and by type both go through getOrCreate.
 */
package app.viewmodel.saved

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

internal class SavedStateValueList(
    function: (() -> ParametersHolder)? = null,
    val extras: CreationExtras
) : ParametersHolder(function?.invoke()?.values?.toMutableList() ?: mutableListOf()) {
    /**
     * When a SavedStateHandle is requested, position i is ignored and the handle comes from extras
     * instead.
     */
    override fun <T> elementAt(i: Int, clazz: KClass<*>): T {
        return getOrCreate(clazz) {
            super.elementAt(i, clazz)
        }
    }

    // A requested SavedStateHandle is built from the extras; anything else comes from the block.
    private fun <T> getOrCreate(clazz: KClass<*>, function: () -> T): T {
        return if (clazz == SavedStateHandle::class) {
            SavedStateHandleSupport.createSavedStateHandle(extras) as T
        } else {
            function()
        }
    }

    override fun <T> getOrNull(clazz: KClass<*>): T? {
        return getOrCreate(clazz) {
            super.getOrNull<T>(clazz)
        }
    }
}
