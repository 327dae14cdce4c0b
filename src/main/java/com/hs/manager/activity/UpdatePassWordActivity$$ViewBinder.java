/*
 * Connects UpdatePassWordActivity's five annotated view fields to the inflated layout and detaches
 * them again. bind looks each field up by id and casts it to the field's type, and unbind releases
 * the references.
 */
package com.hs.manager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.hs.manager.R;

public class UpdatePassWordActivity$$ViewBinder<T extends com.hs.manager.activity.UpdatePassWordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field if its id is absent, so every id
   * listed here must exist in the layout the activity sets before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etNewPassWord, "field 'etNewPassWord'");
    target.etNewPassWord = finder.castView(view, R.id.etNewPassWord, "field 'etNewPassWord'");
    view = finder.findRequiredView(source, R.id.etOkPassWord, "field 'etOkPassWord'");
    target.etOkPassWord = finder.castView(view, R.id.etOkPassWord, "field 'etOkPassWord'");
    view = finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
    target.headerLeft = finder.castView(view, R.id.header_left, "field 'headerLeft'");
    view = finder.findRequiredView(source, R.id.tvOk, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tvOk, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.etOldPassWord, "field 'etOldPassWord'");
    target.etOldPassWord = finder.castView(view, R.id.etOldPassWord, "field 'etOldPassWord'");
  }

  /**
   * Clearing the fields lets the views be collected after unbinding; reading any of them
   * afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.etNewPassWord = null;
    target.etOkPassWord = null;
    target.headerLeft = null;
    target.tvOk = null;
    target.etOldPassWord = null;
  }
}
