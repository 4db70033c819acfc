/*
 * Builds the lifecycle component in two steps. The builder stores the given internal component in
 * a shared singleton holder, and build returns an instance whose accessors each fetch their object
 * from a provider object. The metrixInternalComponent call has to happen before anything reads
 * that holder's lateinit field, because such a read throws while the field is unset.
 */
package ir.dorravo.lifecycle.di

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.AppLifecycleNotifier
import ir.dorravo.lifecycle.AppLifecycleNotifier_Provider
import ir.dorravo.lifecycle.AppState
import ir.dorravo.lifecycle.AppState_Provider
import ir.dorravo.lifecycle.Lifecycle
import ir.dorravo.lifecycle.Lifecycle_Provider

internal class DILifecycleComponent
private constructor() : LifecycleComponent {

    // Each accessor asks its provider on every call, so whether the same object comes back is up
    // to that provider.
    override fun appState(): AppState = AppState_Provider.get()
    override fun lifecycle(): Lifecycle = Lifecycle_Provider.get()
    override fun lifecycleNotifier(): AppLifecycleNotifier = AppLifecycleNotifier_Provider.get()

    companion object {

        fun builder(): Builder = Builder()
    }

    class Builder {

        fun metrixInternalComponent(metrixInternalComponent: MetrixInternalComponent) =
            apply { LifecycleComponentDependencies.metrixInternalComponent = metrixInternalComponent }


        fun build(): LifecycleComponent {
            return DILifecycleComponent()
        }
    }
}
