package designsystem.components

import designsystem.ButtonVariant

/**
 * The top app bar's look: Fixed, Ghost or Floating, each with the ButtonType of its back button.
 * The enum stands as designsystem.ButtonVariant; callers of the app bar name it TopAppBarType.
 */
typealias TopAppBarType = ButtonVariant
