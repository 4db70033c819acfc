/*
 * Fills the article details controller's view fields from a root view when constructed, and nulls
 * them again in unbind. No click listeners are attached here, so clearing the fields is all unbind
 * has to undo.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.core.ui.SmartButton;
import taxi.tap30.passenger.R;

public final class ArticleDetailsController_ViewBinding implements Unbinder {
  public ArticleDetailsController target;

  public ArticleDetailsController_ViewBinding(ArticleDetailsController target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_article_details, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_articledetail_image, "field 'imageView'", ImageView.class);
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.textview_articledetail_content, "field 'contentTextView'", TextView.class);
    // Each lookup fails with an exception naming the field if the id is missing from the root view
    // or the view has another type.
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.button_articledetail_more, "field 'moreButton'", SmartButton.class);
  }

  @Override
  public void unbind() {
    ArticleDetailsController target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.imageView = null;
    target.contentTextView = null;
    target.moreButton = null;
  }
}
