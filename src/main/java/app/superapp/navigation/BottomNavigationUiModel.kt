/*
 * Immutable display data for one bottom-navigation entry; avatarUrl is null unless supplied.
 */
package app.superapp.navigation

import androidx.compose.runtime.Immutable

@Immutable
data class BottomNavigationUiModel(
    val name: String,
    val titleRes: Int,
    val selectedIconRes: Int,
    val unSelectedIconRes: Int,
    val routePath: String,
    val testTag: String,
    val avatarUrl: String? = null
)
