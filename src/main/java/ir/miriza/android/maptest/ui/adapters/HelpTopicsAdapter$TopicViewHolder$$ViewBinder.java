/*
 * Finds the topic title text view in a help topic row by id and stores it in the holder, then
 * clears it on unbind; a missing id fails with the quoted field name.
 */
package ir.miriza.android.maptest.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import taxi.tap30.passenger.R;

public class HelpTopicsAdapter$TopicViewHolder$$ViewBinder<T extends HelpTopicsAdapter.TopicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.topic_title_tv, "field 'mTopicTitleTV'");
    target.mTopicTitleTV = finder.<TextView>castView(view, R.id.topic_title_tv, "field 'mTopicTitleTV'");
  }

  @Override
  public void unbind(T target) {
    target.mTopicTitleTV = null;
  }
}
