/*
 * Shared holder for the three outer components that DIMetrixComponent.Builder sets. Reading one of
 * them before it is set throws UninitializedPropertyAccessException.
 */
package ir.dorravo.di

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.lifecycle.di.LifecycleComponent
import ir.dorravo.referrer.di.ReferrerComponent

object MetrixComponentDependencies {
    lateinit var lifecycleComponent: LifecycleComponent

    lateinit var referrerComponent: ReferrerComponent

    internal lateinit var metrixInternalComponent: MetrixInternalComponent
}
