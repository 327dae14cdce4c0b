/*
 * Fetches the user's commission summary from HttpApi.CLIENT_COMMISSION, parses the JSON reply into
 * a CommissionManagerBean with Gson, and hands it to a Handler that fills the totals and the list.
 * Two radio buttons then switch the three lower figures and the list between the Dk fields and the
 * Qy fields of that same bean, without another request. The ListView shows dList, which both the
 * handler and onCheckedChanged refill in place before notifying the adapter. Tapping the card
 * field opens BindBankCardActivity.
 */
package com.hs.manager.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hs.manager.R;
import com.hs.manager.adapter.CommssionManagerAdapter;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.CommissionManagerBean;
import com.hs.manager.bean.LoginMsgBean;
import com.hs.manager.constants.Constants;
import com.loopj.android.http.RequestParams;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class CommissionManagerActivity extends BaseActivity implements
		CompoundButton.OnCheckedChangeListener {
	private ImageView headerLeft;
	private RadioButton rbLook;
	private RadioButton rbSign;
	private TextView nopayCommission;
	private TextView payCommission;
	private TextView commissionManager;
	private TextView commissionTotal;
	private TextView alreadyPay;
	private TextView tvUnpaid;
	private EditText etCard;
	private ListView lvCommission;
	private LoginMsgBean loginMsgBean = null;
	/**
	 * Null until the first reply has been handled; onCheckedChanged uses that to ignore taps made
	 * before loading.
	 */
	private CommissionManagerBean cmagBean = null;
	private CommssionManagerAdapter cmAdapter = null;
	private String uid;
	/**
	 * Backing list for cmAdapter; after onCreate it is only cleared and refilled, never
	 * reassigned.
	 */
	private List<CommissionManagerBean.Dkyjarr> dList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_commission_manager);
		headerLeft = fv(R.id.header_left);
		etCard = fv(R.id.etCard);
		// Same login bean that BindBankCardActivity reads; if it is missing, getUid() throws and
		// onCreate stops before the request at the end.
		loginMsgBean = (LoginMsgBean) SharedPreferencesDAO.getInstance(this).getObject(Constants.OUTSIDEPERSONID);
		uid = loginMsgBean.getUid();
		etCard.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				skipActivity(CommissionManagerActivity.this, BindBankCardActivity.class);
			}
		});
		headerLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommissionManagerActivity.this.finish();
			}

		});
		rbLook = (RadioButton) findViewById(R.id.rb_look);
		rbLook.setOnCheckedChangeListener(this);
		rbSign = (RadioButton) findViewById(R.id.rb_sign);
		rbSign.setOnCheckedChangeListener(this);
		nopayCommission = (TextView) findViewById(R.id.tv_nopay_commission);
		payCommission = (TextView) findViewById(R.id.tv_pay_commission);
		commissionManager = (TextView) findViewById(R.id.tv_commission_manager);

		commissionTotal = (TextView) findViewById(R.id.tv_CommissionTotal);
		alreadyPay = (TextView) findViewById(R.id.tv_already_pay);
		tvUnpaid = (TextView) findViewById(R.id.tv_unpaid);
		lvCommission = (ListView) findViewById(R.id.lv_commission);
		dList = new ArrayList<CommissionManagerBean.Dkyjarr>();
		cmAdapter = new CommssionManagerAdapter<CommissionManagerBean.Dkyjarr>(this,dList);
		lvCommission.setAdapter(cmAdapter);
		// Started last, once every view the handler writes to has been looked up.
		commissionManager();

	}

	public void commissionManager() {
		RequestParams rp = new RequestParams();
		rp.put("mtid", Constants.MT_ID);
		rp.put("id", loginMsgBean.getUid());
		HttpRequestService dao = new HttpRequestDAO(this,Constants.LOADING, HttpApi.CLIENT_COMMISSION);
		dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
			@Override
			public void onFailure(int ResponseCode, Header[] headers,
					byte[] responseBody, String errorMessage) {
			}
			@Override
			public <T> void onSuccess(int ResponseCode, T result, String results) {
				Log.i("dddd", results);
				Gson gson = new Gson();
				Type listType = new TypeToken<CommissionManagerBean>() {
				}.getType();
				CommissionManagerBean commissionBean = gson.fromJson(results,
						listType);
				// The parsed bean is posted to the handler rather than applied here; msg.what
				// stays 0 and the handler does not check it.
				Message msg = new Message();
				msg.obj = commissionBean;
				handler.sendMessage(msg);
			}
		}, true);
	}

	/**
	 * Built with the no-argument Handler constructor during field initialization, so it binds to
	 * the looper of the thread creating the activity, and handleMessage runs there.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			cmagBean = (CommissionManagerBean) msg.obj;
			nopayCommission.setText(cmagBean.getWjmoney() + "元");
			payCommission.setText(cmagBean.getYjmoney() + "元");
			commissionManager.setText(cmagBean.getTotal() + "元");

			// After each load the lower figures and the list show the Dk set, whichever button is
			// checked; a null Dkyjarr leaves the previous rows in place while the upper totals
			// still change.
			List<CommissionManagerBean.Dkyjarr> dkList = cmagBean.getDkyjarr();
			if (dkList != null) {
				dList.clear();
				dList.addAll(dkList);
				cmAdapter.notifyDataSetChanged();
			}

			commissionTotal.setText(cmagBean.getDkyj1());
			alreadyPay.setText(cmagBean.getDkyj2());
			tvUnpaid.setText(cmagBean.getDktotal());

		}

	};

	/**
	 * Called for both the button being checked and the one being unchecked; only the checked one
	 * fills the figures and the list. Each case clears the list before adding.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// data not loaded yet, or the button being unchecked
		if (cmagBean == null || !isChecked) {
			return;
		}
		// rb_look shows the Qy figures and Qyyjarr, rb_sign the Dk figures and Dkyjarr; a null
		// list leaves the view empty because the clear has already run.
		switch (buttonView.getId()) {
		case R.id.rb_look:
			commissionTotal.setText(cmagBean.getQyyj1());
			alreadyPay.setText(cmagBean.getQyyj2());
			tvUnpaid.setText(cmagBean.getQytotal());
			dList.clear();
			List<CommissionManagerBean.Dkyjarr> qyList = cmagBean.getQyyjarr();
			if (qyList != null) {
				dList.addAll(qyList);
			}
			cmAdapter.notifyDataSetChanged();
			break;
		case R.id.rb_sign:
			commissionTotal.setText(cmagBean.getDkyj1());
			alreadyPay.setText(cmagBean.getDkyj2());
			tvUnpaid.setText(cmagBean.getDktotal());
			dList.clear();
			List<CommissionManagerBean.Dkyjarr> dkList = cmagBean.getDkyjarr();
			if (dkList != null) {
				dList.addAll(dkList);
			}
			cmAdapter.notifyDataSetChanged();
			break;
		}
	}
}
