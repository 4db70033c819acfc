/*
 * Three singleton button states (enabled, disabled and loading), each of which reports its own
 * name from toString.
 */
package designsystem.button

import androidx.compose.runtime.Immutable

@Immutable
public sealed class ButtonState {
    public object Enabled : ButtonState() {
        override fun toString(): String = "Enabled"
    }

    public object Disabled : ButtonState() {
        override fun toString(): String = "Disabled"
    }

    public object Loading : ButtonState() {
        override fun toString(): String = "Loading"
    }
}
