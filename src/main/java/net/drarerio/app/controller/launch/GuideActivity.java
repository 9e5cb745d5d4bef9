/*
 * Start screen offering login, registration and WeChat login, each opened from one tap listener.
 * When loading, the launch dialog is shown until the user agrees; agreement is saved in Session.
 * The back key exits the app only on a second press within two seconds.
 */
package net.drarerio.app.controller.launch;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.WeChatUtil;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.dialog.LaunchDialog;

public class GuideActivity extends PEActivityBase {


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void doInitArgs() {
        isWhiteTitle=false;
    }

    @Override
    protected void doInitView() {
        findViewById(R.id.btnSubmit).setOnClickListener(listener);
        findViewById(R.id.tvRegist).setOnClickListener(listener);
        findViewById(R.id.ivWechat).setOnClickListener(listener);
    }

    @Override
    protected void doLoadData() {
        // Agreement is written with Session.save, so on later launches isAgreeLaunch is already
        // true and the dialog is skipped.
        if(!Session.isAgreeLaunch){
            LaunchDialog dialog = new LaunchDialog(this, () -> {
                Session.isAgreeLaunch = true;
                Session.save();
            });
            dialog.show();
        }

    }

    NoDoubleClickListener listener=new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.btnSubmit:
                    Navigation.GoToLogin(GuideActivity.this);
                    break;
                case R.id.tvRegist:
                    Navigation.GoToRegist(GuideActivity.this);
                    break;
                case R.id.ivWechat://微信登录
                    WeChatUtil.login(GuideActivity.this);
                    break;
            }
        }
    };

    /**
     * 双击退出
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: firstTime starts at 0, so a first press at 10,000 ms gives a gap over 2000,
        // shows the toast, stores 10,000 and consumes the key. A press at 11,500 gives 1,500, so
        // exitApp runs; a press at 13,000 instead gives 3,000 and only shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, getString(R.string.wd_str56, AppUtil.getAppName(this)), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                try {
                    ActivityManagerUtil.exitApp();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
