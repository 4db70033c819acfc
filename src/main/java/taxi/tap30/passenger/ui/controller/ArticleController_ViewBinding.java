/*
 * Looks up the article list and toolbar views in a root view and stores them in the controller's
 * fields, and unbind later clears those fields so the controller no longer holds the views. The
 * constructor runs first, and unbind may run only once.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import taxi.tap30.passenger.R;

public final class ArticleController_ViewBinding implements Unbinder {
  public ArticleController target;

  public ArticleController_ViewBinding(ArticleController target, View source) {
    this.target = target;

    target.articleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_article_list, "field 'articleRecyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fancytoolbar_article, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ArticleController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleRecyclerView = null;
    target.toolbar = null;
  }
}
