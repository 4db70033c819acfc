/*
 * Extension functions that add lookup types and a close callback to the definition held by the
 * receiver's factory. Each bound class is appended to the bean definition's secondaryTypes and
 * saved in the receiver's module under a key built from that class, the qualifier and the scope
 * qualifier. Every function returns its receiver so calls can be chained.
 */
package dsl

import app.di.scope2.e_2
import kotlin.reflect.KClass
import classnames.getFullName

/**
 * Gets the class from the reified type and delegates to the explicit overload.
 */
inline fun <reified S : Any> e_2<out S>.bind(): e_2<out S> {
    return bind(S::class)
}

fun <S : Any> e_2<out S>.bind(clazz: KClass<S>): e_2<out S> {
    // The type list is updated before the mapping is saved; a null qualifier leaves an empty
    // middle segment in the key.
    factory.beanDefinition.secondaryTypes = factory.beanDefinition.secondaryTypes + clazz
    val qualifier = factory.beanDefinition.qualifier
    val scopeQualifier = factory.beanDefinition.scopeQualifier
    // mapping key: "<type name>:<qualifier value>:<scope qualifier>"
    val key = "${clazz.getFullName()}:${qualifier?.value ?: ""}:${scopeQualifier}"
    module.saveMapping(key, factory)
    return this
}

/**
 * Builds one key per class in the same format as bind, and each key maps to the same factory.
 */
fun e_2<*>.binds(classes: Array<KClass<*>>): e_2<*> {
    factory.beanDefinition.secondaryTypes += classes
    for (clazz in classes) {
        val qualifier = factory.beanDefinition.qualifier
        val scopeQualifier = factory.beanDefinition.scopeQualifier
        val key = "${clazz.getFullName()}:${qualifier?.value ?: ""}:${scopeQualifier}"
        module.saveMapping(key, factory)
    }
    return this
}

fun<T> e_2<T>.onClose(onClose: (T) -> Unit): e_2<T> {
    // Assigns a new callbacks object, so calling onClose twice keeps only the last callback.
    factory.beanDefinition.callbacks = g70.c_2(onClose)
    return this
}
