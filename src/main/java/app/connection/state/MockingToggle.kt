/*
 * Signals whether request mocking was switched on or off, or disabled.
 */
package app.connection.state

sealed class MockingToggle {
    data class MockingToggled(val isEnabled: Boolean) : MockingToggle()

    class Disabled : MockingToggle()
}
