/*
 * Lists the three states a button can be in: loading, enabled or disabled. Each is a singleton
 * whose toString gives the bare state name.
 */
package app.size

sealed class ButtonState {
    data object LoadingState : ButtonState() {
        override fun toString(): String {
            return "Loading"
        }
    }

    data object EnabledState : ButtonState() {
        override fun toString(): String {
            return "Enabled"
        }
    }

    data object DisabledState : ButtonState() {
        override fun toString(): String {
            return "Disabled"
        }
    }
}
