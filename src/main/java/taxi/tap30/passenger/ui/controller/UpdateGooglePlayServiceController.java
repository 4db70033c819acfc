/*
 * Shows a screen telling the user that Google Play services is disabled, needs downloading or is
 * downloading, with a button that opens its store listing and a button that finishes the host
 * activity. A status given to the constructor is kept in a field and applied once the view is
 * created. Later statuses arrive through updateStatus, the view method the presenter interface
 * declares, which rewrites the message and enables the update button unless a download is in
 * progress. The MvpDelegate is initialized in onCreateView, attaches this view on attach, detaches
 * it on detach and is destroyed on destroy.
 */
package taxi.tap30.passenger.ui.controller;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import base.ControllerRouter;

import builder.ComponentBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import callback.Consumer;

import di.ControllerComponent;

import holder.ViewStateHolder;

import kotlin.NoWhenBranchMatchedException;

import mvp.MvpDelegate;

import presenter.UpdateGooglePlayServicePresenter;

import taxi.tap30.passenger.R;

public final class UpdateGooglePlayServiceController extends ControllerRouter<ControllerComponent> implements UpdateGooglePlayServicePresenter.View {
    /**
     * Links this view to its presenter over the controller lifecycle; the lifecycle overrides
     * below forward to it in a fixed order.
     */
    public MvpDelegate mvpDelegate = new MvpDelegate();
    /**
     * Current status. While it is null, onViewCreated leaves the message and button as the layout
     * defines them, and updateMessage does nothing.
     */
    public UpdateStatus status;

    /**
     * Filled by the view binding once the layout is inflated and null before that, so enabling or
     * disabling the button needs a created view.
     */
    @BindView(R.id.button_update_googleplayservice_confirm)
    public Button updateButton;

    @BindView(R.id.textview_googleplayservice_message)
    public TextView messageTextView;

    /**
     * Layout resource returned by getLayoutId, set once in the bundle constructor.
     */
    public final int layoutId;

    public UpdateGooglePlayServicePresenter presenter;

    /**
     * Goes through the bundle constructor with an empty Bundle so the layout id gets set, then
     * keeps the status for onViewCreated to apply; the status is not written into the bundle.
     */
    public UpdateGooglePlayServiceController(UpdateStatus status){
        this(new Bundle());
        this.status = status;
    }

    /**
     * Sets only the layout id, so status stays null when this constructor is called directly.
     */
    public UpdateGooglePlayServiceController(Bundle bundle) {
        super();
        layoutId = R.layout.controller_update_googleplayservice;
    }
    @Override
    public int getLayoutId() {
        return layoutId;
    }

    public final TextView getMessageTextView() {
        return messageTextView;
    }

    public final void setMessageTextView(TextView messageTextView) {
        this.messageTextView = messageTextView;
    }

    public final UpdateGooglePlayServicePresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(UpdateGooglePlayServicePresenter presenter) {
        this.presenter = presenter;
    }

    public final Button getUpdateButton() {
        return updateButton;
    }

    public final void setUpdateButton(Button updateButton) {
        this.updateButton = updateButton;
    }

    @Override
    public ComponentBuilder getComponentBuilder() {
        Context applicationContext = getApplicationContext();
        return new ComponentBuilder(applicationContext);
    }

    @Override
    public void injectDependencies(ControllerComponent component) {
        component.injectTo(this);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Applies the stored status only after the super call, because updateStatus writes to the
        // bound message view and button, which must exist by then.
        if(status != null){
            updateStatus(status);
        }
    }

    @Override
    public void closeApp() {
        // getActivity can return null when the controller has no host activity, and finishing is
        // skipped in that case.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @OnClick(R.id.button_googleplayservice_closeapp)
    public final void onCloseAppClicked() {
        closeApp();
    }

    @OnClick(R.id.button_update_googleplayservice_confirm)
    public final void onConfirmUpdateClicked(){
        try {
            // Tries the market scheme first, which targets an installed store app; if no app
            // handles it, startActivity throws ActivityNotFoundException and the catch retries
            // with the web address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")));
        } catch (ActivityNotFoundException exception){
            // No store app installed: open the store page in a browser instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.gms")));
        }
    }

    @Override
    public void updateStatus(UpdateStatus status) {
        // Stores the status before updateMessage runs, because updateMessage reads the field
        // rather than the parameter.
        this.status = status;

        updateMessage();
        // Only IS_DOWNLOADING disables the button. NEED_DOWNLOAD and DISABLED both leave it
        // clickable, so going from IS_DOWNLOADING to DISABLED turns it back on.
        if(status == UpdateStatus.IS_DOWNLOADING){
            disableUpdateButton();
        } else {
            enableUpdateButton();
        }
    }

    public final void enableUpdateButton() {
        updateButton.setEnabled(true);
    }

    /**
     * Maps each of the three statuses to a string resource and leaves the text untouched when
     * status is null. The default branch can only be reached by an enum constant that has no case
     * here.
     */
    public final void updateMessage(){
        if(status != null) {
            String message;
            switch (status) {
                case DISABLED:
                    message = getString(R.string.disable_googleplayservice_message);
                    break;
                case IS_DOWNLOADING:
                    message = getString(R.string.downloading_googleplayservice_message);
                    break;
                case NEED_DOWNLOAD:
                    message = getString(R.string.update_googleplayservice_message);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            messageTextView.setText(message);
        }
    }

    public final void disableUpdateButton() {
        updateButton.setEnabled(false);
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        // Attaches after super and detaches before super, so the presenter holds this view only
        // between those two calls.
        mvpDelegate.attachView(this);
    }

    @Override
    public void onDetach(View view) {
        mvpDelegate.detachView();
        super.onDetach(view);
    }

    @Override
    public void onDestroy() {
        // Destroys the delegate before super.onDestroy, in the same order onDetach uses.
        mvpDelegate.destroy(this);
        super.onDestroy();
    }

    @Override
    public void checkStoragePermission(Consumer<Boolean> granted) {
        // Hands the write-external-storage permission and the caller's consumer straight to the
        // base class check, which decides what the consumer receives.
        checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, granted);
    }

    /**
     * Passed to mvpDelegate.initialize in onCreateView and null unless it is set before the view
     * is created.
     */
    public ViewStateHolder<UpdateGooglePlayServicePresenter> presenterProvider = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Initializes the delegate after the view is inflated and before onAttach attaches it.
        mvpDelegate.initialize(this, presenterProvider);
        return view;
    }

    /**
     * Statuses the screen can show; each one needs a case in updateMessage.
     */
    public enum UpdateStatus {
        NEED_DOWNLOAD, IS_DOWNLOADING, DISABLED
    }
}
