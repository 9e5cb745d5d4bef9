/*
 * Shows the home screen for the selected host: a greeting, the host name and its online state, the
 * chosen floor (region), and a list of that region's rooms. Data arrives through HouseViewModel
 * callbacks registered in doLoadData. A region reply triggers the home-object and scene requests,
 * and those replies refill or redraw the room list. Host status is refreshed from
 * HostListViewModel on resume, on unhide, on pull-to-refresh and on a local broadcast, and is
 * copied into Session. Bus events handle a host change and a websocket connect. Room photos picked
 * through the row dialog are compressed, uploaded, and written back into the selected Room.
 */
package net.drarerio.app.controller.house;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.liaoinstan.springview.aliheader.AliFooter;
import com.liaoinstan.springview.container.KBDobbinHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.drarerio.app.App;
import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEFragmentBase;
import net.drarerio.app.controller.adapters.ListViewAdapter;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.CMDUtil;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.dso.websocket.core.ChannelManager;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.photo.Compressor;
import net.drarerio.app.utils.photo.PhotoUtil;
import net.drarerio.app.viewModels.HostListViewModel;
import net.drarerio.app.viewModels.HouseViewModel;
import net.drarerio.app.viewModels.OperatorViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.cell.HouseListCell;
import net.drarerio.app.widget.dialog.PhotoDialog;

/**
 * 首页
 */
public class HouseFragment extends PEFragmentBase {
    /**
     * Row adapter whose cells are HouseListCell; its list is replaced with vm.getSelectedRooms()
     * each time the home-objects callback succeeds.
     */
    private ListViewAdapter<Room> adapter;

    private ListView mList;
    private SpringView springview;
    private boolean refreshData;

    private TextView tvFloor, tvHostName, tvNickName, tvOnline;
    private HostListViewModel hostListViewModel;

    private HouseViewModel vm;
    private OperatorViewModel operatorViewModel;
    /**
     * Room whose picture is being changed. The photo dialog callbacks set it before the camera or
     * album screen opens, and onActivityResult reads it when the image comes back.
     */
    Room selRoom = null;

    /**
     * 从相机选择
     */
    public static final int Camea_OK = 1;
    /**
     * 从相册选择
     */
    public static final int Pic_OK = 2;

    /**
     * Fetches the host list, finds the entry whose serial number matches Session's selected host,
     * and stores it in Session only when its status differs. This lets the online badge in
     * updateUI follow server-side changes. Nothing happens if the request fails or the list is
     * null or empty.
     */
    private void updateHostState() {
        LogUtil.d(TAG, "updateHostState");
        if (hostListViewModel != null) {
            hostListViewModel.getHostList(success -> {
                if (success) {
                    List<HostModel> hostList = hostListViewModel.getList();
                    if (hostList != null && !hostList.isEmpty()) {
                        for (HostModel host : hostList) {
                            if (TextUtils.equals(host.getSn(), Session.getSelectHost().getSn())) {
                                int currentStatus = Session.getSelectHost().getStatus();
                                int modelStatus = host.getStatus();
                                LogUtil.d(TAG, "currentStatus=" + currentStatus + ", modelStatus=" + modelStatus);
                            }
                            // The status check keeps the Session object unchanged when nothing
                            // moved. For example, with a current status of 1 and a model status of
                            // 0, the session host is replaced and updateUI then shows the offline
                            // badge.
                            if (TextUtils.equals(host.getSn(), Session.getSelectHost().getSn()) && Session.getSelectHost().getStatus() != host.getStatus()) {
                                Session.setSelectHost(host);
                            }
                            // This sits inside the loop, so the header and list are redrawn once
                            // per host in the list, whether or not that host matched.
                            updateUI();
                        }
                    }
                }
            });
        }
    }

    /**
     * 接收主机状态通知后主动刷新
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action string must match the one added to the filter in onCreate, or the
            // receiver never fires.
            if (TextUtils.equals(intent.getAction(), "net.drarerio.app.action.ACTION_HOST_REFRESH")) {
                updateHostState();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is registered in onCreate and unregistered in onDestroy, so it stays active
        // for the fragment's whole life, including while the fragment is hidden.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("net.drarerio.app.action.ACTION_HOST_REFRESH");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getContext());
        localBroadcastManager.registerReceiver(refreshReceiver, intentFilter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_house;
    }

    @Override
    protected void doInitArgs() {
        isWhiteTitle = false;
        // Both view models take the fragment lifecycle, so they exist before doInitView and
        // doLoadData use them.
        hostListViewModel = new HostListViewModel();
        vm = new HouseViewModel(getLifecycle());
        operatorViewModel = new OperatorViewModel(getLifecycle());
    }

    @Override
    protected void doInitView(View rootView) {
        mList = (ListView) JQ.$(rootView, R.id.mList);
        tvFloor = (TextView) JQ.$(rootView, R.id.tvFloor);
        tvHostName = (TextView) JQ.$(rootView, R.id.tvHostName);
        tvNickName = (TextView) JQ.$(rootView, R.id.tvNickName);
        springview = (SpringView) JQ.$(rootView, R.id.springview);
        tvOnline = (TextView) JQ.$(rootView, R.id.tv_online);

        // Each cell gets three callbacks. A row tap opens the equipment-and-scene screen with the
        // current scene data. The photo dialog records which room will receive the picture. The
        // operator callback sends a device command for the whole room.
        adapter = new ListViewAdapter<>(() -> new HouseListCell(HouseFragment.this,
                model -> {
                    Navigation.GoToEquipAndScene(getActivity(), model.getId(), vm.getScenesInfoDTOS());
                }, new PhotoDialog.OnOperatorListener<Room>() {
            @Override
            public void onTakePhoto(Room data) {
                selRoom = data;
            }

            @Override
            public void onSelectAblum(Room data) {
                selRoom = data;
            }
        },(operator, mapData) -> {

            LogUtil.d(TAG, "关闭所以开启设备");

            // The list is redrawn right after the command is sent, without waiting for any reply.
            ctrlDev(operator.getType(), operator.getVid(), mapData);

            adapter.notifyDataSetChanged();

        }));
        mList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        springview.setHeader(new KBDobbinHeader(requireActivity()));
        springview.setFooter(new AliFooter(requireActivity()));
        // Pull-to-refresh starts the host-status request but ends the spring animation at once, so
        // any status change appears later through updateHostState's own updateUI call.
        springview.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // 下拉进行刷新
                updateHostState();
                updateUI();
                springview.onFinishFreshAndLoad();

            }

            @Override
            public void onLoadmore() {
                // Load-more is not supported; the first pull-up disables the footer for good.
                springview.setEnableFooter(false);
                springview.onFinishFreshAndLoad();
            }
        });

        updateUI();

        tvFloor.setOnClickListener(listener);

        rootView.findViewById(R.id.ivNews).setOnClickListener(listener);
        rootView.findViewById(R.id.havc_entry).setOnClickListener(listener);
        rootView.findViewById(R.id.ivChart).setOnClickListener(listener);
    }

    /**
     * Handles the header clicks. The floor label opens the region picker, and the other icons
     * navigate to their screens.
     */
    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.tvFloor:
                    showAreaPopWindow(vm.getRegionList());
                    break;
                case R.id.havc_entry:
                    Navigation.GoToHavcActivity(getActivity());
                    break;
                case R.id.ivNews:
                    Navigation.GoToUserMessageList(getActivity());
                    break;
                case R.id.ivChart:
                    Navigation.GoToElectricDetail(getActivity());
                    break;
            }
        }
    };

    @Override
    protected void doLoadData() {
        // The callbacks are registered before any request is made, so the first region reply
        // already has a listener. The region request itself is sent only when the websocket is
        // connected; otherwise the connect event in onEventBase sends it later.
        registRegionWS();
        registHomeObjects();
        registSceneList();
        if (ChannelManager.getInstance().isConnectWS()) {
            getArea();
        }
    }

    private void registRegionWS() {
        // A successful region reply sets the selected region inside the view model. The
        // home-object and scene requests that follow need that region to be non-null.
        vm.resgitRegionWS(success -> {
            if (success) {
                updateUI();
                getHomeObjects();
                getScene();
            }
        });
    }

    private void registHomeObjects() {
        vm.registHomeObjects(success -> {
            if (success) {
                // Replacing the list here, rather than only notifying, swaps in the room objects
                // sent for the current region.
                adapter.setList(vm.getSelectedRooms());
            }
        });
    }

    private void registSceneList() {
        vm.registSceneList(success -> {
            if (success) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends nothing when offline or when no host is selected, so the screen keeps its old data
     * until a later trigger.
     */
    private void getArea() {
        if (NetworkUtil.isConnected()) {
            if (Session.getSelectHost() != null) {
                vm.getRegion();
            }
        }
    }

    private void getScene() {
        if (NetworkUtil.isConnected()) {
            // Scenes and home objects are scoped to a region, so both requests are skipped until a
            // region is selected.
            if (vm.getSelectedRegion() != null) {
                vm.getSceneList();
            }
        }
    }

    private void getHomeObjects() {
        if (NetworkUtil.isConnected()) {
            if (vm.getSelectedRegion() != null) {
                vm.getHomeObjects("", "");
            }
        }
    }

    /**
     * Control commands are dropped without notice while offline.
     */
    private void ctrlDev(String type, String paraType, Map<String, Object> mapData) {
        if (NetworkUtil.isConnected()) {
            operatorViewModel.ctrlDev(type, paraType, mapData);
        }
    }

    public void updateUI() {
        if (!(Session.getUserInfo() == null)) {
            // Masks the middle of the phone number, for example 13812345678 becomes
            // "Hello,138****678". It needs a number of at least 8 characters for substring(8).
            String greeting = "Hello," + Session.getUserInfo().getTel().substring(0, 3) + "****" + Session.getUserInfo().getTel().substring(8);
            tvNickName.setText(greeting + "！");
        }

        if (Session.getSelectHost() != null) {
            tvHostName.setText("当前主机：" + Session.getSelectHost().getName());
        } else {
            tvHostName.setText("");
        }
        // A status of exactly 1 means online. Any other value, or no selected host, shows the
        // offline style.
        if (Session.getSelectHost() != null && Session.getSelectHost().getStatus() == 1) {
            tvOnline.setText("在线");
            tvOnline.setBackgroundResource(R.drawable.online_bg);
            tvOnline.setTextColor(getResources().getColor(R.color.online_text_color));
        } else {
            tvOnline.setText("离线");
            tvOnline.setBackgroundResource(R.drawable.offline_bg);
            tvOnline.setTextColor(getResources().getColor(R.color.offline_text_color));
        }

        if (vm.getSelectedRegion() != null) {
            tvFloor.setText(vm.getSelectedRegion().getName());
        } else {
            tvFloor.setText("");
        }

        // Always redraws the rows, so callers that changed room data need no separate notify.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a drop-down with one TextView per region, bolds the selected one, and dims the
     * activity window while it is open. A null list opens nothing, while an empty list opens an
     * empty popup.
     */
    private void showAreaPopWindow(List<Region> lstRegion) {
        if (lstRegion == null) {
            return;
        }
        View contentView = View.inflate(getActivity(), R.layout.layout_home_pop_area, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout llFloor = (LinearLayout) JQ.$(contentView, R.id.llFloor);
        for (Region region : lstRegion) {
            TextView view = new TextView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setPadding(0, AppUtil.dip2px(13), 0, AppUtil.dip2px(13));
            view.setLayoutParams(layoutParams);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setText(region.getName());
            llFloor.addView(view);

            // Matches ids without regard to case, and needs a selected region to exist when the
            // popup opens.
            if (region.getId().equalsIgnoreCase(vm.getSelectedRegion().getId())) {
                view.setTextAppearance(getContext(), R.style.TextAppear_Theme_Font_Main_Size_F3);
                view.getPaint().setFakeBoldText(true);
            } else {
                view.setTextAppearance(getContext(), R.style.TextAppear_Theme_Font_Level3_Size_F3);
            }

            // Switching floors swaps the room list locally first, then asks for that region's home
            // objects and scenes.
            view.setOnClickListener(v -> {
                vm.setSelectedRegion(region);
                vm.setSelectedRooms(region.getRoom_list());
                getHomeObjects();
                getScene();
                updateUI();
                popupWindow.dismiss();
            });
        }

        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Dimming is undone by the dismiss listener below, which restores alpha 1. This covers
        // both a region pick and an outside tap.
        backgroundAlpha(getActivity(), 0.5f);
        // 设置好参数之后再show
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> backgroundAlpha(getActivity(), 1f));
        popupWindow.showAsDropDown(tvFloor, 0, AppUtil.dip2px(15));
    }

    /**
     * Changes the whole activity window's alpha, not just this fragment's views, and adds the
     * dim-behind flag so the change is drawn.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Subscribe
    public void onEventBase(EventBase event) {
        // The code logged as CODE_CHANGE_HOST resets the screen for the new host only if that host
        // is online; an offline host only gets the offline badge.
        if (event.code == 514) {
            Log.i("cyvetec", "CODE_CHANGE_HOST");
            if (Session.getSelectHost().getStatus() == 1) {

                // Clearing the region first makes the following region reply pick a region for the
                // new host instead of keeping the previous host's floor.
                vm.setSelectedRegion(null);

                // The callbacks are registered again and the region is requested again, as in
                // doLoadData, for the new host.
                registRegionWS();
                registHomeObjects();
                registSceneList();

                getArea();

                tvOnline.setText("在线");
                tvOnline.setBackgroundResource(R.drawable.online_bg);
                tvOnline.setTextColor(getResources().getColor(R.color.online_text_color));
            } else {
                tvOnline.setText("离线");
                tvOnline.setBackgroundResource(R.drawable.offline_bg);
                tvOnline.setTextColor(getResources().getColor(R.color.offline_text_color));
            }

        } else if (event.code == 1537) {
            Log.i("cyvetec", "CODE_NOTIFY_DEV");
            adapter.notifyDataSetChanged();
        } else if (event.code == 2457) {
            Log.i("cyvetec", "CODE_WS_CONNECTED");
            getArea();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Both resume and unhide refresh the host state, because this fragment can be shown again
        // without being recreated.
        updateHostState();
        updateUI();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateHostState();
            updateUI();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imgPath;
        LogUtil.e("wd", "requestCode : " + requestCode);
        switch (requestCode) {
            case Camea_OK:
                try {
                    imgPath = data.getStringExtra("result");
                    File compressFile = null;

                    // From API level 30 the compressed file goes to the app's download path, and
                    // below that to the shared Pictures directory.
                    if (Build.VERSION.SDK_INT >= 30) {
                        compressFile = new Compressor(getActivity())
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(PhotoUtil.getDownloadPath(getActivity()))
                                .compressToFile(imgPath);
                    } else {
                        compressFile = new Compressor(getActivity())
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                .compressToFile(imgPath);
                    }


                    // The callback runs once the upload finishes, and it updates selRoom as it
                    // stands at that moment.
                    CMDUtil.uploadHead("" + Session.getSelectHost().getDeviceId(), selRoom.getId(), compressFile, picturl -> {
                        String rep = Session.getAppConfigModel().getRegionPrefix();
                        // replaceAll treats the region prefix as a regular expression. Removing it
                        // turns the returned URL into the relative path that the Room stores.
                        String path = picturl.replaceAll(rep, "");
                        selRoom.setPic(path);
                        adapter.notifyDataSetChanged();
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case Pic_OK:
                if (data == null) {
                    break;
                }
                try {
                    ArrayList<String> pics = data.getStringArrayListExtra("result");
                    File compressFile = null;
                    // Each picked image is uploaded for the same room, so the room's picture ends
                    // up as whichever upload calls back last.
                    for (String pic : pics) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            compressFile = new Compressor(getActivity())
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setDestinationDirectoryPath(PhotoUtil.getDownloadPath(getActivity()))
                                    .compressToFile(pic);
                        } else {
                            compressFile = new Compressor(getActivity())
                                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                    .compressToFile(pic);
                        }
                        CMDUtil.uploadHead("" + Session.getSelectHost().getDeviceId(), selRoom.getId(), compressFile, picturl -> {
                            String rep = Session.getAppConfigModel().getRegionPrefix();
                            String path = picturl.replaceAll(rep, "");
                            selRoom.setPic(path);
                            adapter.notifyDataSetChanged();
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view model's websocket registrations and the broadcast receiver that
        // onCreate registered.
        vm.unregistHomeWS();
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(App.getContext());
        localBroadcastManager.unregisterReceiver(refreshReceiver);
    }

}
