/*
 * Creates an application object with d70.b_2.init(), runs the optional declaration block on it,
 * then by default creates eager instances; the two shorter overloads fix one argument each.
 */
package dsl

fun koinApplication(
    createEagerInstances: Boolean = true,
    moduleDeclaration: (d70.b_2.() -> Unit)? = null
): d70.b_2 = d70.b_2.init().apply {
    if(moduleDeclaration != null) moduleDeclaration()
    // Eager creation runs after the block, so declarations made in it are already in place.
    if(createEagerInstances) this.createEagerInstances()
}

fun koinApplication(moduleDeclaration: (d70.b_2.() -> Unit)?): d70.b_2 =
    koinApplication(true, moduleDeclaration)

fun koinApplication(createEagerInstances: Boolean): d70.b_2 =
    koinApplication(createEagerInstances, null)
