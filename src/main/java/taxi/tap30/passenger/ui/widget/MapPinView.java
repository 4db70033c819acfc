/*
 * Shows a single map pin whose image, size and visibility follow one of four states. The pin image
 * is bound in preInitialize. applyAttributes then reads an integer from the layout attributes and
 * routes it through selectState and setState to one of the switch methods, which callers can also
 * call directly. Every switch method sets the image's visibility, and all but
 * switchToOriginSuggestion also set this view's own visibility.
 */
package taxi.tap30.passenger.ui.widget;

import widget.SimpleWidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

import viewutil.ViewUtils;

/**
 * The annotation names the layout this widget uses and the attribute-set name its values come
 * from.
 */
@SimpleWidget(layout = R.layout.widget_map_pin, attrName = "MapPinView")
public class MapPinView extends SimpleLayout {

    /**
     * ButterKnife.bind in preInitialize fills this field. Every switch method dereferences it, so
     * it must be bound before any state is applied.
     */
    @BindView(R.id.imageview_mappinview_pingimage)
    public ImageView pinImage;


    public MapPinView(Context context) {
        super(context);
    }

    public MapPinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapPinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each enum value goes to its own switch method. selectState is the only caller and passes
     * constants only, so state is never null here.
     */
    private void setState(PinState state) {
        Object[] args = {state};
        switch (state) {
            case ORIGIN:
                switchOrigin();
                break;
            case DESTINATION:
                switchDest();
                break;
            case HIDDEN:
                switchHidden();
                break;
            case FAVORITE:
                switchFav();
                break;
        }

    }

    // Maps the XML state value (1 origin, 2 destination, 3 hidden, 4 favorite) to a pin state
    public final void selectState(int mapPinViewState) {

        if (mapPinViewState == 1) {
            setState(PinState.ORIGIN);
        } else if (mapPinViewState == 2) {
            setState(PinState.DESTINATION);
        } else if (mapPinViewState == 3) {
            setState(PinState.HIDDEN);
        } else if (mapPinViewState == 4) {
            setState(PinState.FAVORITE);
        }


    }

    public enum PinState {
        ORIGIN, DESTINATION, HIDDEN, FAVORITE
    }

    @Override
    public void preInitialize() {
        ButterKnife.bind(this);
    }

    @Override
    public void applyAttributes(TypedArray attrs) {

        // Reads the integer at index 1 of the attribute array, with a default of 1, so a layout
        // that sets no state shows the origin pin. Values other than 1 to 4 leave the pin as
        // inflated.
        int mapPinViewState = attrs.getInt(1, 1);

        selectState(mapPinViewState);


    }

    public void switchDest() {
        pinImage.setVisibility(View.VISIBLE);
        pinImage.setImageResource(R.drawable.ic_pin_destination);
        ViewUtils.setViewDims(pinImage, getDim(R.dimen.width_mappin_dest), getDim(R.dimen.height_mappin_dest));
        setVisibility(View.VISIBLE);
    }

    public void switchFav() {
        pinImage.setVisibility(View.VISIBLE);
        pinImage.setImageResource(R.drawable.ic_pin_favorite);
        // The favorite pin reuses the destination width and height.
        ViewUtils.setViewDims(pinImage, getDim(R.dimen.width_mappin_dest), getDim(R.dimen.height_mappin_dest));
        setVisibility(View.VISIBLE);
    }


    public void switchHidden() {
        pinImage.setVisibility(View.GONE);
        // Hides both the image and this whole view. A later visible state must restore both, as
        // switchOrigin, switchDest and switchFav do.
        setVisibility(View.GONE);
    }


    public void switchOrigin() {
        pinImage.setVisibility(View.VISIBLE);
        pinImage.setImageResource(R.drawable.ic_pin_origin);
        ViewUtils.setViewDims(pinImage, getDim(R.dimen.width_mappin_origin), getDim(R.dimen.height_mappin_origin));
        setVisibility(View.VISIBLE);
    }

    /**
     * A null isMainSuggestion throws on unboxing. Unlike the other visible states, this leaves the
     * view's own visibility untouched, so after switchHidden the pin stays gone.
     */
    public void switchToOriginSuggestion(Boolean isMainSuggestion) {
        pinImage.setVisibility(View.VISIBLE);
        pinImage.setImageResource((isMainSuggestion) ? R.drawable.ic_origin_suggestion_pin : R.drawable.ic_origin_suggestion_additional_pin);
        ViewUtils.setViewDims(pinImage, getDim(R.dimen.width_mappin_origin), getDim(R.dimen.height_mappin_origin));
    }

}
