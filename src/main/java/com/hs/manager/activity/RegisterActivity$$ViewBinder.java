/*
 * Finds RegisterActivity's eight bound views by id in the source, casts each to its field's
 * declared type, and assigns it. unbind later nulls the same eight fields. findRequiredView throws
 * when an id is absent, and castView fails when the element has a different type, so the layout
 * must contain every id with a matching widget type. The activity's fields are package-visible,
 * which lets this class in the same package assign them directly.
 */
package com.hs.manager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.hs.manager.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  /**
   * Each pair finds one view and casts it. The quoted field name appears in the error if that step
   * fails, and the order of the pairs has no effect.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.tv_submit_psw, "field 'tvSubmitPsw'");
    target.tvSubmitPsw = finder.castView(view, R.id.tv_submit_psw, "field 'tvSubmitPsw'");
    view = finder.findRequiredView(source, R.id.rl_belong_to, "field 'rlBelongTo'");
    target.rlBelongTo = finder.castView(view, R.id.rl_belong_to, "field 'rlBelongTo'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.tv_belong_to, "field 'tvBelongTo'");
    target.tvBelongTo = finder.castView(view, R.id.tv_belong_to, "field 'tvBelongTo'");
    view = finder.findRequiredView(source, R.id.cb_msg, "field 'cbMsg'");
    target.cbMsg = finder.castView(view, R.id.cb_msg, "field 'cbMsg'");
    view = finder.findRequiredView(source, R.id.tv_setting_psw, "field 'tvSettingPsw'");
    target.tvSettingPsw = finder.castView(view, R.id.tv_setting_psw, "field 'tvSettingPsw'");
    view = finder.findRequiredView(source, R.id.tv_account_input, "field 'tvAccountInput'");
    target.tvAccountInput = finder.castView(view, R.id.tv_account_input, "field 'tvAccountInput'");
  }

  /**
   * Drops only the references set in bind. headerLeft, which the activity finds itself in
   * initView, is not touched here.
   */
  @Override public void unbind(T target) {
    target.tvAgreement = null;
    target.tvSubmitPsw = null;
    target.rlBelongTo = null;
    target.tvComplete = null;
    target.tvBelongTo = null;
    target.cbMsg = null;
    target.tvSettingPsw = null;
    target.tvAccountInput = null;
  }
}
