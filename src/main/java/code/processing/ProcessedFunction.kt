/*
 * Immutable value holding a text body together with its list of import strings.
 */
package code.processing

data class ProcessedFunction(val imports: List<String>, val text: String)
