/*
 * Holds the internal component set by the lifecycle builder; reading it before then throws.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.internal.di.MetrixInternalComponent

internal object LifecycleComponentDependencies {

    lateinit var metrixInternalComponent: MetrixInternalComponent
}
