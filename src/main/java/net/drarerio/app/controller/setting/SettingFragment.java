/*
 * Settings screen that shows the selected host and the signed-in user from Session, hides the
 * admin-only rows for ordinary users, and sends each row tap to another screen. updateUI only
 * reads Session and redraws. It runs when the view is built, on resume, when the fragment is shown
 * again, and after getUserInfo has refreshed the user through the view model. A bus event with
 * code 769 also starts that refresh. The push switch sends its new state to the server and writes
 * it back to Session only on success. Logout always clears local data after a confirm dialog,
 * while unregistration does so only when the server returns 0.
 */
package net.drarerio.app.controller.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEFragmentBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.UserCMD;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.ImageLoaderUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.exts.Act2;
import net.drarerio.app.viewModels.UserViewModel;
import net.drarerio.app.viewModels.ViewModelBase;
import net.drarerio.app.widget.CircleImageView;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.SlideButton;
import net.wd.local.tiptool.widget.dialog.DrarerioTipDialog;

//设置页面
public class SettingFragment extends PEFragmentBase {

    /**
     * Runs the user-info and push-setting requests; each callback receives a boolean success flag.
     */
    private UserViewModel vm = new UserViewModel();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void doInitArgs() {
        isWhiteTitle = false;
    }

    private TextView btnSubmit;
    private CircleImageView ivHead;
    private TextView tvName;
    private TextView tvRole;
    private TextView tvHostName;
    private TextView tvHostIP;

    /**
     * updateUI toggles llMonitorList, llTransferAdmin, llManageAdmin and llThirdMac, together with
     * ivLine1 to ivLine4, by the host's role; llTimeTask and unregisterAccount are not toggled
     * here.
     */
    private View llMonitorList;
    private View llTransferAdmin;
    private View llManageAdmin;
    private View llThirdMac;
    private View llTimeTask;
    private ImageView ivLine1;
    private ImageView ivLine2;
    private ImageView ivLine3;
    private ImageView ivLine4;
    private View unregisterAccount;
    private SlideButton slidePush;
    private TextView tvVersionName;

    @Override
    protected void doInitView(View view) {
        btnSubmit = (TextView) JQ.$(view, R.id.btnSubmit);
        tvName = (TextView) JQ.$(view, R.id.tvName);
        tvRole = (TextView) JQ.$(view, R.id.tvRole);
        ivHead = (CircleImageView) JQ.$(view, R.id.ivHead);
        tvHostName = (TextView) JQ.$(view, R.id.tvHostName);
        tvHostIP = (TextView) JQ.$(view, R.id.tvHostIP);

        ivLine1 = (ImageView) JQ.$(view, R.id.ivLine1);
        ivLine2 = (ImageView) JQ.$(view, R.id.ivLine2);
        ivLine3 = (ImageView) JQ.$(view, R.id.ivLine3);
        ivLine4 = (ImageView) JQ.$(view, R.id.ivLine4);
        llTransferAdmin = (View) JQ.$(view, R.id.llTransferAdmin);
        llMonitorList = (View) JQ.$(view, R.id.llMonitorList);
        llThirdMac = (View) JQ.$(view, R.id.llThirdMac);
        llManageAdmin = (View) JQ.$(view, R.id.llManageAdmin);
        llTimeTask = (View) JQ.$(view, R.id.llTimeTask);
        unregisterAccount = (View) JQ.$(view, R.id.unregister_account);
        slidePush = (SlideButton) JQ.$(view, R.id.slidePush);
        tvVersionName = (TextView) JQ.$(view, R.id.tv_current_version);

        btnSubmit.setText(R.string.wd_str57);

        // Draws cached Session data at once, without waiting for the network refresh that
        // getUserInfo starts.
        updateUI();

        // On failure or when offline, the switch keeps its new position but Session keeps the old
        // value, so the next updateUI moves the switch back.
        slidePush.setOnCheckedListener((checked) -> setPush(checked));

        btnSubmit.setOnClickListener(listener);
        // A tap on the toolbar opens the personal info screen, not a back action.
        view.findViewById(R.id.toolbar).setOnClickListener(listener);
        view.findViewById(R.id.llMyHostList).setOnClickListener(listener);
        view.findViewById(R.id.llTransferAdmin).setOnClickListener(listener);
        view.findViewById(R.id.llMonitorList).setOnClickListener(listener);
        view.findViewById(R.id.llManageAdmin).setOnClickListener(listener);
        view.findViewById(R.id.llUserAgreement).setOnClickListener(listener);
        view.findViewById(R.id.llScertAgreement).setOnClickListener(listener);
        // These rows use the fields bound above and share the single listener, which dispatches on
        // the view id.
        llThirdMac.setOnClickListener(listener);
        llTimeTask.setOnClickListener(listener);
        unregisterAccount.setOnClickListener(listener);

        tvVersionName.setText("当前版本" + AppUtil.getVersion());
    }

    @Override
    protected void doLoadData() {
        getUserInfo();
    }

    @Subscribe
    public void onEventBase(EventBase event) {
        // Code 769 is the event TransferAdminActivity posts after a successful admin transfer, so
        // the role shown here is refreshed from the server.
        if (event.code == 769) {
            getUserInfo();
        }
    }

    /**
     * user interaction.
     */
    NoDoubleClickListener listener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View view) {
            // Ids not matched by a case fall to default and do nothing.
            switch (view.getId()) {
                case R.id.toolbar: {
                    //跳转至个人中心
                    Navigation.GoToPersonInfo(getActivity());
                    break;
                }
                case R.id.llMyHostList: {
                    //跳转至主机管理页面
                    Navigation.GoToMyHostList(getActivity());
                    break;
                }
                case R.id.llTransferAdmin: {
                    //跳转至移交管理员时面
                    Navigation.GoToTransferAdmin(getActivity());
                    break;
                }
                case R.id.llMonitorList: {
                    //跳转至监控列表页
                    Navigation.GoToMonitorList(getActivity());
                    break;
                }
                case R.id.llUserAgreement: {
                    //跳转至用户协议页
                    Navigation.GoToWebShow(getActivity(), Session.getAppConfigModel().getUserProtocolUrl());
                    break;
                }
                case R.id.llScertAgreement: {
                    //跳转至隐私协议页
                    Navigation.GoToWebShow(getActivity(), Session.getAppConfigModel().getPrivatePolicyUrl());
                    break;
                }
                case R.id.llManageAdmin: {
                    //跳转至管理员管理列表页
                    Navigation.GoToManageAdmin(getActivity());
                    break;
                }
                case R.id.llThirdMac: {
                    //跳转至第三方设备列表
                    Navigation.GoToThirdMachine(getActivity());
                    break;
                }
                case R.id.llTimeTask: {
                    //跳转至定时任务列表页
                    Navigation.GoToTimedTask(getActivity());
                    break;
                }
                case R.id.btnSubmit: {
                    //退出登录
                    new DrarerioTipDialog(getActivity(), "确定退出APP吗？",
                            new DrarerioTipDialog.DialogListener() {
                                @Override
                                public void onConfrim() {
                                    // Local data is cleared before navigation, so the guide screen
                                    // starts logged out.
                                    AppUtil.logoutClearData();
                                    Navigation.GoToGuide(getActivity());
                                }

                                @Override
                                public void onCancl() {
                                }
                            })
                            .show();
                    break;
                }
                case R.id.unregister_account: {
                    //注销用户请求
                    new DrarerioTipDialog(getActivity(), "确定注销账号吗？",
                            new DrarerioTipDialog.DialogListener() {
                                @Override
                                public void onConfrim() {
                                    UserCMD.unregist(new Act2<Integer, ViewModelBase<String>>() {
                                        @Override
                                        public void run(Integer result, ViewModelBase<String> response) {
                                            // The result is a boxed Integer, so null is checked
                                            // before comparing. Only 0 counts as success: for
                                            // example, 0 shows the toast, clears data and opens
                                            // the guide, while 1 or null leaves the user on this
                                            // page with no message.
                                            if (result != null && result == 0) {
                                                Toast.makeText(getContext(), "注销成功", Toast.LENGTH_SHORT).show();
                                                AppUtil.logoutClearData();
                                                Navigation.GoToGuide(getActivity());
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onCancl() {

                                }
                            })
                            .show();
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Redraws only from Session and makes no request. When the selected host or the user info is
     * null, the matching views keep whatever they showed before.
     */
    private void updateUI() {
        HostModel current = Session.getSelectHost();
        //更新当前主机信息
        if (current != null) {
            tvHostName.setText(current.getName());
            tvHostIP.setText(current.getDevIp());

            // Only 1 marks an admin, and any other value gives the ordinary-user view with all
            // eight admin views set to GONE.
            if (current.getMain() == 1) {
                tvRole.setText("管理员");
                ivLine1.setVisibility(View.VISIBLE);
                ivLine2.setVisibility(View.VISIBLE);
                ivLine3.setVisibility(View.VISIBLE);
                ivLine4.setVisibility(View.VISIBLE);
                llTransferAdmin.setVisibility(View.VISIBLE);
                llMonitorList.setVisibility(View.VISIBLE);
                llThirdMac.setVisibility(View.VISIBLE);
                llManageAdmin.setVisibility(View.VISIBLE);
            } else {
                tvRole.setText("普通用户");
                ivLine1.setVisibility(View.GONE);
                ivLine2.setVisibility(View.GONE);
                ivLine3.setVisibility(View.GONE);
                ivLine4.setVisibility(View.GONE);
                llTransferAdmin.setVisibility(View.GONE);
                llMonitorList.setVisibility(View.GONE);
                llThirdMac.setVisibility(View.GONE);
                llManageAdmin.setVisibility(View.GONE);
            }
        }
        UserInfoModel userInfo = Session.getUserInfo();
        //更新个人信息
        if (userInfo != null) {
            // Falls back to the phone number when the nickname is null or empty. For example,
            // nickname "" with tel "138..." shows the tel.
            if (!TextUtils.isEmpty(userInfo.getNickname())) {
                tvName.setText(userInfo.getNickname());
            } else {
                tvName.setText(userInfo.getTel());
            }
            if (!TextUtils.isEmpty(userInfo.getHeadUrl())) {
                ImageLoaderUtil.displayImage(ivHead, userInfo.getHeadUrl());
            } else {
                // With no head URL the default user image is set, which replaces any image loaded
                // earlier.
                ivHead.setImageResource(R.mipmap.user_img);
            }
            // Only push == 1 turns the switch on, and any other value turns it off.
            if (userInfo.getPush() == 1) {
                slidePush.setChecked(true);
            } else {
                slidePush.setChecked(false);
            }
        }
    }

    private void getUserInfo() {
        // Offline, no request is made and the screen keeps the cached Session data.
        if (NetworkUtil.isConnected()) {
            vm.getUserInfo(result -> {
                // On a failed load nothing is redrawn.
                if (result) {
                    updateUI();
                }
            });
        }

    }

    private void setPush(boolean push) {
        if (NetworkUtil.isConnected()) {
            // The boolean is sent as 1 or 0, the same encoding updateUI reads back from getPush.
            vm.setPush(push ? 1 : 0, result -> {
                if (result) {
                    // The confirmed value is written back into Session so that later redraws show
                    // the switch state the server accepted.
                    UserInfoModel userInfo = Session.getUserInfo();
                    userInfo.setPush(push ? 1 : 0);
                    Session.setUserInfo(userInfo);
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws on every resume so that changes made on other screens appear, for example a role
        // change or a different selected host.
        updateUI();
    }

    //fragment第2次展示系，该方法会被调用
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //更新UI状态
        if (!hidden) {
            updateUI();
        }
    }
}
