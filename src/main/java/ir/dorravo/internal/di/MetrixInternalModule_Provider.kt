/*
 * Holds the single module set globally; calling get() before set() throws because the property is
 * lateinit.
 */
package ir.dorravo.internal.di

internal object MetrixInternalModule_Provider {

    private lateinit var instance: MetrixInternalModule


    fun get(): MetrixInternalModule {
        return instance
    }

    fun set(metrixInternalModule: MetrixInternalModule) {
        instance = metrixInternalModule
    }

}
