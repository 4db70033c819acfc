/*
 * Holds an initializer's name, class name and dependency names.
 */
package ir.dorravo.initializer

class InitializerInfo(
    val name: String,
    val initializerClass: String,
    val dependencies: List<String>,
)
