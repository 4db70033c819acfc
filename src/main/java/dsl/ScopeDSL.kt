/*
 * Collects definitions for one scope qualifier into a module. The scoped and factory methods
 * differ only in the definition kind and the wrapper class. Each builds a definition from the
 * reified type with no secondary types, registers it in the module by its primary type and returns
 * an e_2 so that bind, binds or onClose can follow.
 */
package dsl

import app.di.scope2.e_2

class ScopeDSL(val scopeQualifier: o70.a_2, val module: l70.a_2) {

    inline fun <reified T : Any> scoped(
        qualifier: o70.a_2? = null,
        noinline definition: q70.b_2.(n70.a_2) -> T
    ): e_2<T> {
        // The secondary type list starts empty; bind and binds add to it later.
        val beanDefinition =
            g70.b_2(
                scopeQualifier,
                T::class,
                qualifier,
                definition,
                g70.d_2.Scoped,
                emptyList()
            )
        val instance = j70.f(beanDefinition)
        // The primary type is indexed here, so later bind calls only add extra keys.
        module.indexPrimaryType(instance)
        return e_2(module, instance)
    }

    inline fun <reified T : Any> factory(
        qualifier: o70.a_2? = null,
        noinline definition: q70.b_2.(n70.a_2) -> T
    ): e_2<T> {
        val beanDefinition =
            g70.b_2(
                scopeQualifier,
                T::class,
                qualifier,
                definition,
                g70.d_2.Factory,
                emptyList()
            )
        // This method uses the j70.a_2 wrapper, while scoped uses j70.f; otherwise the two methods
        // follow the same steps.
        val instanceFactory = j70.a_2(beanDefinition)
        module.indexPrimaryType(instanceFactory)
        return e_2(module, instanceFactory)
    }
}
