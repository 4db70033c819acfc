/*
 * Shows the passenger's referral code, lets the user send it through several share routes and may
 * then run a guided tutorial over the screen. onCreateView inflates and binds the views.
 * onViewCreated fills the texts from stored preferences and a cached JSON config, injects the
 * TutorialManager, and schedules a tutorial check one second later on the main thread. The
 * tutorial is built from stored entries when they are available, with a two-step built-in sequence
 * as the fallback. tutorialSequence tracks the sequence currently on screen so that a second one
 * is not started, and onDestroyView cancels the pending check.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import ir.miriza.android.maptest.exceptions.TutorialException;
import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.components.AppComponent2;
import ir.miriza.android.maptest.di.modules.ActivityModule;
import ir.miriza.android.maptest.models.config.Tap30Config;
import ir.miriza.android.maptest.models.entities.TutorialEntry;
import ir.miriza.android.maptest.ui.managers.TutorialManager;
import ir.miriza.android.maptest.util.AppInitializer;
import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.ValidationUtils;

import java.util.List;

import javax.inject.Inject;

import taxi.tap30.common.tutorial.Tutorial;
import taxi.tap30.passenger.R;

public class ReferralsFragment extends BaseFragment {

    @Bind(R.id.referral_code_tv)
    TextView mReferralTV;
    @Bind(R.id.referral_code_container)
    View referralContainer;
    @Bind(R.id.referral_title_tv)
    TextView mRefTitleTV;
    @Bind(R.id.referral_message_tv)
    TextView mRefMsgTV;
    @Bind(R.id.referral_submessage_tv)
    TextView mRefSubMsgTV;
    @Bind(R.id.referral_share_container)
    View mShareMethodsContainer;
    /**
     * onViewCreated sets the icons by position, so it relies on the binder's order: 0
     * telegram_btn, 1 email_btn, 2 chat_btn, 3 share_btn.
     */
    @Bind({R.id.telegram_btn, R.id.email_btn, R.id.chat_btn, R.id.share_btn})
    List<FloatingActionButton> mFloatingActionButtons;

    /**
     * Injected in onViewCreated rather than at construction, so it stays null until then and the
     * tutorial methods must not run earlier.
     */
    @Inject
    TutorialManager referralStore;

    /**
     * Holds the sequence while a tutorial is on screen; both finish listeners reset it to null,
     * which lets showTutorial start another.
     */
    private Tutorial tutorialSequence;

    private Handler tutorialHandler;

    public static ReferralsFragment newInstance() {

        Bundle args = new Bundle();
        ReferralsFragment fragment = new ReferralsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_referral, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mReferralTV.setText(PreferenceHelper.getString("key_referral_key", " "));
        mFloatingActionButtons.get(0).setImageDrawable(new IconicsDrawable(getActivity()).icon(CommunityMaterial.Icon.cmd_telegram).color(Color.WHITE).sizeDp(24));
        mFloatingActionButtons.get(1).setImageDrawable(new IconicsDrawable(getActivity()).icon(CommunityMaterial.Icon.cmd_email).color(Color.WHITE).sizeDp(24));
        mFloatingActionButtons.get(2).setImageDrawable(new IconicsDrawable(getActivity()).icon(CommunityMaterial.Icon.cmd_message).color(Color.WHITE).sizeDp(24));
        mFloatingActionButtons.get(3).setImageDrawable(new IconicsDrawable(getActivity()).icon(CommunityMaterial.Icon.cmd_share).color(Color.WHITE).sizeDp(24));

        // An empty string means no config was cached, and the three referral texts then keep
        // whatever the layout defines.
        String json = PreferenceHelper.getString("key_tap30_config", "");

        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // Gson fills the fields by their JSON names. Fields absent from the JSON stay null,
            // and setText then shows empty text for them.
            Tap30Config config = gson.fromJson(json, Tap30Config.class);
            mRefTitleTV.setText(config.passengerReferralTitle);
            mRefMsgTV.setText(config.passengerReferralMessage);
            mRefSubMsgTV.setText(config.passengerReferralSubMessage);
        }
        Tap30App app = (Tap30App) getActivity().getApplication();

        // Injection must come before the delayed post below, because startTutorialIfEligible reads
        // referralStore.
        AppComponent2.builder()
                .appComponent(app.getAppComponent())
                .activityModule(new ActivityModule(getContext()))
                .build().inject(this);
        // The check runs on the main looper so that it can touch views, one second after the view
        // is created.
        tutorialHandler = new Handler(getContext().getMainLooper());
        tutorialHandler.postDelayed(
                this::startTutorialIfEligible, 1000
        );
    }

    @Override
    public void onDestroyView() {
        // Removes the pending delayed check so it cannot run against a destroyed view. The null
        // test covers a view destroyed before onViewCreated ever ran.
        if (tutorialHandler != null) {
            tutorialHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    final void startTutorialIfEligible() {
        if (shouldShowReferralTutorial())
            showTutorial();
    }

    @OnClick(R.id.telegram_btn)
    void onTelegramClicked(){
        // Sends only when that package is installed; otherwise a toast reports it and nothing is
        // sent.
        if (AppInitializer.isPackageInstalled(getActivity().getApplicationContext(), "org.telegram.messenger")) {

            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setPackage("org.telegram.messenger");
            // The message is the stored title followed directly by the code, and a missing key
            // reads as empty. For example, a title of "Use code " and a code of "AB12" give "Use
            // code AB12".
            sendIntent.putExtra(Intent.EXTRA_TEXT, "" + PreferenceHelper.getString("key_passenger_ref_title", "") + PreferenceHelper.getString("key_referral_key", ""));
            startActivity(Intent.createChooser(sendIntent, getString(R.string.driver_share)));
        } else {
            Toast.makeText(getActivity(), "Telegram not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.email_btn)
    void onEmailClicked(){
        // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email addresses.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "user@example.com", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "" + PreferenceHelper.getString("key_passenger_ref_title", "") + PreferenceHelper.getString("key_referral_key", ""));
        startActivity(Intent.createChooser(intent, "Send email..."));
    }

    @OnClick(R.id.share_btn)
    void onShareClicked(){

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT,  "" + PreferenceHelper.getString("key_passenger_ref_title", "") + PreferenceHelper.getString("key_referral_key", ""));
        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.driver_share)));
    }

    @OnClick(R.id.chat_btn)
    void onWhatsAppClicked(){
        // Opens an sms: URI with the message in the sms_body extra. If no app handles it, the
        // exception is reported to Crashlytics and the click shows nothing.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        sendIntent.setData(Uri.parse("sms:"));
        sendIntent.putExtra("sms_body", "" + PreferenceHelper.getString("key_passenger_ref_title", "") + PreferenceHelper.getString("key_referral_key", ""));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Crashlytics.logException(e);
        }
    }

    private void showTutorial() {
        // Returns at once while a sequence is held, so repeated calls never stack two tutorials.
        if (ValidationUtils.isNotNull(tutorialSequence))
            return;

        // A null list leads straight to the default tutorial. A list holding an unknown view ID
        // makes showTutorialEntries throw TutorialException, which is caught here and also falls
        // back. For example, entries "referCodeView" then "banner" fail on the second entry before
        // anything is shown, so the default two steps appear instead.
        List<TutorialEntry> tutEntries = referralStore.getReferralsTutorial();
        if (tutEntries != null) {
            try {
                showTutorialEntries(tutEntries);
                return;
            } catch (TutorialException e) {
                e.printStackTrace();
            }
        }

        //No tutorial entry was available..
        showDefaultTutorial();
    }

    private void showDefaultTutorial() {
        // Highlights the code text view first and then the share buttons container. The value
        // returned by show is kept so that isTutorialShowing reports it.
        tutorialSequence = new Tutorial.TutorialBuilder(getActivity())
                .addStep((new Tutorial.TutorialStep(mReferralTV,
                        R.string.tutorial_refcode_title,
                        R.string.tutorial_refcode_desc)))
                .addStep(new Tutorial.TutorialStep(mShareMethodsContainer,
                        R.string.tutorial_share_refcode_title ,
                        R.string.tutorial_share_refcode_desc))
                .setListener(new Tutorial.TutorialListener() {
                    @Override
                    public void onTutorialFinished(Tutorial tut, boolean wasUserForced) {
                        tutorialSequence = null;
                        // Marks the referrals tutorial as seen only when wasUserForced is false;
                        // otherwise the tutorial is left unmarked.
                        if (!wasUserForced) {
                            referralStore.markTutorialShown("referrals");
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Maps the string IDs used by stored tutorial entries to this fragment's views.
     * "referCodeView" targets the whole code container, and any other unlisted string throws.
     */
    private View findViewForId(String id) throws TutorialException {
        View result;
        switch (id) {
            case "referCodeView":
                result = referralContainer;
                break;
            case "sharingViews":
                result = mShareMethodsContainer;
                break;
            default: throw new TutorialException("ReferralsFragment: Unknown view ID: " + id);
        }
        return result;
    }

    private void showTutorialEntries(List<TutorialEntry> entries) throws TutorialException {

        Tutorial.TutorialBuilder builder = new Tutorial.TutorialBuilder(getActivity());
        // Adds one step per entry, in list order. A single bad ID aborts the whole build, because
        // the exception leaves the loop before build is called and tutorialSequence stays
        // unchanged.
        for (TutorialEntry entry : entries) {
            builder.addStep(new Tutorial.TutorialStep(findViewForId(entry.getViewID()), entry.getTitle(), entry.getDescription()));
        }
        builder.setListener(new Tutorial.TutorialListener() {
            @Override
            public void onTutorialFinished(Tutorial tutorial, boolean wasUserForced) {
                tutorialSequence = null;
                if (!wasUserForced){
                    referralStore.markTutorialShown("referrals");
                }
            }
        });
        tutorialSequence = builder.build().show();
    }

    /**
     * True from show until a finish listener clears the field.
     */
    public boolean isTutorialShowing() {
        return (tutorialSequence != null);
    }

    /**
     * The injected manager alone decides eligibility under the "referrals" key, the same key that
     * both finish listeners mark.
     */
    private boolean shouldShowReferralTutorial(){
        return referralStore.shouldShowTutorial("referrals");
    }
}
