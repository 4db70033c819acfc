/*
 * Fills ProductInformationCellView's fields by looking up each view by id in a source view, then
 * resolves the two color resources. With the single-argument constructor the target is its own
 * source, which fits the cell inflating into itself before binding. unbind can run only once: it
 * marks the binding cleared and then nulls every view field. A second call throws.
 */
package taxi.tap30.passenger.ui.widget.productinformation;

import butterknife.internal.Utils;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import taxi.tap30.passenger.R;

public class ProductInformationCellView_ViewBinding implements Unbinder {
    /**
     * Also serves as the cleared flag: null after unbind.
     */
    private ProductInformationCellView target;

    public ProductInformationCellView_ViewBinding(ProductInformationCellView target) {
        this(target, target);
    }

    public ProductInformationCellView_ViewBinding(ProductInformationCellView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
        // quoted field name goes into that error message.
        target.defaultProductName = Utils.findRequiredViewAsType(source, R.id.textview_productinformationcell_productname, "field 'defaultProductName'", TextView.class);
        target.withPriceProductName = Utils.findRequiredViewAsType(source, R.id.textview_productwithpricelayout_productname, "field 'withPriceProductName'", TextView.class);
        target.withPriceProductPrice = Utils.findRequiredViewAsType(source, R.id.textview_productwithpricelayout_productprice, "field 'withPriceProductPrice'", TextView.class);
        target.withDiscountProductName = Utils.findRequiredViewAsType(source, R.id.textview_productwithdiscount_productname, "field 'withDiscountProductName'", TextView.class);
        target.withDiscountProductPrice = Utils.findRequiredViewAsType(source, R.id.fancytextview_productwithdiscount_price, "field 'withDiscountProductPrice'", TextView.class);
        target.withDiscountPassengerShare = Utils.findRequiredViewAsType(source, R.id.textview_productwithdiscount_passengershare, "field 'withDiscountPassengerShare'", TextView.class);
        target.productImageView = Utils.findRequiredViewAsType(source, R.id.imageview_productinformationcell, "field 'productImageView'", ImageView.class);
        // Plain View lookup with no type check, since only visibility is changed on these
        // containers.
        target.productWithPriceLayout = Utils.findRequiredView(source, R.id.productwithpricelayout_productinformationcell, "field 'productWithPriceLayout'");
        target.productWithDiscount = Utils.findRequiredView(source, R.id.productwithdiscountlayout_productinformationcell, "field 'productWithDiscount'");

        // Colors are resolved through the source view's context, so that context's theme applies.
        Context context = source.getContext();
        target.textColor = ContextCompat.getColor(context, R.color.product_information_cell_text_view_text_color);
        target.backgroundColor = ContextCompat.getColor(context, R.color.product_information_cell_text_view_background_color);
    }

    @Override
    public void unbind() {
        // Copies to a local and nulls the field before clearing views, so the binding counts as
        // cleared from here on.
        ProductInformationCellView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The two color ints are left as they are.
        target.defaultProductName = null;
        target.withPriceProductName = null;
        target.withPriceProductPrice = null;
        target.withDiscountProductName = null;
        target.withDiscountProductPrice = null;
        target.withDiscountPassengerShare = null;
        target.productImageView = null;
        target.productWithPriceLayout = null;
        target.productWithDiscount = null;
    }
}
