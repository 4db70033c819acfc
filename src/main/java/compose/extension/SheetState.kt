/*
 * Reads a material3 sheet's current value as simple booleans.
 */
package compose.extension

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

/**
 * A Hidden sheet makes both this and isExpanded false.
 */
@OptIn(ExperimentalMaterial3Api::class)
val SheetState.isCollapsed: Boolean
    get() = currentValue == SheetValue.PartiallyExpanded

@OptIn(ExperimentalMaterial3Api::class)
val SheetState.isExpanded: Boolean
    get() = currentValue == SheetValue.Expanded
