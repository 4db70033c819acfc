/*
 * Draws a month-period heading: top spacing, the period text in bold heading style, then a thin
 * full-width divider. The caller's modifier applies only to the outer column, and the text gets
 * none.
 */
package bnpl.presentation.transaction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.backgroundSecondary
import app.ui.theme.buttonBorder
import app.ui.theme.h1Bold

@Composable
fun TransactionsTime(
    modifier: Modifier = Modifier,
    transactionsMonthPeriodTime: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A 24dp gap separates the heading from what sits above it.
        Spacer(Modifier.size(24.dp))

        Text(
            text = transactionsMonthPeriodTime,
            modifier = Modifier,
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.h1Bold
        )

        // A 12dp gap sits between the text and the divider.
        Spacer(Modifier.size(12.dp))

        // This 1dp-high spacer, filled with the secondary background color, acts as a divider
        // across the column's width.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = MaterialTheme.colors.backgroundSecondary)
        )

    }
}
