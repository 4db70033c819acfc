/*
 * Carries a store's display data for Compose UI. Only id and name must be given, and every other
 * field defaults to null.
 */
package app.search.model2

import androidx.compose.runtime.Stable

@Stable
data class StoreUiModel(
    val id: String,
    val name: String,
    val imageUrl: String? = null,
    val rating: Double? = null,
    val deliveryEta: String? = null,
    val category: String? = null,
    val address: String? = null,
    val isOpen: Boolean? = null,
    val documentCategory: String? = null,
    val documentId: String? = null
)
