/*
 * Holds an action's title, click callback and a loading flag defaulting to false.
 */
package designsystem.components

data class Action(val title: String, val onClick: () -> Unit, val loading: Boolean = false)
