/*
 * A FrameLayout panel that inflates view_trip_info, binds its children with ButterKnife and slides
 * itself vertically between positions given by child heights measured on the first layout pass. It
 * shows the trip cost against the account credit, blue when the cost fits and red when it exceeds
 * the credit. It keeps the payment toggle in step with the credit container's horizontal offset
 * and fade. It also slides two call pages sideways to switch between the single call button and
 * the direct and anonymous call options. Toggle changes reach onToggleStateChanged first and then
 * the TripInfoWidgetListener if one is set. Call options depend on a DriverCallHolder passed in
 * through setHolder.
 */
package ir.miriza.android.maptest.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.c.a.a.c_2;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import c.a.a_2;

import ir.miriza.android.maptest.models.entities.AccountManager;
import ir.miriza.android.maptest.models.entities.PaymentMethod;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.PriceFormatter;
import ir.miriza.android.maptest.util.ValidationUtils;
import ir.miriza.android.maptest.widgets.TripInfoWidget.TripInfoWidgetListener;

import java.util.List;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.togglebutton.ToggleButton;
import taxi.tap30.passenger.togglebutton.ToggleButton.ToggleSide;
import taxi.tap30.passenger.togglebutton.ToggleButton.ToggleStateListener;
import taxi.tap30.util.animation.AnimatorListeners.Animator_AdapterMin;

public class TripInfoLayout extends FrameLayout {


    /**
     * True from the start to the end of a call-page slide; switchCallOptions returns early while
     * it is set, so a second slide cannot begin mid-animation.
     */
    boolean callAnimating = false;
    /**
     * Whether the direct and anonymous options page is showing; it changes only when the slide
     * animation ends.
     */
    boolean directCallMode = false;

    /**
     * Static, so it is shared by every instance. It picks which toggle side means credit: credit
     * is the left side when true and the right side when false.
     */
    public static boolean leftSideToggle = false;
    @Bind(R.id.driver_overlay_car_platenumber_tv)
    TextView mPlateNumberTV;
    @Bind(R.id.driver_info_arrow_ib)
    ImageButton mArrowBtn;
    @Bind(R.id.driver_info_container)
    LinearLayout mDriverInfoContainer;
    @Bind(R.id.overlay_trip_cost_container)
    LinearLayout mTripInfoContainer;
    @Bind(R.id.request_driver_container)
    LinearLayout mRequestDriveContainer;
    @Bind(R.id.request_drive_btn)
    Button mRequestDriverBtn;
    @Bind(R.id.dashboard_promo_code_btn)
    Button mRedeemBtn;
    @Bind(R.id.driver_avatar_iv)
    DriverImage mDriverAvatarIV;
    @Bind(R.id.price_arrow_iv)
    ImageView mPriceArrowIV;
    @Bind(R.id.trip_info_driver_name_tv)
    TextView mDriverNameTV;
    @Bind(R.id.price_title_tv)
    TextView mPriceTitleTV;
    @Bind(R.id.overlay_credit_amount_tv)
    TextView mCreditAmountTV;
    @Bind(R.id.overlay_trip_cost_tv)
    TextView mTripCostTV;
    @Bind(R.id.overlay_trip_subtitle_tv)
    TextView mTripSubtitleTV;
    /**
     * Binding order fixes list order: index 0 is free_ride_btn and index 1 is share_drive_btn.
     */
    @Bind({
            R.id.free_ride_btn,
            R.id.share_drive_btn
    })
    List<Button> mDriverActionsList;
    @Bind(R.id.view_trip_info__toggle)
    ToggleButton toggleButton;
    @Bind(R.id.overlay_credit_amount_container)
    View creditBtnContainer;

    @Bind(R.id.driver_info_container__page1)
    View driverCallPage1;
    @Bind(R.id.driver_info_container__page2)
    View driverCallPage2;

    @Bind(R.id.call_driver_btn)
    View mCallBtn;
    @Bind(R.id.call_driver_btn__container)
    View mCallBtnContainer;
    @Bind(R.id.call_driver_btn__slide_icon)
    View mCallBtnSlideIcon;
    @Bind(R.id.driver_info_container__direct_call)
    View mDirectCallBtn;
    @Bind(R.id.driver_info_container__anon_call)
    View mAnonymousCallBtn;


    private DriverCallHolder driverCallHolder;
    /**
     * Starts true. collapseView and setExpandedArrow change it only at animation end;
     * hideDriverInfo sets it at once.
     */
    private boolean collapsed = true;
    /**
     * All three heights stay -1 until measureLayoutHeights runs; showTripInfo measures again if
     * tripInfoHeight is still -1.
     */
    private int tripInfoHeight = -1;
    private int driverInfoHeight = -1;
    private int requestDriveHeight = -1;
    /**
     * 0 after hideDriverInfo and 1 after showTripInfo; each method skips its work when the mode is
     * already its own. The initial 0 makes a first hideDriverInfo call do nothing.
     */
    private int driverInfoMode = 0;
    private TripInfoWidgetListener widgetListener;
    /**
     * Both toggle directions go through notifyToggle, so local state and the external listener see
     * the same side.
     */
    ToggleStateListener toggleListener = new ToggleStateListener() {

        // The credit container is updated before widgetListener hears of the change; with no
        // listener set, the change is only logged.
        private void notifyToggle(ToggleSide side) {
            onToggleStateChanged(side);
            if (widgetListener != null) {
                widgetListener.onToggle(side);
            } else {
                a_2.c("onToggleBtnStateChange :: no listener assigned");
            }
        }

        @Override
        public void onToggledRight() {
            notifyToggle(ToggleSide.RIGHT);
        }

        @Override
        public void onToggledLeft() {
            notifyToggle(ToggleSide.LEFT);
        }
    };
    /**
     * Makes enableCreditBtn and disableCreditBtn idempotent: each animates only when this flag
     * actually flips.
     */
    private boolean creditBtnDisabled = false;

    /**
     * Every constructor ends in initView, so the bound fields exist once construction returns.
     */
    public TripInfoLayout(Context context) {
        super(context);
        initView(context, null);
    }

    public TripInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TripInfoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Returns -1 until the first layout pass has measured the driver info container.
     */
    public int gethDriverInfo() {
        return driverInfoHeight;
    }

    /**
     * The layout is inflated with attach set to true so its children sit inside this FrameLayout;
     * ButterKnife.bind must follow, because it fails on ids that are not yet inflated.
     */
    private void initView(Context context, AttributeSet attributeSet) {
        Log.d("TRIP_INFO_LAYOUT", "TripInfoLayout -> #FIX04 init() called with: " + "context = [" + context + "], attributeSet = [" + attributeSet + "]");
        LayoutInflater.from(context).inflate(R.layout.view_trip_info, this, true);
        ButterKnife.bind(this);

        // Heights are 0 before layout, so measuring waits for the first global layout. The
        // listener removes itself at once, so later layouts neither measure again nor hide the
        // driver views again.
        mTripInfoContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16; older devices use the earlier
                // name of the same call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Heights are read before the views are set to GONE, because a GONE view lays out
                // with zero height and the later slides would then move by 0.
                measureLayoutHeights();

                mArrowBtn.setVisibility(GONE);
                mDriverInfoContainer.setVisibility(GONE);
            }
        });
        // The toggle is set up with the same leftSideToggle flag that onToggleStateChanged and
        // setPaymentMethod use to map sides to credit.
        ImageLoader.setupToggleButton(context, toggleButton, leftSideToggle);
        toggleButton.setToggleButtonListener(toggleListener);
        // Index 0 is free_ride_btn by binding order; it gets a 24 dp share icon as its top
        // drawable.
        mDriverActionsList.get(0).setCompoundDrawables(null, new IconicsDrawable(getContext())
                .icon(GoogleMaterial.Icon.gmd_share).sizeDp(24).color(Color.parseColor("#2caff0")), null, null);
    }

    /**
     * Copies the current heights; called before layout, these would all be 0.
     */
    private void measureLayoutHeights() {
        driverInfoHeight = mDriverInfoContainer.getHeight();
        tripInfoHeight = mTripInfoContainer.getHeight();
        requestDriveHeight = mRequestDriveContainer.getHeight();
    }

    public void setDriverPicture(String pictureUrl) {
        ImageLoader.loadImage(getContext(), mDriverAvatarIV, pictureUrl);
    }

    /**
     * Runs only when the mode is not already 0. Mode, collapsed and the up arrow are set before
     * the animation chain starts, so the state reads as collapsed while it runs.
     */
    public void hideDriverInfo() {
        if (driverInfoMode != 0) {
            driverInfoMode = 0;
            collapsed = true;
            mArrowBtn.setImageResource(R.drawable.ic_action_hardware_keyboard_arrow_up);
            c_2.a(mDriverInfoContainer, mArrowBtn)
                    .b(new float[]{driverInfoHeight})
                    .a(new View[]{mArrowBtn})
                    .g()
                    .a(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .b(new View[]{this})
                    .b(new float[]{0})
                    .a(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .a(() -> revealDriverInfo())
                    .c();
        }
    }

    /**
     * Passed to the chain in showTripInfo; it hides the container and arrow together.
     */
    final void hideDriverInfoViews() {
        mDriverInfoContainer.setVisibility(GONE);
        mArrowBtn.setVisibility(GONE);
    }

    /**
     * A first call before the layout listener has fired measures the heights here, so the chain
     * gets a real tripInfoHeight instead of -1.
     */
    public void showTripInfo() {
        a_2.a("setDriverInfoMode: called 1");
        if (driverInfoMode != 1) {
            a_2.a("setDriverInfoMode: called 2 -> translating to %d", tripInfoHeight);
            if (tripInfoHeight == -1) {
                measureLayoutHeights();
            }
            driverInfoMode = 1;
            c_2.a(new View[]{this})
                    .b(new float[]{tripInfoHeight})
                    .a(new View[]{mArrowBtn})
                    .a(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .f()
                    .a(() -> hideDriverInfoViews())
                    .c();
        }

    }

    /**
     * The arrow is made visible right after the chain is started, without waiting for
     * showDriverInfoViews.
     */
    final void revealDriverInfo() {
        c_2.a(mDriverInfoContainer, mArrowBtn)
                .b(new float[]{0f})
                .a(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .a(() -> showDriverInfoViews())
                .c();
        mArrowBtn.setVisibility(VISIBLE);
    }

    final void showDriverInfoViews() {
        mDriverInfoContainer.setVisibility(VISIBLE);
        mArrowBtn.setVisibility(VISIBLE);

    }

    /**
     * Chooses the direction from collapsed, which changes only when the previous slide ends.
     */
    @OnClick(R.id.driver_info_arrow_ib__container)
    public void onArrowClicked() {
        if (collapsed) {
            expandTripInfo();
        } else {
            collapseView();
        }
    }

    public void expandIfCollapsed() {

        if (collapsed) {
            expandTripInfo();
        }
    }

    /**
     * Moves the whole panel down by tripInfoHeight with an accelerating curve; collapsed becomes
     * true and the arrow points up only when the animation ends.
     */
    private void collapseView() {
        a_2.a("collapseView: #FIX21 y -> %d", tripInfoHeight);
        animate().translationY(tripInfoHeight)
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new Animator_AdapterMin() {
                    @Override
                    public void onEnd() {
                        collapsed = true;
                        mArrowBtn.setImageResource(R.drawable.ic_action_hardware_keyboard_arrow_up);
                    }
                })
                .start();
    }

    public void expandTripInfo() {

        expandView(false);

    }

    /**
     * The credit label is refreshed first so it is current when the panel opens. Both branches end
     * at translationY requestDriveHeight and run the same end step: immediate jumps there and runs
     * it at once, otherwise it runs when the decelerating slide ends.
     */
    public void expandView(boolean immediate) {

        updateCreditLabel();
        Runnable endRunnable = this::setExpandedArrow;
        a_2.a("expandView: #FIX21 y -> %d", requestDriveHeight);
        if (!immediate) {
            animate().translationY(requestDriveHeight)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(new Animator_AdapterMin() {
                        @Override
                        public void onEnd() {
                            endRunnable.run();
                        }
                    })
                    .start();
        } else {
            setTranslationY(requestDriveHeight);
            endRunnable.run();
        }
    }

    /**
     * Marks the panel expanded, points the arrow down, and invalidates so the change is redrawn.
     */
    final void setExpandedArrow() {
        collapsed = false;
        mArrowBtn.setImageResource(R.drawable.ic_action_hardware_keyboard_arrow_down);
        invalidate();
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * -1 means there is no price: the panel shows "--" with blue styling. Otherwise the cost is
     * formatted and compared with the credit, so a cost of 12000 against a credit of 10000 turns
     * red, while an equal cost stays blue.
     */
    public void setTripCost(long tripCost) {
        if (tripCost == -1) {
            mCreditAmountTV.setBackgroundResource(R.drawable.rounded_credit_bg);
            mPriceArrowIV.setImageResource(R.drawable.ic_action_arrow_left_blue);
            mPriceTitleTV.setTextColor(getResources().getColor(R.color.tap_blue));
            mTripCostTV.setText("--");
        } else {

            mTripCostTV.setText(PriceFormatter.format(getResources(), tripCost));
            if (tripCost > AccountManager.getInstance().getCredit()) {
                mPriceArrowIV.setImageResource(R.drawable.ic_action_arrow_left_red);
                mPriceTitleTV.setTextColor(getResources().getColor(R.color.tap_red));
                mCreditAmountTV.setBackgroundResource(R.drawable.red_rounded_credit_bg);

            } else {
                mPriceArrowIV.setImageResource(R.drawable.ic_action_arrow_left_blue);
                mPriceTitleTV.setTextColor(getResources().getColor(R.color.tap_blue));
                mCreditAmountTV.setBackgroundResource(R.drawable.rounded_credit_bg);

            }
        }
    }

    /**
     * An empty or null title shows the "--" placeholder, clears the subtitle and ignores cost.
     * Otherwise the texts are shown as given and the colour follows whether cost exceeds the
     * credit.
     */
    public void setTripInfo(String costTitle, String costSubtitle, long cost) {
        if (TextUtils.isEmpty(costTitle)) {
            mCreditAmountTV.setBackgroundResource(R.drawable.rounded_credit_bg);
            mPriceArrowIV.setImageResource(R.drawable.ic_action_arrow_left_blue);
            mPriceTitleTV.setTextColor(getResources().getColor(R.color.tap_blue));
            mTripCostTV.setText("--");
            mTripSubtitleTV.setText("");
        } else {
            mTripCostTV.setText(costTitle);
            mTripSubtitleTV.setText(costSubtitle);
            setCreditLabelColor(cost > AccountManager.getInstance().getCredit());
        }
    }

    /**
     * true selects the red arrow, title colour and credit background; false selects the blue set.
     */
    private void setCreditLabelColor(boolean omitCredit) {
        if (omitCredit) {
            mPriceTitleTV.setTextColor(getResources().getColor(R.color.tap_red));
            mPriceArrowIV.setImageResource(R.drawable.ic_action_arrow_left_red);
            mCreditAmountTV.setBackgroundResource(R.drawable.red_rounded_credit_bg);
        } else {
            mPriceArrowIV.setImageResource(R.drawable.ic_action_arrow_left_blue);
            mPriceTitleTV.setTextColor(getResources().getColor(R.color.tap_blue));
            mCreditAmountTV.setBackgroundResource(R.drawable.rounded_credit_bg);

        }
    }

    /**
     * The toggle state is isCredit() != leftSideToggle; for a credit payment with leftSideToggle
     * false that gives true. onToggleStateChanged is then called directly with the toggle's
     * current side; this path does not go through notifyToggle, so it does not notify
     * widgetListener.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        Log.d("TRIP_INFO_LAYOUT", "setPaymentMethod @ Layout: #FIX04 called with " + paymentMethod.method);
        toggleButton.setToggled(paymentMethod.isCredit() != leftSideToggle, false);
        onToggleStateChanged(toggleButton.getCurrentState());
    }

    /**
     * The credit is read from AccountManager at call time, and expandView calls this, so the value
     * is refreshed each time the panel opens.
     */
    public void updateCreditLabel() {
        RxTextView.a(mCreditAmountTV).call(PriceFormatter.format(getResources(), AccountManager.getInstance().getCredit()));
    }

    public void setDriverName(String driverName) {
        mDriverNameTV.setText(driverName);
    }

    public void setPlateNumber(String plateNumber) {
        mPlateNumberTV.setText(plateNumber);
    }


    /**
     * May stay null; toggle changes are then only logged.
     */
    public void setWidgetListener(TripInfoWidgetListener widgetListener) {
        this.widgetListener = widgetListener;
    }

    /**
     * Colours whichever toggle side means credit, the left side when leftSideToggle is true, with
     * the error or the normal thumb colour. It then applies the same red or blue state to the
     * price label.
     */
    protected void setCreditLowAlert(boolean state) {
        int color = ContextCompat.getColor(getContext(), state ? R.color.jtb_error_thumb : R.color.jtb_credit_thumb);
        if (leftSideToggle) {
            toggleButton.setLeftBackgroundColor(color);
        } else {
            toggleButton.setRightBackgroundColor(color);
        }

        setCreditLabelColor(state);
    }

    /**
     * Credit is active when (side is LEFT) equals leftSideToggle: with leftSideToggle false, RIGHT
     * gives false == false, so credit, and LEFT gives true == false, so not credit.
     */
    private void onToggleStateChanged(ToggleSide changed) {

        Log.d("TRIP_INFO_LAYOUT", "generalOnStateChanged: called with " + changed);

        boolean onCredit = (changed == ToggleSide.LEFT) == leftSideToggle;


        if (onCredit) {
            enableCreditBtn();
        } else {
            disableCreditBtn();
        }
    }

    /**
     * Shifts the credit container 8 dp to the side while its alpha falls from 1 to 0.5 over 1000
     * ms. ViewPropertyAnimator.setUpdateListener needs API 19, so older devices get an
     * ObjectAnimator on TRANSLATION_X instead.
     */
    public void disableCreditBtn() {
        Log.d("TRIP_INFO_LAYOUT", "disableCreditBtn: called.");
        if (!creditBtnDisabled) {
            Log.d("TRIP_INFO_LAYOUT", "disableCreditBtn: called2.");
            creditBtnDisabled = true;
            float actualOffset = ImageLoader.dpToPx(getContext(), 8.0F);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                creditBtnContainer.animate()
                        .translationX(actualOffset)
                        .setDuration(1000)
                        .setUpdateListener(valueAnimator -> fadeCreditAlpha(valueAnimator))
                        .start();
            } else {
                ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(
                        creditBtnContainer,
                        View.TRANSLATION_X,
                        actualOffset)
                        .setDuration(1000);

                fadeAnimation.addUpdateListener(valueAnimator -> fadeCreditAlpha(fadeAnimation, valueAnimator));

                fadeAnimation.start();
            }
        }
    }

    /**
     * fraction is play time over duration and alpha is 0.5 * fraction + 1 * (1 - fraction): 0 ms
     * gives 1, 500 of 1000 ms gives 0.75, and the end gives 0.5.
     */
    private void fadeCreditAlpha(ValueAnimator valueAnimator) {
        float from = 0.5f;
        float to = 1;
        float fraction = (float) valueAnimator.getCurrentPlayTime() / (float) valueAnimator.getDuration();
        float alpha = (fraction * from) + ((1.0f - fraction) * to);
        creditBtnContainer.setAlpha(alpha);
    }

    /**
     * Used on the ObjectAnimator path; it reads the play time from fadeAnimation and uses the same
     * formula as the overload above.
     */
    final void fadeCreditAlpha(ObjectAnimator fadeAnimation, ValueAnimator valueAnimator) {
        float from = 0.5f;
        float to = 1;
        float fraction = (float) fadeAnimation.getCurrentPlayTime() / (float) fadeAnimation.getDuration();
        float alpha = (fraction * from) + ((1.0f - fraction) * to);
        creditBtnContainer.setAlpha(alpha);
    }

    /**
     * Returns the container to translationX 0 while alpha rises from 0.5 to 1 over 1000 ms. It
     * does nothing unless disableCreditBtn ran first, so on a fresh panel it leaves the container
     * as it is.
     */
    public void enableCreditBtn() {
        Log.d("TRIP_INFO_LAYOUT", "enableCreditBtn: called");
        if (creditBtnDisabled) {
            Log.d("TRIP_INFO_LAYOUT", "enableCreditBtn: called2");
            creditBtnDisabled = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                creditBtnContainer.animate()
                        .translationX(0)
                        .setUpdateListener(valueAnimator -> restoreCreditAlpha(valueAnimator))
                        .setDuration(1000)
                        .start();

            }else {
                ObjectAnimator fadeAnimation = ObjectAnimator.ofFloat(
                        creditBtnContainer,
                        View.TRANSLATION_X,
                        0)
                        .setDuration(1000);

                fadeAnimation.addUpdateListener(valueAnimator -> restoreCreditAlpha(fadeAnimation, valueAnimator));

                fadeAnimation.start();
            }
        }
    }
    /**
     * alpha is 1 * fraction + 0.5 * (1 - fraction): 0 ms gives 0.5, 500 of 1000 ms gives 0.75, and
     * the end gives 1.
     */
    private void restoreCreditAlpha(ValueAnimator valueAnimator){
        float from = 1;
        float to = 0.5f;
        float fraction = (float) valueAnimator.getCurrentPlayTime() / (float) valueAnimator.getDuration();
        float alpha = (fraction * from) + ((1.0f - fraction) * to);
        creditBtnContainer.setAlpha(alpha);

    }
    /**
     * Same formula as above, but the play time is read from fadeAnimation on the ObjectAnimator
     * path.
     */
    private void restoreCreditAlpha(ObjectAnimator fadeAnimation, ValueAnimator valueAnimator){
        float from = 1;
        float to = 0.5f;
        float fraction = (float) fadeAnimation.getCurrentPlayTime() / (float) fadeAnimation.getDuration();
        float alpha = (fraction * from) + ((1.0f - fraction) * to);
        creditBtnContainer.setAlpha(alpha);
    }

    // Consumes clicks on the content so they do not fall through to views behind it.
    @OnClick(R.id.view_trip_info__content)
    void disallowParentTouch() {
    }

    /**
     * No check is made here; the call paths test the holder with ValidationUtils.isValid before
     * using it.
     */
    public void setHolder(DriverCallHolder callHolder) {
        driverCallHolder = callHolder;
    }

    /**
     * In direct mode a tap slides back to the single button. Otherwise the options open only for a
     * valid holder whose calls are not disabled, and any other case is logged.
     */
    @OnClick(R.id.call_driver_btn)
    void onCallDriverClicked() {
        if (directCallMode) {
            switchCallOptions(false);
        } else {
            if (ValidationUtils.isValid(driverCallHolder) && !driverCallHolder.isCallDisabled()) {
                switchCallOptions(true);
            } else {
                a_2.c("dispatchAnonymousCall: #FE4 ERROR NO HOLDER FOUND");
            }
        }
    }

    /**
     * The container and the slide icon both route to onCallDriverClicked, so all three targets
     * behave the same.
     */
    @OnClick(R.id.call_driver_btn__container)
    void onClickCallDriverContainer() {
        onCallDriverClicked();
    }

    @OnClick(R.id.call_driver_btn__slide_icon)
    void onClickDriverCallSlideIcon() {
        onCallDriverClicked();
    }

    /**
     * Ignored while a slide runs or when already in the requested mode. MOVE_DISTANCE is the outer
     * width minus the call container width: 360 − 100 gives 260 px. When opening, page 2 is placed
     * at x −260 and both pages move +260, so page 2 arrives at x 0. Closing moves both pages by
     * −260.
     */
    public void switchCallOptions(boolean direct) {
        if (callAnimating || directCallMode == direct) {
            return;
        }
        int outerW = mDriverInfoContainer.getWidth();
        int innerW = mCallBtnContainer.getWidth();
        int MOVE_DISTANCE = outerW - innerW;
        // Page 2 is made visible before it moves, so it is seen sliding in.
        driverCallPage2.setVisibility(VISIBLE);

        if (direct) {
            driverCallPage2.setX(-MOVE_DISTANCE);
        }

        // Each option button is shown only if the holder enables it; without a holder the buttons
        // keep their previous visibility.
        if (ValidationUtils.isValid(driverCallHolder)) {
            mAnonymousCallBtn.setVisibility(driverCallHolder.isAnonymousCallEnabled() ? VISIBLE : GONE);
            mDirectCallBtn.setVisibility(driverCallHolder.isDirectCallEnabled() ? VISIBLE : GONE);
        } else {
            a_2.c("switchCallOptions: #FE4 ERROR, NO HOLDER");
        }

        int distance = direct ? MOVE_DISTANCE : -MOVE_DISTANCE;
        // Only page 2 carries the listener, so callAnimating and directCallMode follow it. Both
        // pages use 800 ms and the same interpolator, so they move together.
        driverCallPage2.animate()
                .translationXBy(distance)
                .setInterpolator(new com.a.a.b_2(com.a.a.a_2.BACK_OUT))
                .setDuration(800)
                .setListener(new SwitchCallAnimationListener(direct))
                .start();
        driverCallPage1.animate()
                .translationXBy(distance)
                .setInterpolator(new com.a.a.b_2(com.a.a.a_2.BACK_OUT))
                .setDuration(800)
                .start();
    }

    /**
     * Tracks one slide: it marks callAnimating for the whole run and commits directCallMode only
     * at the end.
     */
    class SwitchCallAnimationListener extends Animator_AdapterMin {

        final boolean toDirectCall;

        SwitchCallAnimationListener(boolean direct) {
            this.toDirectCall = direct;
        }

        /**
         * Going back, the slide icon is hidden for the whole slide; going to direct mode, onEnd
         * shows it once the options are in place.
         */
        @Override
        public void onStart() {
            callAnimating = true;
            if (!toDirectCall) {
                mCallBtnSlideIcon.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onEnd() {
            callAnimating = false;
            directCallMode = toDirectCall;
            if (toDirectCall) {
                mCallBtnSlideIcon.setVisibility(VISIBLE);
            }
        }
    }


}
