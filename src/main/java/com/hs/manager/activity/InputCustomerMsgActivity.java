/*
 * Lets the user edit one customer detail. The kind of detail arrives in the "addressHouse" extra,
 * together with a title (strName) and a result code (userMsg). initView uses the kind to pick the
 * hint, input type and any prefilled value. On submit the trimmed text goes back in one of two
 * ways: for "Wwlx" and "MyselfCar" it is posted on the default EventBus and Tools.closeActivity is
 * called, and for every other kind it is returned to the caller through setResult.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hs.manager.R;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.util.Tools;

import de.greenrobot.event.EventBus;

/**
 * @Description: 详细信息 编辑页面
 */
public class InputCustomerMsgActivity extends BaseActivity {
	private Context context;
	private ImageView headerLeft, ivSubmit;
	private EditText etInput;
	private Intent intent;
	private String strCustomer = "", strName = "";
	private int userMsg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with Tools, whose closeActivity is called instead of finish on the EventBus
		// submit paths.
		Tools.addActivity(this);
		context = this;
		setContentView(R.layout.activity_input_customer);
		init();
	}

	@Override
	public void initData() {
		super.initData();

	}

	@Override
	public void initView() {
		super.initView();
		headerLeft = this.fv(R.id.header_left);
		ivSubmit = this.fv(R.id.iv_submit);
		etInput = fv(R.id.et_input_msg);
		TextView headerMiddle = this.fv(R.id.header_middle);
		intent = this.getIntent();
		Bundle bundle = intent.getExtras();
		// An unknown or missing kind matches no branch below, so the field gets no hint and no
		// prefill.
		strCustomer = bundle.getString("addressHouse");
		userMsg = bundle.getInt("userMsg");
		strName = bundle.getString("strName");
		headerMiddle.setText(strName);
		if ("address".equals(strCustomer)) {
			etInput.setHint("请输入联系地址");
		} else if ("household".equals(strCustomer)) {
			etInput.setHint("请输入户籍");
		} else if ("Wwlx".equals(strCustomer)) {
			etInput.setHint("请输入" + strName);
		} else if ("MyselfCar".equals(strCustomer)) {
			etInput.setHint("请输入车牌号");
		} else if ("email".equals(strCustomer)) {
			// Only the email, name, identity and proAddress kinds prefill an existing value from
			// "sinnalMsg"; the other kinds always start empty with a hint.
			String sinnalMsg = bundle.getString("sinnalMsg");
			if (Tools.isNotEmpty(sinnalMsg)) {
				etInput.setText(sinnalMsg);
			} else {
				etInput.setHint("请输入邮箱");
			}
		} else if ("name".equals(strCustomer)) {
			String sinnalMsg = bundle.getString("sinnalMsg");
			if (Tools.isNotEmpty(sinnalMsg)) {
				etInput.setText(sinnalMsg);
			} else {
				etInput.setHint("请输入姓名");
			}
		} else if ("identity".equals(strCustomer)) {
			// CAP_WORDS makes the keyboard capitalize the start of each word while keeping plain
			// text input.
			etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			String sinnalMsg = bundle.getString("sinnalMsg");
			if (Tools.isNotEmpty(sinnalMsg)) {
				etInput.setText(sinnalMsg);
			} else {
				etInput.setHint("请输入身份证号码");
			}
		} else if ("proAddress".equals(strCustomer)) {
			String sinnalMsg = bundle.getString("sinnalMsg");
			if (Tools.isNotEmpty(sinnalMsg)) {
				etInput.setText(sinnalMsg);
			} else {
				etInput.setHint("请输入通讯地址");
			}
		}
	}

	@Override
	public void initClick() {
		super.initClick();
		headerLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				finish();

			}
		});
		ivSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				String inputMsg = etInput.getText().toString().trim();
				// Empty input is submitted as is; no branch checks for it.
				if ("Wwlx".equals(strCustomer)) {
					EventBus.getDefault().post(
							new MyEvent(strName, inputMsg));
					Tools.closeActivity();
				} else if ("MyselfCar".equals(strCustomer)) {
					// Wraps the input in the title: strName "Sedan" with input "AB123" gives
					// "Sedan(AB123)", posted under the command "car".
					inputMsg = strName + "(" + inputMsg + ")";
					EventBus.getDefault().post(new MyEvent("car", inputMsg));
					Tools.closeActivity();
				} else {
					// The launching intent is reused as result data, so its original extras go
					// back along with itemMsg; userMsg is the result code, so the caller must
					// match on that code rather than on RESULT_OK.
					intent.putExtra("itemMsg", inputMsg);
					setResult(userMsg, intent);
					finish();
				}
			}
		});

	}

	@Override
	public void logic() {
		super.logic();

	}

}
