/*
 * Wraps a list of Prompt values; the list may be empty.
 */
package app.prompt

data class Prompts (
val prompts : List<Prompt>
)
