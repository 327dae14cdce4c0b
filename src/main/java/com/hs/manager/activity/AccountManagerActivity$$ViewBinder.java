/*
 * Connects AccountManagerActivity's view fields to the views of its layout and later releases
 * them. bind looks up each field's id in source through the finder as a required view, casts it to
 * the field's declared type (ImageView, TextView or RelativeLayout) and stores it on target.
 * unbind sets the same 21 fields back to null. The activity calls ButterKnife.bind after
 * setContentView, so every id must already exist in the inflated layout before any listener or
 * text is set on these fields.
 */
package com.hs.manager.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hs.manager.R;

public class AccountManagerActivity$$ViewBinder<T extends AccountManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text only labels the field in error messages; the view is found by the id alone.
    view = (View) finder.findRequiredView(source, R.id.header_left, "field 'headerLeft'");
    target.headerLeft = (ImageView) finder.castView(view, R.id.header_left, "field 'headerLeft'");
    view = (View) finder.findRequiredView(source, R.id.tvExitLogin, "field 'tvExitLogin'");
    target.tvExitLogin = (TextView) finder.castView(view, R.id.tvExitLogin, "field 'tvExitLogin'");
    view = (View) finder.findRequiredView(source, R.id.tv_service_total, "field 'tvServiceTotal'");
    target.tvServiceTotal = (TextView) finder.castView(view, R.id.tv_service_total, "field 'tvServiceTotal'");
    view = (View) finder.findRequiredView(source, R.id.log_phone, "field 'logPhone'");
    target.logPhone = (RelativeLayout) finder.castView(view, R.id.log_phone, "field 'logPhone'");
    view = (View) finder.findRequiredView(source, R.id.iv_personal_icon, "field 'ivPersonalIcon'");
    target.ivPersonalIcon = (ImageView) finder.castView(view, R.id.iv_personal_icon, "field 'ivPersonalIcon'");
    view = (View) finder.findRequiredView(source, R.id.log_email, "field 'logEmail'");
    target.logEmail = (RelativeLayout) finder.castView(view, R.id.log_email, "field 'logEmail'");
    view = (View) finder.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity'");
    target.tvIdentity = (TextView) finder.castView(view, R.id.tv_identity, "field 'tvIdentity'");
    view = (View) finder.findRequiredView(source, R.id.tv_channal, "field 'tvChannal'");
    target.tvChannal = (TextView) finder.castView(view, R.id.tv_channal, "field 'tvChannal'");
    view = (View) finder.findRequiredView(source, R.id.rl_pre_address, "field 'rlPreAddress'");
    target.rlPreAddress = (RelativeLayout) finder.castView(view, R.id.rl_pre_address, "field 'rlPreAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
    target.tvEmail = (TextView) finder.castView(view, R.id.tv_email, "field 'tvEmail'");
    view = (View) finder.findRequiredView(source, R.id.tv_select_address, "field 'tvSelectAddress'");
    target.tvSelectAddress = (TextView) finder.castView(view, R.id.tv_select_address, "field 'tvSelectAddress'");
    view = (View) finder.findRequiredView(source, R.id.log_name, "field 'logName'");
    target.logName = (RelativeLayout) finder.castView(view, R.id.log_name, "field 'logName'");
    view = (View) finder.findRequiredView(source, R.id.tv_name_account, "field 'tvNameAccount'");
    target.tvNameAccount = (TextView) finder.castView(view, R.id.tv_name_account, "field 'tvNameAccount'");
    view = (View) finder.findRequiredView(source, R.id.log_service_all_price, "field 'logServiceAllPrice'");
    target.logServiceAllPrice = (RelativeLayout) finder.castView(view, R.id.log_service_all_price, "field 'logServiceAllPrice'");
    view = (View) finder.findRequiredView(source, R.id.rl_service_password, "field 'rlServicePassword'");
    target.rlServicePassword = (RelativeLayout) finder.castView(view, R.id.rl_service_password, "field 'rlServicePassword'");
    view = (View) finder.findRequiredView(source, R.id.log_channal, "field 'logChannal'");
    target.logChannal = (RelativeLayout) finder.castView(view, R.id.log_channal, "field 'logChannal'");
    view = (View) finder.findRequiredView(source, R.id.tv_service_area, "field 'tvServiceArea'");
    target.tvServiceArea = (TextView) finder.castView(view, R.id.tv_service_area, "field 'tvServiceArea'");
    view = (View) finder.findRequiredView(source, R.id.log_service_area, "field 'logServiceArea'");
    target.logServiceArea = (RelativeLayout) finder.castView(view, R.id.log_service_area, "field 'logServiceArea'");
    view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.log_identity, "field 'logIdentity'");
    target.logIdentity = (RelativeLayout) finder.castView(view, R.id.log_identity, "field 'logIdentity'");
  }

  /**
   * Clears every reference that bind set, so target no longer holds the views. After this,
   * activity code that reads these fields, such as onClick or onActivityResult, would see null, so
   * such code belongs between bind and unbind.
   */
  @Override public void unbind(T target) {
    target.headerLeft = null;
    target.tvExitLogin = null;
    target.tvServiceTotal = null;
    target.logPhone = null;
    target.ivPersonalIcon = null;
    target.logEmail = null;
    target.tvIdentity = null;
    target.tvChannal = null;
    target.rlPreAddress = null;
    target.tvEmail = null;
    target.tvSelectAddress = null;
    target.logName = null;
    target.tvNameAccount = null;
    target.logServiceAllPrice = null;
    target.rlServicePassword = null;
    target.logChannal = null;
    target.tvServiceArea = null;
    target.logServiceArea = null;
    target.tvPhone = null;
    target.tvName = null;
    target.logIdentity = null;
  }
}
