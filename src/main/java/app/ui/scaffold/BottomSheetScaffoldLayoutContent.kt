package app.ui.scaffold

/**
 * Subcomposition slots of the touchable bottom sheet scaffold layout.
 */
internal enum class BottomSheetScaffoldLayoutContent { TopBar, Body, Sheet, Fab, Snackbar }
