/*
 * Inline wrapper that gives a rule group's name its own distinct type.
 */
package app.connection.state

@JvmInline
value class MockGroup(val name: String)
