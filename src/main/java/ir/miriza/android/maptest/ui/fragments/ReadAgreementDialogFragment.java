/*
 * Shows a full-screen, non-cancelable terms dialog that the user either accepts or leaves by
 * logging out. Accepting records KEY_AGREED_TO_TERMS in preferences and closes the dialog; logging
 * out emits an ExitEvent. onCreateDialog configures the window. onCreateView then inflates the
 * layout, binds the views and calls setupMessage, which underlines the link phrase inside the
 * message and lets both that phrase and the whole text open the terms link.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.logging.Logger;
import ir.miriza.android.maptest.models.events.ExitEvent;
import ir.miriza.android.maptest.util.LinkUtils;
import ir.miriza.android.maptest.util.PreferenceHelper;

import taxi.tap30.passenger.R;

public class ReadAgreementDialogFragment extends BaseDialogFragment {

    @BindView(R.id.fragment_read_agreement__okay)
    TextView okayBtn;
    @BindView(R.id.fragment_read_agreement__log_out)
    TextView logOutBtn;
    @BindView(R.id.fragment_read_agreement__text)
    TextView messageView;

    private View rootView;

    @SuppressWarnings("unused")
    @OnClick(R.id.fragment_read_agreement__okay)
    void onAccept() {
        PreferenceHelper.putBoolean("KEY_AGREED_TO_TERMS", true);
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.fragment_read_agreement__log_out)
    void onDeny() {
        // The dialog is left open here; closing it depends on whoever handles ExitEvent.
        new ExitEvent().emit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_read_agreement_dialog, container, false);
        ButterKnife.bind(this, rootView);

        setupMessage();

        return rootView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // creating the fullscreen dialog
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Together with setCanceledOnTouchOutside below and setCancelable in setupMessage, back
        // presses and outside taps cannot close the dialog. That leaves the two buttons as the
        // only ways out.
        dialog.setCancelable(false);
        // A transparent background plus MATCH_PARENT on both axes lets the layout fill the screen
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        // Window.requestFeature must run before the window receives content, and the dialog has
        // none yet at this point.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    private void setupMessage() {
        // DialogFragment keeps its own cancelable flag and applies it to the dialog, so it is
        // cleared here too; otherwise its default would override the dialog-level setting.
        setCancelable(false);

        final String message = this.getString(R.string.fragment_read_agreement_dialog__content);
        final String linkText = this.getString(R.string.fragment_read_agreement_dialog__content__link);
        Logger.debug("init: message '%s' linkText '%s' index %d", message, linkText, message.indexOf(linkText));
        final SpannableString ss = new SpannableString(message);
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override public void onClick(View widget) {
                openTerms();
            }
        };

        // The span covers the first occurrence of linkText. For the message "Read the terms here"
        // and the link "terms", indexOf gives 9 and the range is 9 to 14. linkText must occur in
        // message, otherwise indexOf returns -1 and setSpan throws.
        ss.setSpan(new UnderlineSpan(), message.indexOf(linkText), message.indexOf(linkText) + linkText.length(), 0);
        ss.setSpan(clickableSpan, message.indexOf(linkText), message.indexOf(linkText) + linkText.length(), 0);
        messageView.setText(ss);
        // Any tap on the text view also opens the terms, not only a tap on the spanned phrase.
        messageView.setOnClickListener(this::onMessageClicked);
        setAcceptEnabled(true);
    }

    /**
     * open terms
     * @param v: click view
     */
    private void onMessageClicked(View v) {
        openTerms();
    }

    /**
     * open terms
     */
    private void openTerms() {
        Logger.debug("onClick: called");
        LinkUtils.openTermsLink(getContext());
    }

    /**
     * When enabled, the button gets the accent color; otherwise it copies the log-out button's
     * color state list. In both cases the button itself is set enabled.
     */
    private void setAcceptEnabled(boolean enabled) {
        if (enabled) {
            okayBtn.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.fragment_read_agreement__accent));
        } else {
            okayBtn.setTextColor(logOutBtn.getTextColors());
        }
        okayBtn.setEnabled(true);
    }
}
