package ir.miriza.android.maptest.ui.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import ir.miriza.android.maptest.util.AppInitializer;
import ir.miriza.android.maptest.util.SessionManager;

import java.util.List;

import taxi.tap30.passenger.R;

public class ShareRideFragment extends BaseFragment {

    /**
     * The order matters: onViewCreated reads indexes 0 to 3 as telegram, email, chat and share.
     */
    @Bind({R.id.telegram_btn, R.id.email_btn, R.id.chat_btn, R.id.share_btn})
    List<FloatingActionButton> mFloatingActionButtons;

    @Override // ir.miriza.android.maptest.ui.fragments.BaseFragment
    public String getTitle() {
        return getString(R.string.share_ride);
    }

    /**
     * Arguments are an empty bundle, and the fragment reads nothing from them.
     */
    public static ShareRideFragment newInstance() {
        Bundle bundle = new Bundle();
        ShareRideFragment shareRideFragment = new ShareRideFragment();
        shareRideFragment.setArguments(bundle);
        return shareRideFragment;
    }

    @Override // android.support.v4.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_share_ride, viewGroup, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override // android.support.v4.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // -1 is 0xFFFFFFFF, which is opaque white. All four icons are 24dp.
        this.mFloatingActionButtons.get(0).setImageDrawable(new IconicsDrawable(getActivity()).icon(CommunityMaterial.Icon.cmd_telegram).color(-1).sizeDp(24));
        this.mFloatingActionButtons.get(1).setImageDrawable(new IconicsDrawable(getActivity()).icon(CommunityMaterial.Icon.cmd_email).color(-1).sizeDp(24));
        this.mFloatingActionButtons.get(2).setImageDrawable(new IconicsDrawable(getActivity()).icon(CommunityMaterial.Icon.cmd_message).color(-1).sizeDp(24));
        this.mFloatingActionButtons.get(3).setImageDrawable(new IconicsDrawable(getActivity()).icon(CommunityMaterial.Icon.cmd_share).color(-1).sizeDp(24));
    }

    @OnClick({R.id.telegram_btn, R.id.email_btn, R.id.chat_btn, R.id.share_btn})
    public void onSharesClicked(View view) {
        Intent intent;
        Intent createChooser;
        String appName = getString(R.string.app_name);
        // Every channel sends the same text, built from the current session's trip token.
        String shareText = getString(R.string.share_trip_token, SessionManager.getInstance().getTripToken());
        int id = view.getId();
        // An id outside the four buttons returns without starting anything.
        if (id != R.id.telegram_btn) {
            if (id != R.id.email_btn) {
                if (id != R.id.chat_btn) {
                    if (id == R.id.share_btn) {
                        intent = new Intent("android.intent.action.SEND");
                        intent.setType("text/plain");
                        intent.putExtra("android.intent.extra.SUBJECT", appName);
                        intent.putExtra("android.intent.extra.TEXT", shareText);
                        createChooser = Intent.createChooser(intent, getResources().getString(R.string.driver_share));
                    } else {
                        return;
                    }
                } else {
                    // Opens the SMS app with the body filled in and no recipient. If no app
                    // handles "sms:", the click silently does nothing.
                    Intent smsIntent = new Intent("android.intent.action.VIEW");
                    smsIntent.setData(Uri.parse("sms:"));
                    smsIntent.putExtra("sms_body", shareText);
                    try {
                        startActivity(smsIntent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        return;
                    }
                }
            } else {
                // SENDTO with a mailto URI limits the chooser to mail apps.
                Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", "someone@mail.example", null));
                emailIntent.putExtra("android.intent.extra.SUBJECT", appName);
                emailIntent.putExtra("android.intent.extra.TEXT", shareText);
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                return;
            }
        } else if (AppInitializer.isPackageInstalled(getActivity().getApplicationContext(), "org.telegram.messenger")) {
            Intent telegramIntent = new Intent("android.intent.action.SEND");
            telegramIntent.setType("text/plain");
            telegramIntent.setPackage("org.telegram.messenger");
            telegramIntent.putExtra("android.intent.extra.TEXT", shareText);
            intent = Intent.createChooser(telegramIntent, getString(R.string.driver_share));
            createChooser = intent;
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getActivity(), "Telegram not Installed", 0).show();
            return;
        }
        // Only the generic share and Telegram branches reach here.
        startActivity(createChooser);
    }
}
