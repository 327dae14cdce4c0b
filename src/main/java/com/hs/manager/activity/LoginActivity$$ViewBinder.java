/*
 * Binds the login screen's nine views to the matching fields of a LoginActivity, then clears them
 * again. bind looks up each view by resource ID in the given source and casts it to the field's
 * declared type. unbind sets the same nine fields back to null. Binding must happen after the
 * layout holding these IDs is set, because every lookup is required.
 */
package com.hs.manager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.hs.manager.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one view and assigns it. findRequiredView fails with the quoted field
   * description if the ID is absent from source, so one missing view stops the whole bind and the
   * later fields stay unassigned. castView takes its target type from the field, e.g. EditText for
   * etLoginPsw.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgLogin, "field 'imgLogin'");
    target.imgLogin = finder.castView(view, R.id.imgLogin, "field 'imgLogin'");
    view = finder.findRequiredView(source, R.id.et_Login_msg, "field 'etLoginMsg'");
    target.etLoginMsg = finder.castView(view, R.id.et_Login_msg, "field 'etLoginMsg'");
    view = finder.findRequiredView(source, R.id.iv_login_understand, "field 'ivLoginUnderstand'");
    target.ivLoginUnderstand = finder.castView(view, R.id.iv_login_understand, "field 'ivLoginUnderstand'");
    view = finder.findRequiredView(source, R.id.iv_login_add, "field 'ivLoginAdd'");
    target.ivLoginAdd = finder.castView(view, R.id.iv_login_add, "field 'ivLoginAdd'");
    view = finder.findRequiredView(source, R.id.imgUserLogin, "field 'imgUserLogin'");
    target.imgUserLogin = finder.castView(view, R.id.imgUserLogin, "field 'imgUserLogin'");
    view = finder.findRequiredView(source, R.id.layoutInput, "field 'layoutInput'");
    target.layoutInput = finder.castView(view, R.id.layoutInput, "field 'layoutInput'");
    view = finder.findRequiredView(source, R.id.layoutButton, "field 'layoutButton'");
    target.layoutButton = finder.castView(view, R.id.layoutButton, "field 'layoutButton'");
    view = finder.findRequiredView(source, R.id.imgChange, "field 'imgChange'");
    target.imgChange = finder.castView(view, R.id.imgChange, "field 'imgChange'");
    view = finder.findRequiredView(source, R.id.et_login_psw, "field 'etLoginPsw'");
    target.etLoginPsw = finder.castView(view, R.id.et_login_psw, "field 'etLoginPsw'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds the views, and any later
   * use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.imgLogin = null;
    target.etLoginMsg = null;
    target.ivLoginUnderstand = null;
    target.ivLoginAdd = null;
    target.imgUserLogin = null;
    target.layoutInput = null;
    target.layoutButton = null;
    target.imgChange = null;
    target.etLoginPsw = null;
  }
}
