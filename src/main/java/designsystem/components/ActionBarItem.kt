/*
 * Models an action bar item as a sealed hierarchy: the compact form requires a non-null title, and
 * the extended form also carries a description and a caption button. Each subclass passes its
 * overridden properties to the base constructor.
 */
package designsystem.components

import app.designsystem.extension.AnnotatedStringResource

/**
 * An action bar item with a title, a leading icon and an optional dismiss action.
 */
public sealed class ActionBarItem(
    public open val title: String?,
    public open val icon: LeadingIcon = LeadingIcon.Default,
    public open val dismissAction: (() -> Unit)?,
) {
    public data class CompactActionBarItem(
        override val title: String,
        override val icon: LeadingIcon,
        override val dismissAction: (() -> Unit)? = null,
    ) : ActionBarItem(title, icon, dismissAction) {

        /**
         * Prints only the variant name in place of the generated form, while equals and hashCode
         * still compare every constructor property.
         */
        override fun toString(): String {
            return "Compact"
        }
    }

    public data class ExtendedActionBarItem(
        override val title: String?,
        override val icon: LeadingIcon,
        override val dismissAction: (() -> Unit)?,
        val description: AnnotatedStringResource?,
        val button: CaptionActions = CaptionActions.NoAction,
    ) : ActionBarItem(title, icon, dismissAction) {

        override fun toString(): String {
            return "Extended"
        }
    }
}
