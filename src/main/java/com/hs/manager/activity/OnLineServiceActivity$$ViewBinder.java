/*
 * Binds the list view and the header back image of an OnLineServiceActivity by resource ID,
 * failing if either is missing from the source, and nulls both fields on unbind.
 */
package com.hs.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.hs.manager.R;

public class OnLineServiceActivity$$ViewBinder<T extends OnLineServiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The list is bound first, so a missing lvOnLineListView stops the bind before headerLeft is
   * looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvOnLineListView, "field 'lvOnLineListView'");
    target.lvOnLineListView = finder.castView(view, R.id.lvOnLineListView, "field 'lvOnLineListView'");
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
  }

  @Override public void unbind(T target) {
    target.lvOnLineListView = null;
    target.headerLeft = null;
  }
}
