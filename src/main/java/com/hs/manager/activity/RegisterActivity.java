/*
 * Collects a phone number, a password typed twice and a channel, validates them, and posts them to
 * the registration endpoint. The channel arrives either as a plain pick through onActivityResult
 * or, with extra text, as a MyEvent delivered to onEventMainThread. Both paths write the source
 * and command fields that register sends as wwlx and wwlxsm. On a true status the user name is
 * saved to shared preferences and the screen closes. On a false status the server's reason is
 * shown.
 */
package com.hs.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.framework.db.djf.SharedPreferencesDAO;
import com.framework.http.djf.HttpRequestDAO;
import com.framework.http.djf.HttpRequestService;
import com.framework.http.djf.ResponseCallback;
import com.hs.manager.R;
import com.hs.manager.api.HttpApi;
import com.hs.manager.bean.MyEvent;
import com.hs.manager.constants.Constants;
import com.hs.manager.util.Tools;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;
    @Bind(R.id.tv_submit_psw)
    EditText tvSubmitPsw;
    /**
     * Not bound by ButterKnife; initView looks it up by id instead.
     */
    private ImageView headerLeft;
    @Bind(R.id.rl_belong_to)
    RelativeLayout rlBelongTo;
    @Bind(R.id.tv_complete)
    Button tvComplete;
    @Bind(R.id.tv_belong_to)
    TextView tvBelongTo;
    @Bind(R.id.cb_msg)
    CheckBox cbMsg;
    @Bind(R.id.tv_setting_psw)
    EditText tvSettingPsw;
    @Bind(R.id.tv_account_input)
    EditText tvAccountInput;
    private List<String> dateList = null;
    private Context context;
    /**
     * Sent as wwlx and wwlxsm: a plain channel pick (10001) sets the channel with no text; a
     * channel that asks for text comes back through onEventMainThread.
     */
    private String source = "";
    /**
     * Text that goes with the channel. It is cleared on a plain pick so text from an earlier event
     * is not sent.
     */
    private String command = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Registering here is what lets onEventMainThread receive posted events.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // Kept for the response callback, which reads shared preferences through it.
        context = this;
        init();
    }

    @Override
    public void initView() {
        super.initView();
        headerLeft = fv(R.id.header_left);
    }

    @Override
    public void initClick() {
        super.initClick();
        headerLeft.setOnClickListener(this);
        tvComplete.setOnClickListener(this);
        rlBelongTo.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
    }

    @Override
    public void logic() {
        super.logic();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_left:
                finish();
                break;
            case R.id.rl_belong_to:
                // The current selection goes to the picker, and 10001 is used as both the userMsg
                // extra and the request code.
                String selectMsg = tvBelongTo.getText().toString().trim();
                Bundle bundle = new Bundle();
                bundle.putString("strCustomer", selectMsg);
                bundle.putString("strName", "所属渠道");
                bundle.putInt("userMsg", 10001);
                Intent intent = new Intent(RegisterActivity.this, WwTypeMsgActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10001);
                break;
            case R.id.tv_agreement:
                Bundle agreementBundle = new Bundle();
                agreementBundle.putString("useragree", "useragree");
                skipActivity(this, AboutActivity.class, agreementBundle);

                break;
            case R.id.tv_complete:
                String strPhone = tvAccountInput.getText().toString().trim();
                String psw = tvSettingPsw.getText().toString().trim();
                String subPsw = tvSubmitPsw.getText().toString().trim();
                //匹配手机号码
                if (!Tools.isEmpty(strPhone) && (strPhone.length() == 11)) {
                    if (Tools.isEmpty(psw)){
                        Toast.makeText(this,"请您输入密码！！",Toast.LENGTH_LONG).show();
                    }else if (psw.length() < 6){
                        Toast.makeText(this,"请您最少输入6位密码！！！",Toast.LENGTH_LONG).show();
                    } else if (Tools.isEmpty(subPsw)){
                        Toast.makeText(this,"请您输入确认密码！！",Toast.LENGTH_LONG).show();
                    } else if (subPsw.length() < 6){
                        Toast.makeText(this,"请您最少输入6位密码！！！",Toast.LENGTH_LONG).show();
                    } else if (!(cbMsg.isChecked())){
                        Toast.makeText(this,"请您阅读用户协议！！！",Toast.LENGTH_LONG).show();
                    } else if(!psw.equals(subPsw)) {
                        Toast.makeText(this,"请您输入相同的密码！！！",Toast.LENGTH_LONG).show();
                    } else{
                        register(strPhone,psw,source,command);
                    }
                } else{
                    Toast.makeText(this,"请您输入手机号码！！",Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch keys on resultCode, not requestCode, so only a child that returns 10001
        // updates the channel. Other results that carry data are read and then ignored.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String itemMsg = bundle.getString("itemMsg");
            switch (resultCode) {
                case 10001:  //所属渠道
                    tvBelongTo.setText(itemMsg);
                    source = itemMsg;
                    command = "";
                    break;
            }
        }
    }

    /**
     * The wwlx and wwlxsm arguments come from source and command, and lb and mtid are fixed
     * constants.
     */
    public void register(final String userName,String psw, String wwlx,String wwlxsm) {
        RequestParams rp = new RequestParams();
        rp.put("user", userName);
        rp.put("password",psw );
        rp.put("lb", Constants.OUT_PERSONAL);
        rp.put("wwlx", wwlx);
        rp.put("wwlxsm",wwlxsm);
        rp.put("mtid", Constants.MT_ID);
        HttpRequestService dao = new HttpRequestDAO(this, Constants.LOADING, HttpApi.REGISTER);
        dao.sendHttpRequest(rp, true, null, new ResponseCallback() {
            @Override
            public <T> void onSuccess(int responseCode, T result, String results) {
                Log.i("注册信息",results.trim());
                try {
                    JSONObject jsobj = new JSONObject(results);
                    // A missing or non-boolean "status" throws JSONException, which is only
                    // printed, so the user sees nothing.
                    boolean status = jsobj.getBoolean("status");
                    if(!status){
                        Toast.makeText(RegisterActivity.this,jsobj.getString("reason"),Toast.LENGTH_LONG).show();
                    }else if(status){
                        // The registered phone number is stored under Constants.USER_NAME only
                        // after the server confirms the registration.
                        SharedPreferencesDAO.getInstance(RegisterActivity.this.context).putString(Constants.
                                USER_NAME, userName);
                        Toast.makeText(RegisterActivity.this, "恭喜您注册成功！！！", Toast.LENGTH_LONG).show();
                        RegisterActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int responseCode, Header[] headers, byte[] responseBody, String errorMessage) {

            }
        }, true);

    }

    /**
     * Because the parameter type is Object, EventBus delivers every posted event here on the main
     * thread, and only MyEvent instances are used. For example, source "A" and command "B" display
     * as "A(B)".
     */
    public void onEventMainThread(Object obj) {
        if (obj instanceof MyEvent) {
            MyEvent event = (MyEvent) obj;
            source = event.getSource();
            command = event.getCommand();
            tvBelongTo.setText(source+"("+command+")");
        }
    }
}
