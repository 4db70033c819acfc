/*
 * Holds int constants that name drawable resources: an edit-text border, a logo, a ripple button
 * background and a feedback button logo.
 */
package io.sentry.android.core;

public final class R$drawable {
    public static final int sentry_edit_text_border = 2131232398;
    public static final int sentry_logo_dark = 2131232399;
    public static final int sentry_oval_button_ripple_background = 2131232400;
    public static final int sentry_user_feedback_button_logo_24 = 2131232401;

    private R$drawable() {
    }
}
