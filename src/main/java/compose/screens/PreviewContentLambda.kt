/*
 * Renders AddPeykFavorite for preview, so it needs no real data or handlers, and the ColumnScope
 * receiver means it can only be invoked inside a Column.
 */
package compose.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.PhoneNumber
import app.field.FieldState
import taxi.tap30.passenger.domain.entity.Place

// Preview content: empty field states and no-op callbacks.
internal val PreviewContentLambda: @Composable ColumnScope.() -> Unit = {
    AddPeykFavorite(
        FieldState<String>(),
        FieldState<PhoneNumber>(),
        FieldState<Place>(),
        FieldState<String>(),
        FieldState<String>(),
        ::onTitleChanged,
        ::onAddressChanged,
        ::onNoteChanged,
        ::onLabelChanged,
        ::onSearchChanged,
        ::onBackClick,
        ::onSaveClick,
        ::onDeleteClick,
        ::onMapClick,
        Modifier
    )
}

/**
 * Each handler below ignores its input, so the preview's field states never change from their
 * defaults.
 */
private fun onTitleChanged(it: String) {
}

private fun onAddressChanged(it: String) {
}

private fun onNoteChanged(it: String) {
}

private fun onLabelChanged(it: String) {
}

private fun onSearchChanged(it: String) {
}

private fun onBackClick() {
}

private fun onSaveClick() {
}

private fun onDeleteClick() {
}

private fun onMapClick() {
}
