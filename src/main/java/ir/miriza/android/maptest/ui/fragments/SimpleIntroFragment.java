/*
 * Shows a swipeable set of intro pages with log-in and sign-up buttons, and gates both buttons on
 * the coarse and fine location permissions. A tap checks the permissions. If any is missing, it
 * requests them and stores the chosen action in pendingAction, which onRequestPermissionsResult
 * runs once every result is granted. Navigation and result handling go to an IntroListener the
 * host supplies through setListener. Pages are built from fixed string-resource pairs and handed
 * to a pager adapter that creates one PageFragment per position; each PageFragment reads its
 * resource ids back from its arguments.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import c.a.a_2;

import com.heinrichreimersoftware.materialintro.view.InkPageIndicator;
import com.jakewharton.rxbinding.view.RxView;

import ir.miriza.android.maptest.ui.activities.MainActivity;
import ir.miriza.android.maptest.util.ValidationUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

import taxi.tap30.passenger.R;

public class SimpleIntroFragment extends Fragment {

    @Bind(R.id.fragment_simple_intro__pager)
    ViewPager mViewPager;

    @Bind(R.id.fragment_simple_intro__indicator)
    InkPageIndicator indicator;

    @Bind(R.id.login_btn)
    View signInBtn;

    @Bind(R.id.signup_btn)
    View signUpBtn;

    IntroPagerAdapter pagerAdapter;

    /**
     * Starts null; setListener must run before a button action or activity result reaches
     * goToLogin, goToSignUp or onLoginResult, since these call it without a check.
     */
    IntroListener listener = null;

    public void setListener(IntroListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_simple_intro, container, false);
        ButterKnife.bind(this, inflate);
        // Runs after ButterKnife.bind, because it uses mViewPager and indicator.
        initPages();
        return inflate;
    }

    private void initPages() {

        List<PageInfo> infos = new ArrayList<>();
        infos.add(new PageInfo(R.string.title_material_metaphor, R.string.description_material_metaphor));
        infos.add(new PageInfo(R.string.title_material_price_transparency, R.string.description_material_price_transparency));
        infos.add(new PageInfo(R.string.title_material_bold, R.string.description_material_bold));
        infos.add(new PageInfo(R.string.title_material_motion, R.string.description_material_motion));
        infos.add(new PageInfo(R.string.title_material_shadow, R.string.description_material_shadow));
        infos.add(new PageInfo(R.string.title_material_referral, R.string.description_material_referral));


        // Pages are reversed and the pager starts at the last item.
        Collections.reverse(infos);


        // The page fragments belong to the child fragment manager, so they are managed with this
        // fragment rather than with the host activity.
        pagerAdapter = new IntroPagerAdapter(getChildFragmentManager(), infos.toArray(new PageInfo[ValidationUtils.size(infos)]));
        mViewPager.setAdapter(pagerAdapter);

        indicator.setViewPager(mViewPager);

        // With six pages, getCount() - 1 is 5, the reversed list's last entry, which is the
        // title_material_metaphor page added first. The pager therefore opens on that page and
        // swipes back toward the referral page.
        mViewPager.setCurrentItem(pagerAdapter.getCount() - 1);
    }

    boolean checkPermissions() {
        // Only permissions not yet granted are collected, so a repeat request asks for just the
        // missing ones.
        List<String> toBeRequested = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                toBeRequested.add(permission);
            }
        }
        // An empty list means both permissions are held, so the caller proceeds at once. Otherwise
        // the request starts, and false tells the caller to wait for onRequestPermissionsResult.
        if (!ValidationUtils.isNotEmpty(toBeRequested)) {
            return true;
        }
        // Calling the fragment's own requestPermissions routes the answer back to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(toBeRequested.toArray(new String[toBeRequested.size()]),
                690);
        return false;
    }

    @OnClick(R.id.signup_btn)
    void onSignUpClicked() {
        // When permission is missing, the action is stored and run later from
        // onRequestPermissionsResult. A later tap on the other button overwrites it, so only the
        // most recent choice is run.
        if (checkPermissions()) {
            goToSignUp();
        } else {
            pendingAction = PENDING_ACTION_SIGN_UP;
        }
    }

    @OnClick(R.id.login_btn)
    void onLogInClicked() {
        if (checkPermissions()) {
            goToLogin();
        } else {
            pendingAction = PENDING_ACTION_LOG_IN;
        }
    }

    // Action to run once the requested permissions are granted.
    private int pendingAction = 0;
    /**
     * Nonzero codes for pendingAction; 0 means nothing is pending, and the switch in
     * onRequestPermissionsResult matches neither case for it.
     */
    private static final int PENDING_ACTION_LOG_IN = 1;
    private static final int PENDING_ACTION_SIGN_UP = 2;

    private void goToLogin() {
        listener.onLogInRequested();
    }

    private void goToSignUp() {
        listener.onSignUpRequested();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("SIMPLE_INTRO_FRAGMENT", "onActivityResult() #FTR06 called with: " + "requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Results are routed by request code. 18 with RESULT_OK starts MainActivity and finishes
        // the host; 19 with RESULT_OK notifies the listener. Every result except 18 with RESULT_OK
        // also reaches the superclass.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            // MainActivity is started while this fragment still has its context, before the host
            // activity is finished.
            MainActivity.start2(getContext());
            finishHostActivity();
        } else {
            if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
                listener.onLoginResult();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("SIMPLE_INTRO_FRAGMENT", "onRequestPermissionsResult() #FTR06 called with: " + "requestCode = [" + requestCode + "], permissions = [" + permissions + "], grantResults = [" + grantResults + "]");
        a_2.a("onRequestPermissionsResult(): #FTR06 YESSSSSSSSSSS");
        // Example: results [GRANTED, DENIED] leave allGranted false, so the toast shows and
        // pendingAction returns to 0.
        boolean allGranted = grantResults.length > 0;
        // An empty grantResults is treated as a cancellation, so the pending action is dropped.
        for (int permRes : grantResults) {
            a_2.a("onRequestPermissionsResult: #FTR06 permRes=%d", permRes);
            if (permRes != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }

        if (!allGranted) {
            showPermissionToast();
            pendingAction = 0;
        } else {
            // With pendingAction 0, neither case matches and nothing runs.
            switch (pendingAction) {
                case PENDING_ACTION_LOG_IN:
                    goToLogin();
                    break;
                case PENDING_ACTION_SIGN_UP:
                    goToSignUp();
                    break;
            }

        }
    }

    private void showPermissionToast() {
        Toast.makeText(getContext(), R.string.first_provide_permissions, Toast.LENGTH_SHORT).show();
    }

    private void finishHostActivity() {
        getActivity().finish();
    }

    public void setButtonsEnabled(boolean enabled) {
        // Applies setViewEnabled with the same flag to both buttons, log-in first, then sign-up.
        Observable.from(new View[]{signInBtn, signUpBtn}).subscribe(view -> setViewEnabled(enabled, view));
    }

    static void setViewEnabled(boolean enabled, View v) {
        RxView.a(v).call(enabled);
    }

    /**
     * The two location permissions checkPermissions requires before either button proceeds.
     */
    private static final String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Hands out one PageFragment per entry of pages, in array order; getCount is the array length,
     * six after initPages.
     */
    private class IntroPagerAdapter extends android.support.v4.app.x {
        final PageInfo[] pages;

        public IntroPagerAdapter(FragmentManager fm, PageInfo... pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new PageFragment from the resource ids of the page at that
            // position.
            return PageFragment.newInstance(pages[position]);
        }

        @Override
        public int getCount() {
            return pages.length;
        }
    }

    /**
     * Holds the title and description string-resource ids for one intro page.
     */
    private static class PageInfo implements Serializable {
        int titleRes;
        int descRes;

        PageInfo(int titleRes, int descRes) {
            this.titleRes = titleRes;
            this.descRes = descRes;
        }
    }

    /**
     * Argument keys under which PageFragment stores the two resource ids.
     */
    private static final String page_info_t = "page_info_t";
    private static final String page_info_d = "page_info_d";

    /**
     * One intro page showing a title and a description. Its content comes only through the
     * arguments bundle, so newInstance is how a page gets its text.
     */
    public static class PageFragment extends Fragment {


        PageInfo pageInfo;

        @Bind(R.id.simple_intro_page__title)
        TextView title;

        @Bind(R.id.simple_intro_page__desc)
        TextView desc;

        public static PageFragment newInstance(PageInfo pageInfo) {
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            // Only the two ints are stored, not the PageInfo object; onCreate rebuilds a PageInfo
            // from them.
            args.putInt(page_info_t, pageInfo.titleRes);
            args.putInt(page_info_d, pageInfo.descRes);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Relies on the bundle set by newInstance; both ids are read back into a new PageInfo
            // before onCreateView uses it.
            pageInfo = new PageInfo(getArguments().getInt(page_info_t),
                    getArguments().getInt(page_info_d));
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflates through getContext() rather than the passed inflater. The view must be
            // bound before title and desc are used, since ButterKnife.bind fills both fields.
            View view = LayoutInflater.from(getContext())
                    .inflate(R.layout.simple_intro_page, container, false);
            ButterKnife.bind(this, view);

            title.setText(pageInfo.titleRes);
            desc.setText(pageInfo.descRes);
            return view;
        }
    }

    public interface IntroListener {

        /**
         * SignupFragment calls this with the mobile number and the marker string FROM_SIGNUP once
         * sign-up completes.
         */
        void onCredentials(String username, String password);

        /**
         * Called from onActivityResult on RESULT_OK with request code 19.
         */
        void onLoginResult();

        /**
         * Called by a log-in tap once both location permissions are granted, either at once or
         * from the permission result.
         */
        void onLogInRequested();

        void onSignUpRequested();

        /**
         * Called by SignupFragment's on-screen back button.
         */
        void onBackRequested();
    }
}
