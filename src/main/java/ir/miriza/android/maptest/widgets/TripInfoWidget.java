/*
 * A map overlay that inflates the trip info layout and switches which of its child views show for
 * three states: the initial origin-picking state, trip info mode and driver info mode. Most public
 * methods pass data through to the inner TripInfoLayout, reading driver, car and payment details
 * from SessionManager's current ride. Two flags from PreferenceHelper decide whether the car
 * category strip and the SOS container appear. A DriverCallHolder can be set at any time: it is
 * stored in a field and given to TripInfoLayout both by setHolder and once after the first layout
 * pass.
 */
package ir.miriza.android.maptest.widgets;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import ir.miriza.android.maptest.config.Tap30App;
import ir.miriza.android.maptest.util.ImageLoader;
import ir.miriza.android.maptest.util.PreferenceHelper;
import ir.miriza.android.maptest.util.SessionManager;
import ir.miriza.android.maptest.util.ValidationUtils;
import ir.miriza.android.maptest.models.entities.PaymentMethod;
import ir.miriza.android.maptest.ui.adapters.CarCategoryAdapter;

import taxi.tap30.passenger.R;
import taxi.tap30.passenger.togglebutton.ToggleButton;

public class TripInfoWidget extends FrameLayout {
    private static String logTag = "TRIP_INFO_WIDGET";
    /**
     * Assigned only after initView returns, so initView relies on its parameter and not on this
     * field.
     */
    private final Context context;
    @Bind(R.id.my_location_container)
    View mMyLocationContainer;
    @Bind(R.id.my_location_btn)
    View mMyLocationBtn;
    @Bind(R.id.trip_info_widget__sos_container)
    View mSosBtnContainer;
    @Bind(R.id.set_origin_btn)
    Button mSelectOriginBtn;
    @Bind(R.id.trip_info_layout)
    TripInfoLayout mTripInfoLayout;

    @Bind(R.id.my_location_btn_1)
    View mMyLocationBtn1;
    @Bind(R.id.car_category_collection)
    RecyclerView carCategoryCollectionLayout;
    @Bind(R.id.car_category_back)
    LinearLayout carCategoryBack;
    /**
     * May still be null when the first-layout callback hands it to mTripInfoLayout, if setHolder
     * has not run yet.
     */
    DriverCallHolder holder;
    private TripInfoWidgetListener widgetListener;

    public TripInfoWidget(Context context) {
        super(context);
        initView(context, null);
        this.context = context;
    }

    public TripInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
        this.context = context;

    }

    public TripInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
        this.context = context;

    }

    private void initView(Context context, AttributeSet attrs) {
        // In the layout editor nothing is inflated or bound, so every bound field stays null
        // there.
        if (!isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.trip_info_widget, this, true);

            // Must follow the inflate call, because binding looks up the children that inflate has
            // just attached to this view.
            ButterKnife.bind(this);
            // After the first layout pass, hide the trip info and hand it the current holder
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists from API 16 on; older versions use the
                    // old method name. Removing the listener makes this callback run only once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    mTripInfoLayout.setVisibility(GONE);
                    mTripInfoLayout.setHolder(holder);
                }
            });

            // If the preferred method comes back null, setPaymentMethod falls back to the current
            // ride's first payment.
            setPaymentMethod(PaymentMethod.getPreferredMethod(0L));
            if (PreferenceHelper.getBoolean("KEY_IS_CAR_CATEGORY_SUPPORTED", false)) {
                setupCarCategories();
            }
        }
    }

    /**
     * Builds the category strip only when the whole chain from the app's init data down to the
     * category list is non-null; otherwise the RecyclerView stays without an adapter.
     */
    public void setupCarCategories() {
        if (Tap30App.getInstance().initData != null && Tap30App.getInstance().initData.config != null && Tap30App.getInstance().initData.config.carCategoryDetails != null && Tap30App.getInstance().initData.config.carCategoryDetails.getCategories() != null) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            // With reverse layout on a horizontal list, the first category sits at the end side of
            // the strip.
            linearLayoutManager.setReverseLayout(true);
            carCategoryCollectionLayout.setLayoutManager(linearLayoutManager);
            final CarCategoryAdapter adapter = new CarCategoryAdapter(getContext(), Tap30App.getInstance().initData.config.carCategoryDetails.getCategories());
            carCategoryCollectionLayout.setAdapter(adapter);
            // Posted so the scroll runs after the list has been laid out. A selected position of 0
            // to 2 leaves the strip where it is; position 5 scrolls it into view.
            carCategoryCollectionLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (adapter.getSelectedPosition() > 2) {
                        carCategoryCollectionLayout.smoothScrollToPosition(adapter.getSelectedPosition());
                    }
                }
            });
        }
    }

    public int getDriverInfoHeight() {
        return mTripInfoLayout.gethDriverInfo();
    }

    public void setDiscountCodeText() {
        mTripInfoLayout.mRedeemBtn.setText(R.string.discount_code);
    }

    public void resetTripCost() {
        // -1 is the value this widget passes to clear the cost shown.
        mTripInfoLayout.setTripCost(-1L);
    }

    public void setPreferredPaymentMethod() {
        this.setPaymentMethod(PaymentMethod.getPreferredMethod(0L));
    }

    public void resetTripInfoLayout() {
        mTripInfoLayout.expandIfCollapsed();
    }

    /**
     * Shows the origin button and both location views. With car categories supported, the strip
     * shows over a white back; without them, the back turns transparent and the strip is hidden.
     * Trip info and SOS are hidden either way.
     */
    public void setToInitialState() {
        c.a.a_2.a("setToInitialState: #FE5 called.");
        if (PreferenceHelper.getBoolean("KEY_IS_CAR_CATEGORY_SUPPORTED", false)) {
            carCategoryBack.setBackgroundColor(Color.parseColor("#FFFFFF"));
            ImageLoader.show(mSelectOriginBtn, mMyLocationBtn1, mMyLocationContainer, carCategoryCollectionLayout);
        } else {
            carCategoryBack.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            ImageLoader.show(mSelectOriginBtn, mMyLocationBtn1, mMyLocationContainer);
            ImageLoader.hide(carCategoryCollectionLayout);
        }
        ImageLoader.hide(mTripInfoLayout, mSosBtnContainer);
    }

    /**
     * resetModeButtons hides the origin button and shows the trip layout; the driver section, SOS
     * and location container are then hidden.
     */
    public void setTripInfoMode() {
        c.a.a_2.a("setTripInfoMode: #FE5 called.");
        resetModeButtons();
        mTripInfoLayout.hideDriverInfo();
        ImageLoader.hide(mSosBtnContainer, mMyLocationContainer);
    }

    /**
     * Same base as trip info mode, but with the trip info shown and the single location button in
     * place of its container. SOS appears only when KEY_SOS_ENABLED is set, with false as the
     * default.
     */
    public void setDriverInfoMode() {
        resetModeButtons();
        mTripInfoLayout.showTripInfo();
        ImageLoader.show(mMyLocationBtn);
        ImageLoader.hide(mMyLocationContainer);
        c.a.a_2.a("setDriverInfoMode: #FE5 called with SOS_ENABLED=" + PreferenceHelper.getBoolean("KEY_SOS_ENABLED", false));
        if (PreferenceHelper.getBoolean("KEY_SOS_ENABLED", false)) {
            ImageLoader.show(mSosBtnContainer);
        } else {
            ImageLoader.hide(mSosBtnContainer);
        }

    }

    /**
     * Shared first step of both ride modes.
     */
    public void resetModeButtons() {
        ImageLoader.hide(mSelectOriginBtn);
        ImageLoader.show(mTripInfoLayout);
    }

    /**
     * Stored, then passed straight to the inner layout, so mTripInfoLayout must already be bound
     * when this is called.
     */
    public void setTripInfoWidgetListener(TripInfoWidgetListener widgetListener) {
        this.widgetListener = widgetListener;
        mTripInfoLayout.setWidgetListener(this.widgetListener);
    }

    public void updateDriverName() {
        // Any exception along the ride, driver and profile chain, such as no current ride, leaves
        // the name empty.
        try {
            mTripInfoLayout.setDriverName(SessionManager.getInstance().getCurrentRide().driver.profile.firstName + " "
                    + SessionManager.getInstance().getCurrentRide().driver.profile.lastName);
        } catch (Exception e) {
            mTripInfoLayout.setDriverName("");
        }
    }

    public void updatePlateNumber() {
        try {
            // Joins model, colour and plate with single spaces; any failure on the chain leaves
            // the text empty.
            mTripInfoLayout.setPlateNumber(SessionManager.getInstance().getCurrentRide().driver.driverAdditionalInfo.carModel
                    + " " + SessionManager.getInstance().getCurrentRide().driver.driverAdditionalInfo.carColor + " " + SessionManager.getInstance().getCurrentRide().driver.driverAdditionalInfo.plateNumber);
        } catch (Exception e) {
            mTripInfoLayout.setPlateNumber("");
        }
    }

    public void setTripInfo(String time, String distanceFromDriver, long tripCost) {
        mTripInfoLayout.setTripInfo(time, distanceFromDriver, tripCost);
    }

    public void setTripCost(long cost) {
        mTripInfoLayout.setTripCost(cost);
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        Log.d(logTag, "setPaymentMethod() #FIX03 called with: " + "paymentMethod = [" + paymentMethod + "]");
        // A null argument falls back to payments[0] of the current ride. With no ride or an empty
        // array, the exception is printed and the layout keeps its previous method.
        if (paymentMethod != null) {
            mTripInfoLayout.setPaymentMethod(paymentMethod);
        } else {
            try {
                mTripInfoLayout.setPaymentMethod(SessionManager.getInstance().getCurrentRide().payments[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setDriverPicture(String url) {
        mTripInfoLayout.setDriverPicture(url);
    }

    public void updateTripInfoLayout() {
        mTripInfoLayout.updateCreditLabel();
    }

    public TripInfoLayout getTripInfoLayout() {
        return mTripInfoLayout;
    }

    public void setCreditLowAlert(boolean alert) {
        mTripInfoLayout.setCreditLowAlert(alert);
    }

    /**
     * Returns the top of the location container when it is visible, otherwise the top of the trip
     * layout. getY is relative to this parent and is truncated: a container at 812.6 px gives 812.
     */
    public int getEmptyHeight() {
        if (mMyLocationContainer.getVisibility() == VISIBLE) {
            return (int) mMyLocationContainer.getY();
        } else {
            return (int) mTripInfoLayout.getY();
        }
    }

    public void setHolder(DriverCallHolder holder) {
        this.holder = holder;
        // When the inner layout is not bound, the holder is only stored here.
        if (ValidationUtils.isNotNull(mTripInfoLayout)) {
            mTripInfoLayout.setHolder(holder);
        }
    }

    /**
     * Handed to the inner TripInfoLayout through setTripInfoWidgetListener; onToggle reports which
     * side of a ToggleButton was chosen.
     */
    public interface TripInfoWidgetListener {
        void onToggle(ToggleButton.ToggleSide side);
    }
}
