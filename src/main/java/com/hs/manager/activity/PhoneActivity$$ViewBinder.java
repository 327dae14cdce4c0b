/*
 * Binds PhoneActivity's three views from the source by id, casts each to its field's type, and
 * nulls them again in unbind. bind must run before the activity uses these fields, and
 * findRequiredView throws when an id is missing from the layout.
 */
package com.hs.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.hs.manager.R;

public class PhoneActivity$$ViewBinder<T extends PhoneActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    view = finder.findRequiredView(source, R.id.ivSumbit, "field 'ivSumbit'");
    target.ivSumbit = finder.castView(view, R.id.ivSumbit, "field 'ivSumbit'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
  }

  /**
   * Clears only the three fields set in bind, so the activity stops holding those views.
   */
  @Override public void unbind(T target) {
    target.headerLeft = null;
    target.ivSumbit = null;
    target.et_phone = null;
  }
}
