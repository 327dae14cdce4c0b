/*
 * Lets the user enter one value, prefilled from the starting intent, and returns it to the caller
 * through setResult. onCreate inflates the layout and binds the views before init runs. The
 * accountNumber extra decides both the hint shown when no value arrives and the result code sent
 * back on submit.
 */
package com.hs.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.common.base.Strings;
import com.hs.manager.R;

public class PhoneActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.header_left)
    ImageView headerLeft;
    @Bind(R.id.ivSumbit)
    ImageView ivSumbit;
    /**
     * Read once in initData from the intent; compared with "phoneNumber" to pick the hint and the
     * result code.
     */
    private String accountNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone);
        // Views are bound before init() runs.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initData() {
        super.initData();
        ivSumbit.setOnClickListener(this);
        headerLeft.setOnClickListener(this);

        //接收意图传递过来的数值
        Intent intent = getIntent();
        String phoneNumber = intent.getStringExtra("phoneNumber");
        accountNumber = intent.getStringExtra("accointNumber");
        // A supplied value takes priority over either hint. With none, accountNumber equal to
        // "phoneNumber" shows the phone-number hint, and any other value, null included, shows the
        // ID-card hint.
        if (!(Strings.isNullOrEmpty(phoneNumber))) {
            et_phone.setText(phoneNumber);
        } else if ("phoneNumber".equals(accountNumber)) {
            et_phone.setHint("请填写电话号码！");
        } else {
            et_phone.setHint("请填写身份证号码！");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.ivSumbit:
                String phoneNumber = et_phone.getText().toString().trim();
                // Phone mode with text returns code 1000 and closes, while empty text leaves the
                // screen open. Any other mode returns code 1001 with text, or closes with no
                // result when the text is empty.
                if ("phoneNumber".equals(accountNumber)) {
                    if (!(Strings.isNullOrEmpty(phoneNumber))) {
                        Intent intent = new Intent();
                        intent.putExtra("phoneNumber", phoneNumber);
                        this.setResult(1000, intent);
                        finish();
                    }
                } else {
                    if (!(Strings.isNullOrEmpty(phoneNumber))) {
                        Intent intent = new Intent();
                        intent.putExtra("phoneNumber", phoneNumber);
                        this.setResult(1001, intent);
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }
}
