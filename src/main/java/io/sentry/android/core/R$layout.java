/*
 * Holds the int constant that names the user feedback dialog layout resource.
 */
package io.sentry.android.core;

public final class R$layout {
    public static final int sentry_dialog_user_feedback = 2131558794;

    private R$layout() {
    }
}
