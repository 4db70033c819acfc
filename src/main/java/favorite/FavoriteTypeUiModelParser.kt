package favorite

/**
 * The type whose name is [name] ("Home", "Work" or "Other"), or null for any other text.
 */
fun getFavoriteTypeUiModel(name: String): FavoriteTypeUiModel? =
    FavoriteTypeUiModel.entries.firstOrNull { it.name == name }
