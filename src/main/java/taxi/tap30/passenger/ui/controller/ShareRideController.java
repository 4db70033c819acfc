package taxi.tap30.passenger.ui.controller;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.passenger.core.di.builder.ShareRideComponentBuilder;
import app.passenger.core.di.component.ride.ShareRideComponent;
import app.passenger.core.screen.ReminderSettingScreen;
import app.passenger.core.util.AppUtil;
import app.passenger.core.util.ToastUtil;
import app.passenger.core.presenter.ShareRidePresenter;
import app.passenger.core.ui.base.BaseController;
import app.passenger.core.ui.delegate.ViewDelegate;
import app.passenger.core.ui.statusbar.StatusBarUtil;
import app.passenger.core.locale.LayoutDirectionUtil;
import app.passenger.core.inject.ComponentBuilder;

import taxi.tap30.passenger.FragmentActivity;
import taxi.tap30.passenger.R;
import taxi.tap30.passenger.domain.entity.Article;
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo;

/**
 * Screen offering ways to share the current ride. The presenter decides the content and calls back
 * into one of the share methods below with the text to send.
 */
public final class ShareRideController extends BaseController<ShareRideComponent> implements ShareRidePresenter.View {

    public ViewDelegate<ShareRideController, ShareRidePresenter> viewDelegate = new ViewDelegate<>();
    @Inject public m.a.a<ShareRidePresenter> presenterProvider = null;

    @Inject public ShareRidePresenter presenter;

    @BindView(R.id.image_arrow) public ImageView arrowImageView;

    public final int layoutId = R.layout.controller_share_ride;
    // Guards against starting more than one share action at a time.
    public boolean sharingActive = true;

    public final ImageView getArrowImageView() {
        return arrowImageView;
    }

    public final void setArrowImageView(ImageView arrowImageView) {
        this.arrowImageView = arrowImageView;
    }

    public final ShareRidePresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(ShareRidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override public ComponentBuilder<ShareRideComponent, ?> getComponentBuilder() {
        return new ShareRideComponentBuilder(getActivity());
    }

    @Override public void injectDependencies(ShareRideComponent component) {
        component.inject(this);
    }

    @Override public int getLayoutId() {
        return layoutId;
    }

    @Override public View onCreateView(LayoutInflater inflater,
        ViewGroup container) {
        final View view = super.onCreateView(inflater, container);
        // The delegate is initialized once the view exists. It is then attached in onAttach,
        // detached in onDetach and destroyed in onDestroy, and that pairing must hold.
        viewDelegate.initialize(this, presenterProvider);
        return view;
    }

    @Override public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Mirror the arrow for the right-to-left locale.
        if ("fa".equals(LayoutDirectionUtil.getLocale())) arrowImageView.setRotation(-180);
    }

    @Override public void onAttach(View view) {
        super.onAttach(view);
        viewDelegate.attachView(this);
        StatusBarUtil.zero(getActivity()).darkStatusBarTint();
    }

    /**
     * Nothing clears the sharing guard here. It is re-enabled in onActivityResumed when the user
     * comes back from the chooser.
     */
    @Override public void shareGeneral(String data) {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, data);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_title_dialog)));
    }

    /**
     * The message/rfc822 type narrows the chooser to email apps. If no activity can be started,
     * the guard is re-enabled at once so another option can be tried.
     */
    @Override public void sendEmail(String data) {
        final Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_TEXT, data);
        try {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.share_via_email)));
        } catch (ActivityNotFoundException ex) {
            sharingActive = true;
        }
    }

    /**
     * Telegram is targeted by package name only when the app is installed. Otherwise a toast is
     * shown and the guard is re-enabled only when the toast callback runs.
     */
    @Override public void sendTelegram(String data) {
        if (AppUtil.isAppAvailable(getApplicationContext(), "org.telegram.messenger")) {
            final Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.setPackage("org.telegram.messenger");
            emailIntent.putExtra(Intent.EXTRA_TEXT, data);
            startActivity(Intent.createChooser(emailIntent, getString(R.string.share_via_telegram)));
        } else {
            final String message = getString(R.string.app_not_installed_telegram);
            if (message == null) return;
            ToastUtil.makeShortToast(message, getApplicationContext(), new Function0<Unit>() {
                @Override public Unit invoke() {
                    sharingActive = true;
                    return Unit.INSTANCE;
                }
            });
        }
    }

    @Override public void sendText(String data) {
        // An smsto URI with no number opens the SMS app with an empty recipient. The body is
        // passed in the "sms_body" extra.
        final Uri smsToUri = Uri.parse("smsto:");
        final Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        smsIntent.putExtra("sms_body", data);
        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException ex) {
            sharingActive = true;
        }
    }

    @OnClick(R.id.image_close) public final void onBackgroundClicked() {
        // Close taps are ignored while isSwapping() reports true.
        if (!isSwapping()) popCurrentController();
    }

    @OnClick(R.id.container_whatsapp) public final void onQuateVikReminderClicked() {
        // Despite its id, this container opens the reminder settings screen with the tips article,
        // not a share intent.
        FragmentActivity.Companion.showFragment(getActivity(),
            new ReminderSettingScreen.Args(buildReminderArticle()));
    }

    /**
     * Builds the share-ride tips article from string resources. The fourth constructor argument is
     * always null here.
     */
    public final Article buildReminderArticle() {
        final CharSequence title = getApplicationContext().getResources().getText(R.string.quatevik_article_tips_title);
        final CharSequence content = getApplicationContext().getResources().getText(R.string.quatevik_article_tips_content);
        final ArticlePageMoreInfo articlePageMoreInfo = ArticlePageMoreInfo.SHARE_RIDE_REMINDER;
        final String more = getApplicationContext().getResources().getString(R.string.article_button_text);

        return new Article(title, content, R.drawable.ic_article, null, articlePageMoreInfo, more);
    }

    @OnClick({
            R.id.button_share_via_email,
            R.id.button_share_via_general,
            R.id.button_share_via_message,
            R.id.button_share_via_telegram}) public final void onClickShareOption(final View view) {
        // The first tap clears the guard, so later taps do nothing until onActivityResumed runs,
        // the email chooser fails, no SMS app is found, or the Telegram toast callback fires.
        if (sharingActive) {
            sharingActive = false;
            final Object tag = view.getTag();
            // Every share button must carry a tag. An untagged view throws here.
            if (tag == null) throw new NullPointerException();
            // Tags are compared with string resources. A tag that matches none of them falls back
            // to GENERAL.
            presenter.onShareOptionClicked(tag.equals(getString(R.string.quatevik_tag_general)) ? ShareRidePresenter.ShareOption.GENERAL :
                    tag.equals(getString(R.string.quatevik_tag_telegram)) ? ShareRidePresenter.ShareOption.TELEGRAM :
                            tag.equals(getString(R.string.quatevik_tag_email)) ? ShareRidePresenter.ShareOption.EMAIL :
                                    tag.equals(getString(R.string.quatevik_tag_message)) ? ShareRidePresenter.ShareOption.MESSAGE :
                                            ShareRidePresenter.ShareOption.GENERAL
            );
        }
    }

    @Override public void onActivityResumed(final Activity activity) {
        super.onActivityResumed(activity);
        // Returning from the share app resumes the activity, which allows the next share.
        sharingActive = true;
    }

    @Override public void onDetach(final View view) {
        // The delegate is detached and destroyed before super runs.
        viewDelegate.detachView();
        super.onDetach(view);
    }

    @Override public void onDestroy() {
        viewDelegate.destroy(this);
        super.onDestroy();
    }
}
