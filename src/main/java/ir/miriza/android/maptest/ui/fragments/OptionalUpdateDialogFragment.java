package ir.miriza.android.maptest.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.ValidationUtils;

import taxi.tap30.passenger.R;

/**
 * Optional-update dialog. Upgrade opens url, skip records the version as skipped and cancel only
 * dismisses. The title/message factory stores no version, so version reads as 0 and the skip
 * button depends on ValidationUtils.isValid(0).
 */
public class OptionalUpdateDialogFragment extends BaseDialogFragment {
    private static final String ARGUMENT_VERSION = "ARGUMENT_VERSION";
    private static final String ARGUMENT_URL = "ARGUMENT_URL";
    private static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";
    private static final String ARGUMENT_MESSAGE = "ARGUMENT_MESSAGE";
    @BindView(R.id.fragment_optional_update__skip)
    View mSkipButton;
    @BindView(R.id.fragment_read_agreement__title)
    TextView mTitleTextView;
    @BindView(R.id.fragment_optional_update__text)
    TextView mMessageTextView;
    private long version;
    private String url;
    private String title;
    private String message;

    /**
     * No title or message is passed, so the layout's own texts stay.
     */
    public static OptionalUpdateDialogFragment newInstance(String url, long version) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_URL, url);
        bundle.putLong(ARGUMENT_VERSION, version);
        OptionalUpdateDialogFragment fragment = new OptionalUpdateDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OptionalUpdateDialogFragment newInstance(String url, String title, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT_URL, url);
        bundle.putString(ARGUMENT_TITLE, title);
        bundle.putString(ARGUMENT_MESSAGE, message);
        OptionalUpdateDialogFragment fragment = new OptionalUpdateDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.fragment_optional_update__upgrade)
    void onUpgrade() {
        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
        // Dismisses after handing the url to an ACTION_VIEW activity.
        dismiss();
    }

    @OnClick(R.id.fragment_optional_update__skip)
    void onSkip() {
        // Only a valid version is recorded.
        if (ValidationUtils.isValid(version)) {
            // With the Long.MIN_VALUE default, the first skip stores version. max keeps the record
            // from going backwards: stored 12 and skipping 10 keeps 12.
            long latestSkipped = PreferenceHelper.get("LATEST_SKIPPED_VERSION", Long.MIN_VALUE);
            PreferenceHelper.edit()
                    .putLong("LATEST_SKIPPED_VERSION", Math.max(latestSkipped, version))
                    .apply();
        }
        dismiss();
    }

    @OnClick(R.id.fragment_optional_update__cancel)
    void onCancel() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLong yields 0 when the key is absent.
        version = getArguments().getLong(ARGUMENT_VERSION);
        url = getArguments().getString(ARGUMENT_URL);
        // Both are null when built with the version factory, and setupViews then keeps the layout
        // texts.
        message = getArguments().getString(ARGUMENT_MESSAGE, null);
        title = getArguments().getString(ARGUMENT_TITLE, null);
        c.a.a_2.a("onCreate: #FTR16 updateVersion=[" + version + "]");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_optional_update, container, false);
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {
        c.a.a_2.a("init: #FTR16 updateVersion=[" + version + "]");
        // Without a valid version there is nothing to remember as skipped.
        if (!ValidationUtils.isValid(version)) {
            c.a.a_2.a("init: #FTR16 because fuck you that's why.");
            mSkipButton.setVisibility(View.GONE);
        }
        if (ValidationUtils.isValid(title)) {
            mTitleTextView.setText(title);
        }
        if (ValidationUtils.isValid(message)) {
            mMessageTextView.setText(message);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Non-cancelable full-screen dialog with a transparent background and no title.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
        // requestFeature must run before content is set on the window, so it stays here before the
        // dialog gets its view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
}
