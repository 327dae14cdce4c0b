/*
 * Hosts five tabs as radio buttons that swap a fragment into frame_layout, showing ClientFragment
 * first, and registers itself with HsApp on creation. Each check builds a new fragment instance
 * and a new transaction, so a tab's fragment is recreated on every visit. dispatchKeyEvent takes
 * over the back key.
 */
package com.hs.manager.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.hs.manager.R;
import com.hs.manager.app.HsApp;
import com.hs.manager.fragment.ClientFragment;
import com.hs.manager.fragment.HousesFragment;
import com.hs.manager.fragment.InformationFragment;
import com.hs.manager.fragment.MineFragment;
import com.hs.manager.fragment.NotifitionFragment;

public class HomeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{
	private FragmentManager fm;//Fragment管理者
    private FragmentTransaction ft;//Fragment事物
    private RadioButton houses;
    private RadioButton information;
    private RadioButton client;
    private RadioButton notifition;
    private RadioButton mine;
    /**
     * Time of the last back press, seeded in onCreate and compared against a 2000 ms gap in
     * dispatchKeyEvent.
     */
    private long mExitTime;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HsApp.insertActivity(HomeActivity.this);
		setContentView(R.layout.activity_home);
		mExitTime = System.currentTimeMillis();
		init();
		
	}
	@Override
	public void initData() {

	}
	@Override
	public void initView() {
		 fm = getSupportFragmentManager();
		 houses = fv(R.id.rb_houses);
	     information = fv(R.id.rb_information);
	     client = fv(R.id.rb_client);
	     notifition = fv(R.id.rb_notifition);
	     mine = fv(R.id.rb_mine);
	     // 通过fragManager管理事务
         ft = fm.beginTransaction();
 		// 将要显示的页面replace到事务里面-->参1：容器ID号 参2：要显示的fragment对象
         ft.replace(R.id.frame_layout, new ClientFragment());
 		// 提交事务
         ft.commit();
	}
	@Override
	public void initClick() {
		houses.setOnCheckedChangeListener(this);
        information.setOnCheckedChangeListener(this);
        client.setOnCheckedChangeListener(this);
        notifition.setOnCheckedChangeListener(this);
        mine.setOnCheckedChangeListener(this);
	}
	@Override
	public void logic() {
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		 // The listener fires for the button being unchecked as well as the one being checked;
		 // acting only when isChecked is true gives one transaction per tab switch.
		 if (isChecked) {
	            // 通过fragManager管理事务
	            ft = fm.beginTransaction();
	            switch (buttonView.getId()) {
	                case R.id.rb_houses:
	                    // 将要显示的页面replace到事务里面
	                    ft.replace(R.id.frame_layout, new HousesFragment());
	                    break;
	                case R.id.rb_information:
	                    ft.replace(R.id.frame_layout, new InformationFragment());
	                    break;
	                case R.id.rb_client:
	                    ft.replace(R.id.frame_layout, new ClientFragment());
	                    break;
	                case R.id.rb_notifition:
	                    ft.replace(R.id.frame_layout, new NotifitionFragment());
	                    break;
	                case R.id.rb_mine:
	                    ft.replace(R.id.frame_layout, new MineFragment());
	                    break;
	            }
	            // 提交事务
	            ft.commit();
	        }
		
	}
	 @Override
	    public boolean dispatchKeyEvent(KeyEvent event) {
	        // Every back-key event returns true without reaching super, so the framework's own
	        // back handling does not run. Only the first ACTION_DOWN with zero repeats acts;
	        // key-up and repeated events are just consumed.
	        boolean handled = true;
	        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
	            if (event.getAction() == KeyEvent.ACTION_DOWN
	                    && event.getRepeatCount() == 0) {
	                // Both branches finish the activity; the branch taken only decides whether
	                // mExitTime is refreshed, which happens when more than 2000 ms have passed
	                // since the stored time.
	                if (System.currentTimeMillis() - mExitTime > 2000) {
	                    mExitTime = System.currentTimeMillis();
	                    finish();
	                } else {
						finish();
	                }
	            }
	        } else {  
	            // All other keys go through the normal dispatch, and its result is returned.
	            handled = super.dispatchKeyEvent(event);  
	        }  
	        return handled;
	    }
	@Override
	public void onClick(View v) {
	}
}
