/*
 * Holds int view ID constants for the user feedback dialog's widgets: its layout, logo, title,
 * name, email and description fields with their labels, and its send and cancel buttons.
 */
package io.sentry.android.core;

public final class R$id {
    public static final int sentry_dialog_user_feedback_btn_cancel = 2131363383;
    public static final int sentry_dialog_user_feedback_btn_send = 2131363384;
    public static final int sentry_dialog_user_feedback_edt_description = 2131363385;
    public static final int sentry_dialog_user_feedback_edt_email = 2131363386;
    public static final int sentry_dialog_user_feedback_edt_name = 2131363387;
    public static final int sentry_dialog_user_feedback_layout = 2131363388;
    public static final int sentry_dialog_user_feedback_logo = 2131363389;
    public static final int sentry_dialog_user_feedback_title = 2131363390;
    public static final int sentry_dialog_user_feedback_txt_description = 2131363391;
    public static final int sentry_dialog_user_feedback_txt_email = 2131363392;
    public static final int sentry_dialog_user_feedback_txt_name = 2131363393;

    /**
     * The private constructor blocks instantiation, so the class only holds constants.
     */
    private R$id() {
    }
}
