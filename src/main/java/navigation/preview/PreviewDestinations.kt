package navigation.preview

/**
 * Routes of the component preview graph. The list page opens a preview by appending the
 * component's own route (for example "/button", from ComponentsViewModel) to [Components].
 */
sealed class PreviewDestinations(val route: String) {
    data object Components : PreviewDestinations("components")

    data object ComponentListRoute : PreviewDestinations("component_list")

    data object ButtonPreviewRoute : PreviewDestinations(Components.route + "/button")

    data object NoticePreviewRoute : PreviewDestinations(Components.route + "/notice")

    data object FabPreviewRoute : PreviewDestinations(Components.route + "/fab")

    data object SnackBarPreviewRoute : PreviewDestinations(Components.route + "/snackbar")
}
