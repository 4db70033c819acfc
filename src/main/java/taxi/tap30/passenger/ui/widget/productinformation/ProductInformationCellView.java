/*
 * Shows one product in one of three presentations from a single inflated layout: a lone name
 * label, a name-and-price group, or a name-with-discount group. Only one presentation is visible
 * at a time, and setState switches between them by visibility. Every constructor inflates the
 * layout and binds its views first. Constructors given attributes then read styled colors onto the
 * default name label. The name and price setters write into every group that shows them, so
 * changing state never needs the text set again. A click action, once set, runs reset and then the
 * caller's action.
 */
package taxi.tap30.passenger.ui.widget.productinformation;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import taxi.tap30.passenger.AppStyleables;
import taxi.tap30.passenger.R;

public class ProductInformationCellView extends FrameLayout {

    /**
     * Without attributes no styled colors are read, so the default name label keeps the colors
     * from the layout.
     */
    public ProductInformationCellView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ProductInformationCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Binding must come before attribute reading: setAttributes uses defaultProductName and
        // the fallback colors textColor and backgroundColor, and all of these are only filled by
        // ButterKnife.bind.
        inflateLayout(context);
        readAttributes(context, attrs);
    }

    public ProductInformationCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        // Unlike the two-argument path, this one also passes defStyleAttr, and
        // Tap30_Default_ProductInformationCell is used when that theme attribute is unset.
        readAttributes(context, attrs, defStyleAttr);
    }

    @BindView(R.id.textview_productinformationcell_productname)
    TextView defaultProductName;

    @BindView(R.id.textview_productwithpricelayout_productname)
    TextView withPriceProductName;

    @BindView(R.id.textview_productwithpricelayout_productprice)
    TextView withPriceProductPrice;

    @BindView(R.id.textview_productwithdiscount_productname)
    TextView withDiscountProductName;

    @BindView(R.id.fancytextview_productwithdiscount_price)
    TextView withDiscountProductPrice;

    @BindView(R.id.textview_productwithdiscount_passengershare)
    TextView withDiscountPassengerShare;

    @BindView(R.id.imageview_productinformationcell)
    ImageView productImageView;

    @BindView(R.id.productwithpricelayout_productinformationcell)
    View productWithPriceLayout;

    @BindView(R.id.productwithdiscountlayout_productinformationcell)
    View productWithDiscount;

    @BindColor(R.color.product_information_cell_text_view_text_color)
    int textColor;

    @BindColor(R.color.product_information_cell_text_view_background_color)
    int backgroundColor;

    /**
     * Holds the binding from ButterKnife.bind; its unbind clears the bound view fields.
     */
    private Unbinder unbinder;

    private void inflateLayout(Context context) {
        // Passing attachToRoot as true makes the inflated views children of this FrameLayout, so
        // bind(this) can find them by id.
        LayoutInflater.from(context).inflate(R.layout.view_productinformationcell, this, true);
        unbinder = ButterKnife.bind(this);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppStyleables.ProductInformationCellViewStyleables.ProductInformationCellView);
        setAttributes(typedArray);
        // TypedArray instances are pooled, so nothing may read this array after recycle.
        typedArray.recycle();
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AppStyleables.ProductInformationCellViewStyleables.ProductInformationCellView, defStyleAttr
                , R.style.Tap30_Default_ProductInformationCell);
        setAttributes(typedArray);
        typedArray.recycle();
    }

    private void setAttributes(TypedArray typedArray) {
        // Only the default name label is styled; the price and discount labels keep their layout
        // styling.
        applyColors(typedArray, defaultProductName);
    }

    // Attribute indices 2 and 3 hold the text and background colors
    private void applyColors(TypedArray typedArray, TextView fontManager) {
        // getColor returns the bound color when the attribute is absent, so resource colors act as
        // defaults.
        fontManager.setTextColor(
                typedArray.getColor(2, textColor));
        fontManager.setBackgroundColor(
                typedArray.getColor(3, backgroundColor));
    }

    /**
     * Returns this for chaining and, unlike setProductName, touches only the default label.
     */
    public ProductInformationCellView setProductInformationCellTitleText(String title) {
        defaultProductName.setText(title);
        return this;
    }

    private void onClickAction(Action action, View view) {
        runAction(action);
    }

    /**
     * A null action leaves any earlier click listener in place; either way this is returned for
     * chaining.
     */
    public ProductInformationCellView setOnClickAction(Action action) {
        if (action != null) {
            setOnClickListener((view) -> onClickAction(action, view));
        }
        return this;
    }

    /**
     * Every click runs reset before the caller's action.
     */
    private void runAction(Action action) {
        reset();
        action.action();
    }

    /**
     * Writing the name into all three groups keeps it correct whichever state is shown later.
     */
    public void setProductName(String productName) {
        defaultProductName.setText(productName);
        withPriceProductName.setText(productName);
        withDiscountProductName.setText(productName);
    }

    /**
     * The default presentation has no price label, so only the two priced groups receive it.
     */
    public void setProductPrice(String productPrice) {
        withPriceProductPrice.setText(productPrice);
        withDiscountProductPrice.setText(productPrice);
    }

    public void setPassengerShare(String passengerShare) {
        withDiscountPassengerShare.setText(passengerShare);
    }

    /**
     * Each constant leaves exactly one group VISIBLE and the others GONE, so hidden groups take no
     * space; a null state throws NullPointerException from the switch.
     */
    public void setState(DisplayState state) {
        switch (state) {
            case DEFAULT:
                defaultProductName.setVisibility(VISIBLE);
                productWithPriceLayout.setVisibility(GONE);
                productWithDiscount.setVisibility(GONE);
                break;
            case WITH_PRICE:
                defaultProductName.setVisibility(GONE);
                productWithPriceLayout.setVisibility(VISIBLE);
                productWithDiscount.setVisibility(GONE);
                break;
            case WITH_DISCOUNT:
                defaultProductName.setVisibility(GONE);
                productWithPriceLayout.setVisibility(GONE);
                productWithDiscount.setVisibility(VISIBLE);
                break;
            default:
                // DO NOTHING
        }
    }

    /**
     * Package-private, so only code in this package can name the type passed to setOnClickAction.
     */
    interface Action {
        void action();
    }

    private void reset() {

    }

    public enum DisplayState {
        DEFAULT, WITH_PRICE, WITH_DISCOUNT
    }
}
