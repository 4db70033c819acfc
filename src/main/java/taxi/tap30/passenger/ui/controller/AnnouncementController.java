/*
 * Shows a full-page announcement built from a FullPageItem stored in the controller's bundle. The
 * item is decoded lazily on first access, the generated binding fills the annotated view fields,
 * and onViewCreated then populates them. Button clicks go to the presenter, which calls back
 * navigateToHome to pop this page or navigateToLink to open a URL. A failed open falls back to
 * home. PresenterHelper ties the presenter to the view lifecycle: it initializes on view creation,
 * attaches and detaches with the view, and is destroyed with the controller. BundleMapper is the
 * single codec between items and bundles, so both directions must use the same keys.
 */
package taxi.tap30.passenger.ui.controller;

import kotlinlazy.Lazy;
import kotlinlazy.LazyKt;

import jvminternal.Intrinsics;
import jvminternal.Reflection;
import jvminternal.DefaultConstructorMarker;
import jvminternal.PropertyReference1Impl;

import reflection.KProperty;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import injection.AnnouncementComponent;

import butterknife.BindView;

import announcement.AnnouncementPresenter;

import entity.FullPageItem;
import entity.FullPageLink;

import extensions.UrlUtils;
import extensions.ViewUtils;

import base.ControllerRouter;

import presentation.PresenterHelper;

import viewstate.ViewStateHolder;

import dependency.ComponentBuilder;

import componentbuilder.AnnouncementComponentBuilder;

import org.jetbrains.annotations.NotNull;

import taxi.tap30.passenger.R;

public final class AnnouncementController
        extends ControllerRouter<AnnouncementComponent>
        implements AnnouncementPresenter.AnnouncementView {
    /**
     * Holds the bundle conversions used by the constructor that takes an item and by the lazy item
     * loader.
     */
    public static final BundleMapper Companion = new BundleMapper(null);
    /**
     * Property metadata for fullPageItem. getFullPageItem reads an entry from it, but the value it
     * returns comes from the lazy alone.
     */
    public static final KProperty[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnnouncementController.class), "fullPageItem", "getFullPageItem()Ltaxi/tap30/passenger/domain/entity/FullPageItem;"))};
    @BindView(R.id.iv_banner)
    public ImageView bannerIv;
    @BindView(R.id.tv_body)
    public TextView bodyTv;
    @BindView(R.id.btn_got_it)
    public Button gotItBtn;
    /**
     * Fixed in the constructor and returned from getLayoutId.
     */
    public final int layoutId;
    @BindView(R.id.btn_more_info)
    public Button moreInfoBtn;
    /**
     * Null until injectDependencies runs component.inject(this) or the setter is called. Reading
     * it through getPresenter before then throws.
     */
    public AnnouncementPresenter presenter;
    public PresenterHelper presenterHelper;
    /**
     * Passed to PresenterHelper.initialize as null.
     */
    public ViewStateHolder<AnnouncementPresenter> presenterProvider;
    @BindView(R.id.gl_text_view)
    public Guideline textViewsGuideLine;
    @BindView(R.id.tv_title)
    public TextView titleTv;
    /**
     * Decoding happens on the first getFullPageItem call, not in the constructor. A bundle with a
     * missing key therefore fails only when the item is first used, normally in initView.
     */
    public final Lazy fullPageItemLazy;

    /**
     * The bundle is the controller's only source of state. The constructor that takes an item also
     * ends here, after encoding the item with BundleMapper.
     */
    public AnnouncementController(@NotNull Bundle bundle) {
        super(bundle);
        this.presenterHelper = new PresenterHelper();
        this.presenterProvider = null;
        this.layoutId = R.layout.controller_fullpage_announcement;
        this.fullPageItemLazy = LazyKt.lazy(new AnnouncementController$FullPageItemLoader(bundle));
    }

    /**
     * Each view getter throws an UninitializedPropertyAccessException naming the field if binding
     * has not run yet or unbind has cleared it. A caller never gets null back.
     */
    @NotNull
    public final ImageView getBannerIv() {
        ImageView bannerIv = this.bannerIv;
        if (bannerIv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerIv");
        }

        return bannerIv;
    }

    @NotNull
    public final TextView getBodyTv() {
        TextView bodyTv = this.bodyTv;
        if (bodyTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bodyTv");
        }

        return bodyTv;
    }

    @NotNull
    @Override
    public ComponentBuilder<AnnouncementComponent, ?> getComponentBuilder() {
        // Only valid while the controller is attached to an activity. Otherwise this throws a
        // NullPointerException instead of building a component.
        Activity activity = this.getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }

        return new AnnouncementComponentBuilder(activity);
    }

    @NotNull
    public final Button getGotItBtn() {
        Button gotItBtn = this.gotItBtn;
        if (gotItBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gotItBtn");
        }

        return gotItBtn;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @NotNull
    public final Button getMoreInfoBtn() {
        Button moreInfoBtn = this.moreInfoBtn;
        if (moreInfoBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("moreInfoBtn");
        }

        return moreInfoBtn;
    }

    @NotNull
    public final AnnouncementPresenter getPresenter() {
        AnnouncementPresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        return presenter;
    }

    @NotNull
    public final Guideline getTextViewsGuideLine() {
        Guideline textViewsGuideLine = this.textViewsGuideLine;
        if (textViewsGuideLine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewsGuideLine");
        }

        return textViewsGuideLine;
    }

    @NotNull
    public final TextView getTitleTv() {
        TextView titleTv = this.titleTv;
        if (titleTv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTv");
        }

        return titleTv;
    }

    /**
     * Needs every bound view field to be set and the bundle to decode. Either failure throws
     * before the page is filled.
     */
    public final void initView() {
        ImageView bannerIv = this.bannerIv;
        if (bannerIv == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerIv");
        }

        // The drawable acts as the placeholder while the image loads.
        ViewUtils.loadImage(bannerIv, this.getFullPageItem().getImage(), R.drawable.ui_smart_button_loading_bg);
        TextView textView = this.titleTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleTv");
        }

        textView.setText(this.getFullPageItem().getTitle());
        textView = this.bodyTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bodyTv");
        }

        textView.setText(this.getFullPageItem().getBody());
        textView = this.bodyTv;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bodyTv");
        }

        // Lets a long body scroll inside its own bounds instead of growing the layout.
        textView.setMovementMethod(new ScrollingMovementMethod());
        FullPageItem data = this.getFullPageItem();
        // An item with a link gets the more-info button, and one without gets a taller text area.
        // itemWithLink is the item itself or null, and acts only as the switch between the two
        // branches.
        boolean hasLink = data.getLink() != null;
        FullPageItem itemWithLink;
        if (!hasLink) {
            itemWithLink = null;
        } else {
            itemWithLink = data;
        }

        if (itemWithLink != null) {
            Button moreInfoBtn = this.moreInfoBtn;
            if (moreInfoBtn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moreInfoBtn");
            }

            // 0 is View.VISIBLE.
            moreInfoBtn.setVisibility(0);
            moreInfoBtn = this.moreInfoBtn;
            if (moreInfoBtn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moreInfoBtn");
            }

            FullPageLink link = itemWithLink.getLink();
            String linkTitle;
            if (link != null) {
                linkTitle = link.getTitle();
            } else {
                linkTitle = null;
            }

            moreInfoBtn.setText(linkTitle);
            moreInfoBtn = this.moreInfoBtn;
            if (moreInfoBtn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moreInfoBtn");
            }

            link = itemWithLink.getLink();
            if (link != null) {
                linkTitle = link.getTitle();
            } else {
                linkTitle = null;
            }

            // The link title doubles as the accessibility description, so screen readers read the
            // same text that is shown.
            moreInfoBtn.setContentDescription(linkTitle);
            moreInfoBtn = this.moreInfoBtn;
            if (moreInfoBtn == null) {
                Intrinsics.throwUninitializedPropertyAccessException("moreInfoBtn");
            }

            moreInfoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The whole item goes to the presenter. Through the lazy it is the same cached
                    // instance on every click.
                    AnnouncementController.this.getPresenter().moreInfoIsClicked(AnnouncementController.this.getFullPageItem());
                }
            });
        } else {
            // Without a link button the text area takes more of the page.
            Guideline textViewsGuideLine = this.textViewsGuideLine;
            if (textViewsGuideLine == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewsGuideLine");
            }

            // The guideline value is a fraction of the parent, so the text area extends to 85
            // percent of it.
            textViewsGuideLine.setGuidelinePercent(0.85F);
        }

        Button gotItBtn = this.gotItBtn;
        if (gotItBtn == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gotItBtn");
        }

        gotItBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View ignored) {
                // Dismissal goes through the presenter, which reaches this controller again
                // through navigateToHome.
                AnnouncementController.this.getPresenter().navigateToHomePage();
            }
        });
    }

    @Override
    public void injectDependencies(@NotNull AnnouncementComponent component) {
        component.inject(this);
    }

    @Override
    public void navigateToHome() {
        // Removes only this controller from the router's stack, uncovering whatever was below it.
        this.getRouter().popController(this);
    }

    @Override
    public void navigateToLink(@NotNull String link) {
        // Any Throwable from opening the URL is caught and treated like "got it", so a link that
        // cannot be opened still leaves the page.
        try {
            UrlUtils.openUrl(this, link);
        } catch (Throwable e) {
            AnnouncementPresenter presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }

            presenter.navigateToHomePage();
        }

    }

    @Override
    public void onViewCreated(@NotNull View view) {
        super.onViewCreated(view);
        // initView runs after the base call and expects the view fields to be bound by then.
        this.initView();
    }

    public final void setBannerIv(@NotNull ImageView bannerIv) {
        this.bannerIv = bannerIv;
    }

    public final void setBodyTv(@NotNull TextView bodyTv) {
        this.bodyTv = bodyTv;
    }

    public final void setGotItBtn(@NotNull Button gotItBtn) {
        this.gotItBtn = gotItBtn;
    }

    public final void setMoreInfoBtn(@NotNull Button moreInfoBtn) {
        this.moreInfoBtn = moreInfoBtn;
    }

    public final void setPresenter(@NotNull AnnouncementPresenter presenter) {
        this.presenter = presenter;
    }

    public final void setTextViewsGuideLine(@NotNull Guideline textViewsGuideLine) {
        this.textViewsGuideLine = textViewsGuideLine;
    }

    public final void setTitleTv(@NotNull TextView titleTv) {
        this.titleTv = titleTv;
    }

    @NotNull
    public final FullPageItem getFullPageItem() {
        // The first getValue runs the loader and decodes the bundle, and later calls return the
        // same cached item.
        Lazy lazy = this.fullPageItemLazy;
        KProperty property = properties[0];
        return (FullPageItem) lazy.getValue();
    }

    @Override
    public void onAttach(@NotNull View view) {
        super.onAttach(view);
        // The view is attached to the presenter only after the base attach finishes. onDetach
        // mirrors this by detaching before the base call.
        this.presenterHelper.attachView(this);
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @NotNull ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        // Presenter setup happens once the view exists, with a null provider.
        this.presenterHelper.initialize(this, this.presenterProvider);
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down before the base onDestroy runs.
        this.presenterHelper.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onDetach(@NotNull View view) {
        this.presenterHelper.detachView();
        super.onDetach(view);
    }

    public AnnouncementController(@NotNull FullPageItem fullPageItem) {
        // Encodes the item so that it survives in the controller's bundle. It is decoded again
        // lazily on first use.
        this(AnnouncementController.Companion.toBundle(fullPageItem));
    }

    /**
     * The keys are id, title, image, body, displayLimit and an optional nested link bundle holding
     * title and url. The encoder and decoder must agree on all of them.
     */
    public static final class BundleMapper {
        @NotNull
        public final Bundle toBundle(@NotNull FullPageItem $this$toBundle) {
            Bundle bundle = new Bundle();
            bundle.putString("id", $this$toBundle.getId());
            bundle.putString("title", $this$toBundle.getTitle());
            bundle.putString("image", $this$toBundle.getImage());
            bundle.putString("body", $this$toBundle.getBody());
            // Read back with getInt, which yields 0 when the key is absent.
            bundle.putInt("displayLimit", $this$toBundle.getDisplayLimit());
            FullPageLink link = $this$toBundle.getLink();
            if (link != null) {
                // The link is stored as a nested bundle only when present, so an absent link key
                // decodes to a null link.
                bundle.putBundle("link", AnnouncementController.Companion.toBundle(link));
            }

            return bundle;
        }

        @NotNull
        public final FullPageItem getFullPageItemFromBundle(@NotNull Bundle bundle) {
            // The four string keys are required. getString returns null for a missing key, and
            // that triggers a NullPointerException. An item encoded with a null title, for
            // example, cannot be decoded.
            String value = bundle.getString("id");
            if (value == null) {
                Intrinsics.throwNpe();
            }

            String id = value;
            value = bundle.getString("title");
            if (value == null) {
                Intrinsics.throwNpe();
            }

            String title = value;
            value = bundle.getString("image");
            if (value == null) {
                Intrinsics.throwNpe();
            }

            String image = value;
            value = bundle.getString("body");
            if (value == null) {
                Intrinsics.throwNpe();
            }

            String body = value;
            Bundle linkBundle = bundle.getBundle("link");
            FullPageLink link;
            if (linkBundle != null) {
                link = AnnouncementController.Companion.getFullPageLinkFromBundle(linkBundle);
            } else {
                link = null;
            }

            // Unlike the strings, a missing displayLimit decodes silently as 0.
            int displayLimit = bundle.getInt("displayLimit");
            return new FullPageItem(id, title, image, body, link, displayLimit);
        }

        @NotNull
        public final FullPageLink getFullPageLinkFromBundle(@NotNull Bundle bundle) {
            // Both title and url must be present, or decoding throws.
            String value = bundle.getString("title");
            if (value == null) {
                Intrinsics.throwNpe();
            }

            String title = value;
            value = bundle.getString("url");
            if (value == null) {
                Intrinsics.throwNpe();
            }

            return new FullPageLink(title, value);
        }

        @NotNull
        public final Bundle toBundle(@NotNull FullPageLink $this$toBundle) {
            Bundle bundle = new Bundle();
            bundle.putString("title", $this$toBundle.getTitle());
            bundle.putString("url", $this$toBundle.getUrl());
            return bundle;
        }

        public BundleMapper() {
        }

        /**
         * Ignores the marker and delegates to the plain constructor.
         */
        public BundleMapper(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
