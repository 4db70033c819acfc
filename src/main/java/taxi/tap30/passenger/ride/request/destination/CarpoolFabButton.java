/*
 * Card-shaped floating button whose title label is animated in and hidden again 2.5 seconds later.
 * The constructor inflates the layout into the card and calls showTitle(false). showTitle animates
 * the label in and calls scheduleTitleHide, whose delayed callback hideTitleAfterDelay sets the
 * static animationCompleted flag and animates the label out. Because the flag is static, once one
 * button has hidden its title, later non-forced showTitle calls on any button return early. The
 * flag is also written into and read back from the saved instance state.
 */
package taxi.tap30.passenger.ride.request.destination;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import common.app.framework.extensions.view.ViewExtensions;
import taxi.tap30.passenger.R;
import common.app.passenger.features.ride.databinding.CarpoolFabDestinationBinding;
import common.app.passenger.utils.DimensionUtils;
import common.app.passenger.utils.ViewAnimations;

import n.e0;
import n.h_2;
import n.i_2;
import n.n0.d.q_2;
import n.n0.d.x_2;
import n.n0.d.y_2;

import taxi.tap30.core.ui.view.SollafenCardView;

public final class CarpoolFabButton extends SollafenCardView {
    public static final int $stable = 8;
    @Deprecated
    public static boolean animationCompleted;
    public static final Companion Companion = new Companion((q_2) null);
    /**
     * Created with no Looper argument, so its delayed hides run on the looper of the thread that
     * built the view.
     */
    public final Handler handler;
    public final h_2 viewBindingLazy;

    public CarpoolFabButton(Context context, AttributeSet attributeSet, int i2, int i3, q_2 q_2) {
        // Default-argument bridge: bit 2 of i3 replaces attributeSet with null and bit 4 replaces
        // i2 with 0. For example, the one-argument constructor passes 6 (2 | 4), so both defaults
        // apply; the two-argument constructor passes 4, keeping its attributeSet and using style
        // 0.
        this(context, (i3 & 2) != 0 ? null : attributeSet, (i3 & 4) != 0 ? 0 : i2);
    }

    private final CarpoolFabDestinationBinding getViewBinding() {
        return (CarpoolFabDestinationBinding) this.viewBindingLazy.getValue();
    }

    public static final void hideTitleAfterDelay(CarpoolFabButton carpoolFabButton) {
        x_2.checkNotNullParameter(carpoolFabButton, "this$0");
        // The flag is set before the fade-out starts, so a showTitle(false) arriving during the
        // animation already returns early.
        animationCompleted = true;
        TextView textView = carpoolFabButton.getViewBinding().carpoolFabTitleText;
        x_2.checkNotNullExpressionValue(textView, "viewBinding.carpoolFabTitleText");
        ViewAnimations.goneAnimation(textView, false, new HideTitleAction(carpoolFabButton));
    }

    private static final class HideTitleAction extends y_2 implements n.n0.c.a {
        final CarpoolFabButton this$0;

        HideTitleAction(CarpoolFabButton carpoolFabButton) {
            super(0);
            this.this$0 = carpoolFabButton;
        }

        @Override
        public Object invoke() {
            hideText();
            return e0.INSTANCE;
        }

        public final void hideText() {
            TextView textView = this.this$0.getViewBinding().carpoolFabTitleText;
            x_2.checkNotNullExpressionValue(textView, "viewBinding.carpoolFabTitleText");
            ViewExtensions.gone(textView);
        }
    }

    public CarpoolFabButton(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        x_2.checkNotNullParameter(context, "context");
        this.handler = new Handler();
        this.viewBindingLazy = i_2.lazy(new ViewBindingInitializer(this));
        setCardElevation(DimensionUtils.getImperativeUiDp(2));
        ViewAnimations.makeCompatible(this);
        // The layout is attached as this card's first child, and ViewBindingInitializer reads
        // getChildAt(0), so getViewBinding is first called only after this line.
        LayoutInflater.from(context).inflate(R.layout.carpool_fab_destination, this, true);
        TextView textView = getViewBinding().carpoolFabTitleText;
        x_2.checkNotNullExpressionValue(textView, "viewBinding.carpoolFabTitleText");
        // The label starts gone so that showTitle(false) below can animate it in; if
        // animationCompleted is already true it simply stays gone.
        ViewExtensions.gone(textView);
        getViewBinding().carpoolFabTitleText.setText(context.getString(R.string.hamkhat_service));
        showTitle(false);
    }

    public CarpoolFabButton(Context context) {
        this(context, null, 0, 6, null);
        x_2.checkNotNullParameter(context, "context");
    }

    public CarpoolFabButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        x_2.checkNotNullParameter(context, "context");
    }

    // Binds the layout inflated as the first child of this card.
    private static final class ViewBindingInitializer extends y_2<CarpoolFabDestinationBinding> implements n.n0.c.a<CarpoolFabDestinationBinding> {
        final CarpoolFabButton this$0;

        ViewBindingInitializer(CarpoolFabButton carpoolFabButton) {
            super(0);
            this.this$0 = carpoolFabButton;
        }

        @Override
        public final CarpoolFabDestinationBinding invoke() {
            return CarpoolFabDestinationBinding.bind(this.this$0.getChildAt(0));
        }
    }

    public final void forceShowTitle() {
        showTitle(true);
    }

    public final void showTitle(boolean z) {
        // Non-forced calls are ignored once the title has been hidden; z true (forceShowTitle)
        // always shows it and schedules a new hide.
        if (animationCompleted && !z) {
            return;
        }
        TextView textView = getViewBinding().carpoolFabTitleText;
        x_2.checkNotNullExpressionValue(textView, "viewBinding.carpoolFabTitleText");
        ViewAnimations.visibleAnimation(textView, false, new ShowTitleAction(this));
        scheduleTitleHide(z);
    }

    private static final class ShowTitleAction extends y_2 implements n.n0.c.a {
        final CarpoolFabButton this$0;

        ShowTitleAction(CarpoolFabButton carpoolFabButton) {
            super(0);
            this.this$0 = carpoolFabButton;
        }

        @Override
        public Object invoke() {
            showText();
            return e0.INSTANCE;
        }

        public final void showText() {
            TextView textView = this.this$0.getViewBinding().carpoolFabTitleText;
            x_2.checkNotNullExpressionValue(textView, "viewBinding.carpoolFabTitleText");
            ViewExtensions.visible(textView);
        }
    }

    public final void scheduleTitleHide(boolean z) {
        // Same condition as the guard in showTitle, so a call coming from there always posts. Each
        // call posts its own callback, so two forced shows 1 s apart lead to hides 2.5 s and 3.5 s
        // after the first.
        if (!animationCompleted || z) {
            this.handler.postDelayed(() -> hideTitleAfterDelay(this), 2500L);
        }
    }

    public final void circled() {
        setRadius(DimensionUtils.getImperativeUiDp(20));
    }

    public final void squared() {
        setRadius(DimensionUtils.getImperativeUiDp(8));
    }

    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        Bundle bundle;
        // Only a Bundle produced by onSaveInstanceState is handled; any other state, or null, is
        // ignored entirely, including the superclass restore.
        if (parcelable instanceof Bundle) {
            bundle = (Bundle) parcelable;
        } else {
            bundle = null;
        }
        if (bundle != null) {
            super.onRestoreInstanceState(bundle.getParcelable("parent"));
            animationCompleted = bundle.getBoolean("animationCompleted");
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("parent", onSaveInstanceState);
        // Wraps the superclass state under "parent" so onRestoreInstanceState can unwrap it; the
        // keys in both methods must match.
        bundle.putBoolean("animationCompleted", animationCompleted);
        return bundle;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(q_2 q_2) {
            this();
        }
    }
}
