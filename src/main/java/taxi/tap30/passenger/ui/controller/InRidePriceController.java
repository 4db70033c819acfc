package taxi.tap30.passenger.ui.controller;

import state.ViewStateHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import component.RidePriceComponent;

import builder.ComponentBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;

import pricing.RidePricePresenter;

import bus.BottomSheetOnSlideBus;
import bus.BottomSheetStateBus;
import bus.BottomSheetStateChangeBus;

import util.DigitUtils;

import base.ControllerRouter;

import common.PresenterBinder;
import common.RideCreditFactory;

import dialog.DialogHelper;

import payment.PaymentMethod;

import injection.RidePriceComponentBuilder;

import taxi.tap30.passenger.R;

/**
 * payment data controller in ride
 */
public final class InRidePriceController extends ControllerRouter<RidePriceComponent> implements RidePricePresenter.RidePriceView {


    @BindView(R.id.tv_ride_cost)
    public TextView rideCostTextView;
    @BindView(R.id.tv_update_payment_method)
    public TextView payCreditText;
    @BindView(R.id.progressBar_rideprice_loading)
    public ProgressBar progressLoading;
    @BindView(R.id.img_arrow)
    public ImageView imageViewArrow;
    @BindView(R.id.cl_change_payment_method)
    public ConstraintLayout constraintChangePayment;

    public BottomSheetOnSlideBus bottomSheetOnSlideBus;
    public BottomSheetStateBus bottomSheetStateBus;
    public BottomSheetStateChangeBus bottomSheetStateChangeBus;
    public RidePricePresenter presenter;

    public final int layoutId;

    public InRidePriceController() {
        layoutId = R.layout.controller_in_ride_price;
    }

    public final BottomSheetOnSlideBus getBottomSheetOnSlideBus() {
        return bottomSheetOnSlideBus;
    }

    public final BottomSheetStateBus getBottomSheetStateBus() {
        return bottomSheetStateBus;
    }

    public final BottomSheetStateChangeBus getBottomSheetStateChangeBus() {
        return bottomSheetStateChangeBus;
    }

    public final ConstraintLayout getConstraintChangePayment() {
        return constraintChangePayment;
    }

    public final ImageView getImageViewArrow() {
        return imageViewArrow;
    }

    public final TextView getPayCreditText() {
        return payCreditText;
    }

    public final RidePricePresenter getPresenter() {
        return presenter;
    }

    public final ProgressBar getProgressLoading() {
        return progressLoading;
    }

    public final TextView getRideCostTextView() {
        return rideCostTextView;
    }

    public final void setBottomSheetOnSlideBus(BottomSheetOnSlideBus bottomSheetOnSlideBus) {
        this.bottomSheetOnSlideBus = bottomSheetOnSlideBus;
    }

    public final void setBottomSheetStateBus(BottomSheetStateBus bottomSheetStateBus) {
        this.bottomSheetStateBus = bottomSheetStateBus;
    }

    public final void setBottomSheetStateChangeBus(BottomSheetStateChangeBus bottomSheetStateChangeBus) {
        this.bottomSheetStateChangeBus = bottomSheetStateChangeBus;
    }

    public final void setConstraintChangePayment(ConstraintLayout constraintChangePayment) {
        this.constraintChangePayment = constraintChangePayment;
    }

    public final void setImageViewArrow(ImageView imageViewArrow) {
        this.imageViewArrow = imageViewArrow;
    }

    public final void setPayCreditText(TextView payCreditText) {
        this.payCreditText = payCreditText;
    }

    public final void setPresenter(RidePricePresenter presenter) {
        this.presenter = presenter;
    }

    public final void setProgressLoading(ProgressBar progressLoading) {
        this.progressLoading = progressLoading;
    }

    public final void setRideCostTextView(TextView rideCostTextView) {
        this.rideCostTextView = rideCostTextView;
    }


    @Override
    public int getLayoutId() {
        return layoutId;
    }

    
    /**
     * Disables the row before asking the presenter to pay and re-enables it 700 ms later, so taps
     * in that window cannot start a second payment request. The re-enable reads the field when it
     * runs, not the view seen here.
     */
    @OnClick(R.id.cl_change_payment_method)
    public final void onTorvoVelClick() {
        constraintChangePayment.setClickable(false);
        presenter.payRideCost();
        constraintChangePayment.postDelayed(new Runnable() {
            @Override
            public void run() {
                getConstraintChangePayment().setClickable(true);
            }
        }, 700L);

    }


    /**
     * The spinner and the arrow swap places; INVISIBLE keeps each view's size, so the row does not
     * shift while loading.
     */
    @Override
    public void showChangePaymentLoading() {
        progressLoading.setVisibility(View.VISIBLE);
        imageViewArrow.setVisibility(View.INVISIBLE);

    }

    @Override
    public void hideChangePaymentLoading() {
        progressLoading.setVisibility(View.INVISIBLE);
        imageViewArrow.setVisibility(View.VISIBLE);

    }

    /**
     * The fare is multiplied by ten before the credit screen is built, so a fare of 1500 is passed
     * as 15000. Passing false to both change handlers keeps this screen in the hierarchy beneath
     * the pushed one.
     */
    @Override
    public void navigateToPayment(int rideFare) {
        pushControllerIntoParent(RideCreditFactory.creditControllerFromRideUtils(rideFare * 10), new VerticalChangeHandler(false), new VerticalChangeHandler(false));
    }

    @Override
    public void updateCreditMethodTextToCash() {
        payCreditText.setText(getString(R.string.pay_method_cash_des));

    }

    @Override
    public void updateCreditMethodTextToCredit() {
        payCreditText.setText(getString(R.string.pay_method_credit_des));

    }




    /**
     * Only CASH selects the cash texts; every other method gets the credit title, message and
     * accept label. Only acceptance reaches the presenter, and cancelling does nothing.
     */
    @Override
    public void showConfirmDialog(PaymentMethod currentPaymentMethod) {

        String title = currentPaymentMethod == PaymentMethod.CASH ? getString(R.string.pay_method_cash) : getString(R.string.pay_method_credit);
        String message = currentPaymentMethod == PaymentMethod.CASH ? getString(R.string.pay_method_cash_dialog) : getString(R.string.pay_method_credit_dialog);
        String acceptText = currentPaymentMethod == PaymentMethod.CASH ? getString(R.string.yes_payment_method_cash_dialog) : getString(R.string.yes_payment_method_credit_dialog);


        DialogHelper.INSTANCE.show(getActivity(), title, message, getString(R.string.dialog_cancel), acceptText, new DialogHelper.DialogListener() {
            @Override
            public void onPositiveClicked() {
                getPresenter().doPaymentAfterDialogAccept();
            }

            @Override
            public void onNegativeClicked() {

            }
        });

    }

    /**
     * Fills the custom dialog's two labels when it is built. The balance is inserted as given, and
     * the fare is inserted after conversion to Persian digits. A label missing from the layout is
     * skipped. Accepting opens the payment screen for the same fare.
     */
    @Override
    public void showCreditIncreaseDialog(final String balance, final int rideFare) {
        Function1<View, Unit> viewInitializer = new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                TextView tvUserCredit = (TextView) view.findViewById(R.id.tv_user_credit);
                if (tvUserCredit != null) {
                    String creditDescription = getString(R.string.your_credit_desc);
                    if (creditDescription != null)
                        creditDescription = String.format(creditDescription, balance);
                    tvUserCredit.setText(creditDescription);
                }
                TextView tvAdditionalCredit = (TextView) view.findViewById(R.id.tv_additional_credit);
                if (tvAdditionalCredit != null) {
                    String additionalCreditDescription = getString(R.string.additional_credit_desc);
                    if (additionalCreditDescription != null)
                        additionalCreditDescription = String.format(additionalCreditDescription,
                                DigitUtils.toPersianDigits(rideFare, true));
                    tvAdditionalCredit.setText(additionalCreditDescription);
                }
                return Unit.INSTANCE;
            }
        };
        DialogHelper.INSTANCE.showCustomDialog(getActivity(), R.layout.dialog_credit_method, viewInitializer, getString(R.string.dialog_cancel), getString(R.string.increase_credit), new DialogHelper.DialogListener() {
            @Override
            public void onPositiveClicked() {
                navigateToPayment(rideFare);
            }

            @Override
            public void onNegativeClicked() {

            }
        });

    }

    @Override
    public void setTripCost(String paymentText) {
        rideCostTextView.setText(paymentText);
    }

    @Override
    public void injectDependencies(RidePriceComponent component) {
        component.injectTo(this);
    }

    public PresenterBinder presenterBinder = new PresenterBinder();

    public ViewStateHolder<RidePricePresenter> presenterFactory = null;

    /**
     * Returns a new builder on every call, built from the application context rather than the
     * activity.
     */
    @Override
    public ComponentBuilder<RidePriceComponent, ?> getComponentBuilder() {
        return new RidePriceComponentBuilder(getApplicationContext());
    }

    /**
     * Attaches after the base attach and detaches before the base detach, so the presenter only
     * sees this view while it is attached.
     */
    @Override
    public void onAttach(View view) {
        super.onAttach(view);
        presenterBinder.attachView(this);
    }

    @Override
    public void onDetach(View view) {
        presenterBinder.detachView();
        super.onDetach(view);
    }

    /**
     * The presenter binder is set up only after the base class has created the view. The factory
     * passed here is null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = super.onCreateView(inflater, container);
        presenterBinder.initialize(this, presenterFactory);
        return view;
    }

    /**
     * The binder is destroyed before the base teardown runs.
     */
    @Override
    public void onDestroy() {
        presenterBinder.destroy(this);
        super.onDestroy();
    }

}
