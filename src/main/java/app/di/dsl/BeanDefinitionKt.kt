package app.di.dsl

import app.di.instance.SingleDefinition
import app.di.scope2.BeanDefinition
import app.di.scope2.Callbacks
import app.di.scope2.DefinitionOptions
import app.qualifier.StringQualifier
import app.qualifier.TypeQualifier
import kotlin.reflect.KClass

/**
 * Bind a [KClass] to the definition of a component providing a type and its supertypes.
 *
 */
inline fun <reified T : Any> BeanDefinition<out T>.bind() {
    secondaryTypes += T::class
}

/**
 * Bind additional [KClass] to a component definition.
 *
 */
fun BeanDefinition<*>.binds(classes: List<KClass<*>>) {
    secondaryTypes += classes
}

/**
 * Set definition to be eagerly created at start
 */
fun BeanDefinition<*>.createdAtStart() {
    _createdAtStart = true
}

/**
 * Qualify this definition with a name
 */
fun BeanDefinition<*>.named(name: String) {
    qualifier = StringQualifier(name)
}

/**
 * Qualify this definition with a type
 */
inline fun <reified T : Any> BeanDefinition<*>.named() {
    qualifier = TypeQualifier(T::class)
}

/**
 * Set the callback to call on close for this definition
 */
fun <T> BeanDefinition<T>.onClose(onClose: (T?) -> Unit) {
    callbacks = Callbacks(onClose)
}

/**
 * Additional options for a bean/factory definition
 */
fun <T> DefinitionOptions<T>.withOptions(options: BeanDefinition<T>.() -> Unit): DefinitionOptions<T> {
    val def = factory.beanDefinition
    // Captured before the options run so that a changed qualifier can be detected afterwards.
    val qualifierBeforeOptions = def.qualifier
    def.apply(options)
    // Re-index the primary type only when the options changed the qualifier.
    if (def.qualifier != qualifierBeforeOptions) {
        module.indexPrimaryType(factory)
    }
    // Runs whenever any secondary types exist, including ones bound before these options.
    if (def.secondaryTypes.isNotEmpty()) {
        module.indexSecondaryTypes(factory)
    }
    // Only singles are prepared for eager creation. createdAtStart on any other definition has no
    // effect here.
    if (def._createdAtStart && factory is SingleDefinition<*>) {
        module.prepareForCreationAtStart(factory as SingleDefinition<*>)
    }
    return this
}

/**
 * Same as [withOptions], but does nothing when no options are given
 */
fun <T> DefinitionOptions<T>.onOptions(options: (BeanDefinition<T>.() -> Unit)? = null): DefinitionOptions<T> {
    // A null options block leaves the definition and the module indexes unchanged.
    if (options != null) {
        val def = factory.beanDefinition
        val qualifierBeforeOptions = def.qualifier
        def.apply(options)
        if (def.qualifier != qualifierBeforeOptions) {
            module.indexPrimaryType(factory)
        }
        if (def.secondaryTypes.isNotEmpty()) {
            module.indexSecondaryTypes(factory)
        }
        if (def._createdAtStart && factory is SingleDefinition<*>) {
            module.prepareForCreationAtStart(factory as SingleDefinition<*>)
        }
    }
    return this
}
