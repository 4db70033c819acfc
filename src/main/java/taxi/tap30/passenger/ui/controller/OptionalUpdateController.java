/*
 * Shows an optional update prompt. The UpdateInfo passed in is saved in the args Bundle, and its
 * message is shown in a scrollable text view once the view exists. Confirm hands the same
 * UpdateInfo to the presenter. Remind-me-later resets the presenter's counter and pops this
 * controller. navigateToMarketScreen and checkStoragePermission are the view methods this class
 * supplies for OptionalUpdateView. View lifecycle events are forwarded to lifecycleDelegate:
 * attach runs after the superclass attach, and detach and destroy run before the superclass
 * versions.
 */
package taxi.tap30.passenger.ui.controller;

import mvp.ViewStateHolder;

import callback.Consumer;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import component.OptionalUpdateComponent;

import butterknife.BindView;
import butterknife.OnClick;

import presenter.OptionalUpdatePresenter;

import entity.UpdateInfo;

import base.ControllerRouter;

import delegate.LifecycleDelegate;

import builder.OptionalUpdateComponentBuilder;

import taxi.tap30.passenger.R;

public final class OptionalUpdateController extends ControllerRouter<OptionalUpdateComponent> implements OptionalUpdatePresenter.OptionalUpdateView {

    /**
     * updateInfo is kept in the args too, so the Bundle constructor sets it again when the
     * controller is restored. initView and the confirm handler both read it.
     */
    public OptionalUpdateController(UpdateInfo updateInfo) {
        // This first runs the Bundle constructor, which reads a null updateInfo from the empty
        // Bundle. The two lines after it then store the real value both in args and in the field.
        this(new Bundle());
        getArgs().putSerializable("ARG_UPDATE_INFO", updateInfo);
        this.updateInfo = updateInfo;
    }

    public OptionalUpdateController(Bundle args) {
        super(args);
        this.layoutId = R.layout.controller_optional_update;
        // A Bundle without this key leaves updateInfo null, and initView and the confirm handler
        // would then fail when they use it.
        this.updateInfo = (UpdateInfo) args.getSerializable("ARG_UPDATE_INFO");
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Set and cleared by OptionalUpdateController_ViewBinding, so it is null before binding and
     * after unbind.
     */
    @BindView(R.id.textview_update_message)
    public TextView messageTextView;
    public OptionalUpdatePresenter presenter;

    public final int layoutId;

    public UpdateInfo updateInfo;

    public LifecycleDelegate lifecycleDelegate = new LifecycleDelegate();
    public ViewStateHolder<OptionalUpdatePresenter> presenterFactory = null;

    public final TextView getMessageTextView() {
        return messageTextView;
    }

    public final void setMessageTextView(TextView messageTextView) {
        this.messageTextView = messageTextView;
    }

    public final OptionalUpdatePresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(OptionalUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs from onViewCreated after super.onViewCreated, and needs both messageTextView and
     * updateInfo to be non-null. The scrolling movement method lets a long message scroll inside
     * the text view.
     */
    public final void initView() {
        messageTextView.setText(updateInfo.getMessage());
        messageTextView.setMovementMethod(new ScrollingMovementMethod());
    }

    @Override
    public void injectDependencies(OptionalUpdateComponent component) {
        component.injectTo(this);
    }

    @Override
    public OptionalUpdateComponentBuilder getComponentBuilder() {
        return new OptionalUpdateComponentBuilder(getApplicationContext());
    }

    @OnClick(R.id.button_update_confirm)
    public final void onUpdateClicked() {
        presenter.onConfirmUpdateClicked(updateInfo);
    }

    @OnClick(R.id.button_update_remind_me_later)
    public final void onLaterClicked() {
        // Resets the presenter's counter first, then removes this controller from its router. No
        // update is started on this path.
        presenter.resetCounter();
        popThisController();
    }

    public final void popThisController() {
        getRouter().popController(this);
    }

    @Override
    public void navigateToMarketScreen(String marketUrl) {
        // marketUrl is parsed as given, and FLAG_ACTIVITY_NEW_TASK starts the handling activity in
        // a new task. If no activity handles the URI, startActivity throws
        // ActivityNotFoundException and a fixed store web page is opened instead. That fallback
        // carries no flag and is not caught itself.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
            browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(browserIntent);
        } catch (ActivityNotFoundException exception) {
            // Nothing handles the market URI; open the store's web page instead.
            final Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=taxi.tap30.passenger.play"));
            startActivity(intent);
        }
    }

    @Override
    public void checkStoragePermission(Consumer<Boolean> granted) {
        // Asks for the external-storage write permission, and the answer reaches the caller
        // through granted.
        checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", granted);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        initView();
    }

    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        lifecycleDelegate.attachView(this);
    }

    @Override
    public void onDetach(View view) {
        // The delegate is detached before super.onDetach, the reverse of onAttach, where super
        // runs first.
        lifecycleDelegate.detachView();
        super.onDetach(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        final View result = super.onCreateView(inflater, container);
        // The delegate is initialized after super has inflated the view and before that view is
        // returned.
        lifecycleDelegate.initialize(this, presenterFactory);
        return result;
    }

    @Override
    public void onDestroy() {
        // The delegate is torn down before the superclass destroy runs.
        lifecycleDelegate.destroy(this);
        super.onDestroy();
    }
}
