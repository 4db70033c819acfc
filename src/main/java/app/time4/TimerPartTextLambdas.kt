/*
 * Supplies a composable lambda that stacks four TimerText rows in a white column, framed by red
 * padding and spaced 20 dp apart. All rows share the Hour unit and show one positive value, the
 * same value with a fixed-width part modifier, its negation, and zero.
 */
package app.time4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object TimerPartTextLambdas {
    /**
     * The ColumnScope receiver means callers must invoke this from inside a Column.
     */
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        Column(
            Modifier
                .background(Color.Red)
                .padding(20.0.dp)
                .background(Color.White),
            Arrangement.spacedBy(20.0.dp),
            Alignment.Start
        ) {
            val timeUnit = TimeUnit2.Hour
            TimerText(Modifier.padding(20.0.dp), 24_000_000L, " : ", unit = timeUnit)
            TimerText(Modifier.padding(20.0.dp), 24_000_000L, " : ", partModifier = Modifier.width(20.0.dp), unit = timeUnit)
            // The negative and zero values test the sign and empty edge cases.
            TimerText(Modifier.padding(20.0.dp), -24_000_000L, " : ", unit = timeUnit)
            TimerText(Modifier.padding(20.0.dp), 0L, " : ", unit = timeUnit)
        }
    }
}
