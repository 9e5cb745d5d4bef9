/*
 * Hosts the four bottom tabs of the main screen. Each tab change turns a route URL into a Fragment
 * through XClient.call and shows it in frame_layout, hiding every other fragment. On load it
 * refreshes the login token and host data when needed and registers device notifications through
 * NotifyViewModel, which onDestroy removes. Bus event 514 re-registers those notifications, and
 * event 3 selects a tab by path; back must be pressed twice within two seconds to exit.
 */
package net.drarerio.app.controller.launch;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.UserCMD;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.dso.jpush.JPushUtil;
import net.drarerio.app.dso.websocket.WsMessageManager;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.viewModels.HostListViewModel;
import net.drarerio.app.viewModels.NotifyViewModel;
import net.drarerio.solonboot.XClient;
import net.drarerio.solonboot.XContext;
import net.drarerio.solonboot.protocol.XCallback;

/**
 * 首页选择fragment的Activity
 */
public class HomeNavigationActivity extends PEActivityBase {

    /**
     * Routes passed to XClient.call by doTurn, one per tab.
     */
    public final static String URL_HOME_HOUSE = "drarerio://home/house";
    public final static String URL_HOME_SCENE = "drarerio://home/scene";
    public final static String URL_HOME_SECURITY = "drarerio://home/security";
    public final static String URL_HOME_SETTING = "drarerio://home/setting";


    /**
     * Index of the tab selected before the current one, or -1 until the first selection;
     * changeFront uses it to go back.
     */
    private int frontPosition = -1;
    private int currentPosition = 0;

    private RadioGroup mainTabGroup;
    private RadioButton tabHome;
    private RadioButton tabScene;
    private RadioButton tabSecurity;
    private RadioButton tabSetting;
    private int lastBtnId = -1;

    private NotifyViewModel vm = new NotifyViewModel();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home_navigation;
    }

    @Override
    protected void doInitArgs() {
        JPushUtil.setAlias();
    }

    @Override
    protected void doInitView() {
        mainTabGroup = (RadioGroup) $(R.id.mainTabGroup);
        tabHome = (RadioButton)$(R.id.tabHome);
        tabScene = (RadioButton)$(R.id.tabScene);
        tabSecurity = (RadioButton)$(R.id.tabSecurity);
        tabSetting = (RadioButton)$(R.id.tabSetting);

        // Example: the initial home check finds frontPosition -1 and currentPosition 0, so
        // frontPosition becomes 0. Tapping scene then leaves frontPosition at 0 and sets
        // currentPosition 1; tapping security next sets frontPosition 1 and currentPosition 2.
        mainTabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (frontPosition != currentPosition) {
                frontPosition = currentPosition;
            }
            Map<String,Object> params = new HashMap<>();
            switch (checkedId) {
                case R.id.tabHome:
                    currentPosition = 0;
                    doTurn(URL_HOME_HOUSE,params);
                    break;
                case R.id.tabScene:
                    currentPosition = 1;
                    doTurn(URL_HOME_SCENE,params);
                    break;
                case R.id.tabSecurity:
                    currentPosition = 2;
                    // A null here is replaced by an empty map in doTurn, so every tab route gets
                    // an empty map.
                    doTurn(URL_HOME_SECURITY,null);
                    break;
                case R.id.tabSetting:
                    currentPosition = 3;
                    doTurn(URL_HOME_SETTING,null);
                    break;
            }
            lastBtnId = checkedId;
        });
        // Checking a tab fires the listener above, so this loads the home fragment at startup.
        tabHome.setChecked(true);
    }

    /**
     * Checks the tab at frontPosition, which fires the listener and so records the tab being left
     * as the new front; -1 matches no case and nothing changes.
     */
    public void changeFront(){
        switch (frontPosition){
            case 0://首页
                tabHome.setChecked(true);
                break;
            case 1://场景
                tabScene.setChecked(true);
                break;
            case 2:
                tabSecurity.setChecked(true);
                break;
            case 3://设置
                tabSetting.setChecked(true);
                break;
        }
    }


    @Override
    protected void doLoadData() {
        refreshHost();
        vm.registDevNotify();
    }

    public void refreshHost(){
        //只有选择了主机的时候才去刷新
        if(Session.getSelectHost() != null ){
            long tokenInterval = System.currentTimeMillis() - Session.tokenTime;
            LogUtil.d(TAG,"tokenInterval --- "+tokenInterval);
            // The interval is in milliseconds: a token 10 s old gives 10,000, under 43,200, and
            // only the host list is refreshed; one 1 h old gives 3,600,000, which leads to
            // autoLogin unless the phone number is empty or the id is negative.
            if(tokenInterval < 43200L  || TextUtils.isEmpty(Session.getUserInfo().getTel()) ||
                    Session.getUserInfo().getId() < 0){
                new HostListViewModel().refreshHost();
                return;
            }
            UserCMD.autoLogin(Session.getUserInfo().getTel(), Session.getUserInfo().getId(), (resultCode, obj) -> {
                // On success the new token and its time are saved, the socket is set up again and
                // the host list is refreshed; on failure nothing is refreshed.
                if (resultCode == 0) {
                    LogUtil.d(TAG,"refresh userInfo --- success");
                    Session.token = obj.getData().getToken();
                    Session.tokenTime = System.currentTimeMillis();
                    Session.save();
                    WsMessageManager.getInstance().initWS();
                    new HostListViewModel().refreshHost();
                }
            });
        }
    }

    //跳转到指定页面
    private void doTurn(String url, Map<String,Object> params) {
        XClient.call(this, url, (params==null)?new HashMap():params, new XCallback() {
            @Override
            public void handle(XContext ctx, Object result) throws Exception {
                // Only a Fragment result is shown, tagged with the route's full path; anything
                // else is ignored.
                if (result != null && result instanceof Fragment) {
                    showView((Fragment) result, ctx.fullpath());
                }
            }
        });
    }

    private void showView(Fragment fragment, String tag) {
        //FragmentActivity中获取fm对象的方法为 getSupportFragmentManager()
        FragmentManager fragmentManager = getSupportFragmentManager();
        //判断获取fm对象是否有效
        if (fragmentManager == null) {
            return;
        }
        //开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //获取当前Activity的所有fragment的集合
        List<Fragment> fragments = fragmentManager.getFragments();
        //如果当前有任意一个fragment在显示则将所有fragment变为hide
        if (fragments != null) {
            // Hiding every added fragment first leaves only the one shown or added below visible;
            // commitAllowingStateLoss lets the switch run even after state is saved, at the risk
            // of it being lost on restore.
            for (Fragment fragme : fragments) {
                transaction.hide(fragme);
            }
        }
        //再次判断当前fragment是否在列表中
        if (fragments != null && fragments.contains(fragment)) {
            //则显示当前对象
            transaction.show(fragment);
        } else {
            //如果当前fragment未被通配话过则通过add方法来装配
            //参数说明：第一个参数为容器的id，@fragment为装配的fragment布局，@tag为fragment的别名，方便后期通过findFragmentByTag（tag）进行查找
            transaction.add(R.id.frame_layout,fragment,tag);
        }
        //提交事务请求
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void onEventBase(EventBase<String> eventBase) {
        // A host switch (514) logs the socket out, which drops its listeners: listen again.
        if (eventBase.code == 514) {
            vm.registDevNotify();
        }
        // Event 3 carries a path in t; checking the matching tab fires the listener, which loads
        // that fragment; unknown paths are ignored.
        if(eventBase.code == 3) {
            switch (eventBase.t) {
                case "/house":
                    tabHome.setChecked(true);
                    break;
                case "/scene":
                    tabScene.setChecked(true);
                    break;
                case "/security":
                    tabSecurity.setChecked(true);
                    break;
                case "/setting":
                    tabSetting.setChecked(true);
                    break;
            }
        }
    }

    /**
     * 双击退出
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same two-second rule as on the start screen: a first press shows the toast, a second
        // within 2000 ms exits.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vm.unregistHomeWS();
    }
}
