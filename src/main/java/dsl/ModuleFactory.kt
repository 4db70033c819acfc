/*
 * Creates a Module with the given createdAtStart flag, false by default, and applies the
 * declaration block to it before returning it.
 */
package dsl

fun module(
    createdAtStart: Boolean = false,
    moduleDeclaration: org.koin.core.module.Module.() -> Unit
): org.koin.core.module.Module = org.koin.core.module.Module(createdAtStart).apply {
    moduleDeclaration()
}
