/*
 * Shows a support-ticket screen with a subject and description passed in through its arguments,
 * and sends the subject to an injected SubmitTicketPresenter when the submit button is tapped. The
 * presenter is injected in onAttach and attached in onViewCreated, after the views are bound. It
 * then drives progress, success and error display through the SubmitTicketView methods.
 */
package ir.miriza.android.maptest.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.di.component.AppComponent2;
import ir.miriza.android.maptest.di.component.DaggerAppComponent2;
import ir.miriza.android.maptest.di.module.ActivityModule;
import ir.miriza.android.maptest.mvp.presenter.SubmitTicketPresenter;
import ir.miriza.android.maptest.mvp.view.SubmitTicketView;
import ir.miriza.android.maptest.util.ErrorHandler;

import javax.inject.Inject;

import taxi.tap30.passenger.R;

public class SubmitTicketFragment extends BaseFragment implements SubmitTicketView {

    @Bind(R.id.faq_detail_desc_tv)
    TextView mFaqDescTV;
    @Bind(R.id.faq_detail_subject_tv)
    TextView mFaqSubjectTV;
    @Bind(R.id.submit_ticker_root)
    CoordinatorLayout mRootLayout;


    @Inject
    SubmitTicketPresenter presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a component from the app-wide component and an ActivityModule over this context,
        // then injects presenter, which onViewCreated uses.
        AppComponent2 component = DaggerAppComponent2.builder().appComponent(Tap30App.getInstance().getComponent()).activityModule(new ActivityModule(context)).build();
        component.inject(this);

    }

    public static SubmitTicketFragment newInstance(String subject, String desription) {

        Bundle args = new Bundle();
        // The keys arg_title and arg_desc are read back in onViewCreated, so the strings must
        // match in both places.
        args.putString("arg_title", subject);
        args.putString("arg_desc", desription);
        SubmitTicketFragment fragment = new SubmitTicketFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getTitle() {
        return getString(R.string.support);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_support_details, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.attachView(this);
        // A missing key or a null value shows as an empty string, through the default passed to
        // getString.
        mFaqSubjectTV.setText(getArguments().getString("arg_title", ""));
        mFaqDescTV.setText(getArguments().getString("arg_desc", ""));
    }

    @OnClick(R.id.submit_ticket_btn)
    void submitTicket() {
        // Only the subject text as currently displayed in mFaqSubjectTV is sent to the presenter.
        presenter.submit(mFaqSubjectTV.getText().toString());
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showSuccess() {
        // Success is shown as a long Snackbar anchored on the root CoordinatorLayout.
        Snackbar.make(mRootLayout,R.string.ticket_submit_successfully,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable e) {
        // Errors go to ErrorHandler with the root layout and 0, the same arguments
        // SignupFragment.showError passes.
        ErrorHandler.handle(e, mRootLayout, 0);
    }
}
