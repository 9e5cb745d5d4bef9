/*
 * Launch screen that starts the web socket, loads the app config and then routes onward. Runs
 * after the first one fetch the config directly; the first run, told by the "accessRight"
 * preference being false, passes the same fetch through CallUtil.asynCall. A successful fetch
 * stores the config and, one second later on the main thread, opens home, host selection or the
 * guide from login state and the selected host. When online with a host selected it also logs in
 * over the socket, only logging the result.
 */
package net.drarerio.app.controller.launch;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.CMDWebSocket;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.CallUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.SharedPreferencesUtil;
import net.drarerio.app.viewModels.AppConfigViewModel;

public class RootActivity extends PEActivityBase {

    private AppConfigViewModel vm = new AppConfigViewModel();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_root;
    }

    @Override
    protected void doInitArgs() {
        // Sets up the socket that webToLogin in doLoadData then uses.
        WsMessageManager.getInstance().initWS();
    }

    @Override
    protected void doInitView() {
    }

    @Override
    protected void doLoadData() {
        boolean isAccessConfig = (boolean) SharedPreferencesUtil.getData("accessRight",false);//是否获取过config
        if(isAccessConfig){
            getConfig();
        }else {
            getConfigFirst();
        }
        if(NetworkUtil.isConnected() && Session.getSelectHost()!=null) {
            CMDWebSocket.webToLogin((resultCode, data) -> LogUtil.d(TAG,"登录: "+resultCode.getCode()+" data :"+data));
        }
    }

    /**
     * 非首次获取
     */
    private void getConfig(){
        // Offline, or when the fetch fails, nothing navigates and the screen stays as it is.
        if(!NetworkUtil.isConnected()){
            return;
        }
        vm.getConfig((result) -> {
            if(result){
                LogUtil.d(TAG, "获取配置成功");
                Session.setAppConfigModel(vm.getData());
                doTurnNext();
            }else {
                LogUtil.d(TAG, "获取配置失败");
            }
        });
    }

    /**
     * 首次获取
     */
    private void getConfigFirst(){
        // Same fetch as getConfig, but passed through CallUtil.asynCall with argument 10 instead
        // of running directly.
        CallUtil.asynCall(10, ()->{
            if(!NetworkUtil.isConnected()){
                return;
            }
            vm.getConfig((result) -> {
                if(result){
                    LogUtil.d(TAG, "获取配置成功");
                    Session.setAppConfigModel(vm.getData());
                    doTurnNext();
                }else {
                    LogUtil.d(TAG, "获取配置失败");
                }
            });
        });
    }


    private void doTurnNext(){
        CallUtil.mainCall(1000, () -> {
            // Needs a non-null selected host whenever isLogin() is true, since getSn() is read
            // without a check; a null or empty sn counts as no host chosen.
            if (isLogin() && !TextUtils.isEmpty(Session.getSelectHost().getSn())){
                LogUtil.d(TAG,"已经登录 并且选择了主机");
                Navigation.GoToHomeNavigation(RootActivity.this);
                finish();
            }else if(isLogin() && TextUtils.isEmpty(Session.getSelectHost().getSn())){
                //没有选择主机 得让用户选择主机
                LogUtil.d(TAG,"已经登录 但是没有选择主机");
                // Both logged-in branches finish this screen; the guide branch does not, so this
                // screen stays below it.
                Navigation.GoToSelectHost(RootActivity.this,Session.getUserInfo().isBind());
                finish();
            }else {
                LogUtil.e(TAG,"没有登录");
                Navigation.GoToGuide(RootActivity.this);
            }
        });
    }

    /**
     * 双击退出
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            // Two-press exit as on the other launch screens: a gap over 2000 ms shows the toast
            // and consumes the key.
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
