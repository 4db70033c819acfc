/*
 * Holds a Prompts wrapper, so its list is read as prompts.prompts.
 */
package app.prompt

data class SuperAppUser(
    val prompts : Prompts
)
