package dsl

fun module(
    createdAtStart: Boolean = false,
    moduleDeclaration: l70.a_2.() -> Unit
): l70.a_2 = l70.a_2(createdAtStart).apply {
    // Runs after construction, so the block sees createdAtStart already set.
    moduleDeclaration()
}
