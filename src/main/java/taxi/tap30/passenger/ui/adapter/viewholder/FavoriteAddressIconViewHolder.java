/*
 * Shows one selectable favorite-address icon. bind stores a pair of icon id and selected flag,
 * sets the image from FavoriteIconMapper, and marks the view activated when the flag is true. A
 * click on the image reports the stored icon id to the ItemClickListener passed to the
 * constructor.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import BOB.IZX_2;

import ROU.CVA_2;

import android.view.View;
import android.widget.ImageView;

import base.BaseViewHolder;

import butterknife.BindView;
import butterknife.OnClick;

import mapper.FavoriteIconMapper;

import model.FavoriteAddressType;

import taxi.tap30.passenger.R;

public final class FavoriteAddressIconViewHolder extends BaseViewHolder {

  @BindView(R.id.favorite_address_icon_img)
  public ImageView iconImage;
  /**
   * The first value is the icon id and the second is whether it is selected. It starts as the STAR
   * id, selected, so a click before any bind reports that id.
   */
  public IZX_2<Integer, Boolean> icon;
  public final FavoriteAddressIconViewHolder.ItemClickListener listener;

  @OnClick(R.id.favorite_address_icon_img)
  public final void onIconSelected() {
    this.listener.onItemClicked(((Number)this.icon.getFirst()).intValue());
  }

  /**
   * Changes only the activated state, not the image. It does not store icon, so a later click
   * still reports the id last given to bind.
   */
  public final void updateSelectedState(IZX_2<Integer, Boolean> icon) {
    ImageView iconImage = this.iconImage;
    if (iconImage == null) {
      CVA_2.throwUninitializedPropertyAccessException("iconImage");
    }

    iconImage.setActivated(((Boolean)icon.getSecond()).booleanValue());
  }

  public final void bind(IZX_2<Integer, Boolean> icon) {
    CVA_2.checkParameterIsNotNull(icon, "icon");
    this.icon = icon;
    ImageView iconImage = this.iconImage;
    if (iconImage == null) {
      CVA_2.throwUninitializedPropertyAccessException("iconImage");
    }

    // The image is set before the selection state, and both come from the same pair.
    iconImage.setImageResource(FavoriteIconMapper.INSTANCE.mapFavoriteIconToResource(((Number)icon.getFirst()).intValue()));
    this.updateSelectedState(icon);
  }

  public final ImageView getIconImage() {
    ImageView iconImage = this.iconImage;
    if (iconImage == null) {
      CVA_2.throwUninitializedPropertyAccessException("iconImage");
    }

    return iconImage;
  }

  public final void setIconImage(ImageView iconImage) {
    CVA_2.checkParameterIsNotNull(iconImage, "<set-?>");
    this.iconImage = iconImage;
  }

  public FavoriteAddressIconViewHolder(View itemView, FavoriteAddressIconViewHolder.ItemClickListener viewHolderListener) {
    super(itemView);
    CVA_2.checkParameterIsNotNull(itemView, "itemView");
    CVA_2.checkParameterIsNotNull(viewHolderListener, "viewHolderListener");
    this.listener = viewHolderListener;
    this.icon = new IZX_2<>(FavoriteAddressType.STAR.getId(), true);
  }

  public interface ItemClickListener {
    void onItemClicked(int iconId);
  }
}
