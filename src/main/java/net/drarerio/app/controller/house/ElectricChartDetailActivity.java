/*
 * Shows one tab per smart circuit breaker device, each an ElectricDetailFragment, limited to the
 * chosen room. doInitArgs reads devices and regions from Session, picks a starting room through
 * findElcRoomId and builds the fragments, tab titles and device list in setDataList. doInitView
 * then shows the room's region and name as the title. Tapping the title opens a panel of regions
 * and rooms built by updateAreaUI; picking a room updates selRoomId, the view model and the title,
 * then rebuilds the tabs. selRoomId and selRegionId are shared by all of these methods.
 */
package net.drarerio.app.controller.house;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBaseWithBinding;
import net.drarerio.app.controller.adapters.TabLayoutPageAdapter;
import net.drarerio.app.databinding.ActivityElectricChartDetailBinding;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.viewModels.HouseViewModel;

public class ElectricChartDetailActivity extends PEActivityBaseWithBinding<ActivityElectricChartDetailBinding> {
    /**
     * Created in doInitArgs and told of every room change; getParentModle hands it out.
     */
    private HouseViewModel vm;
    /**
     * fragments, tabTitles and dataList are filled together by addFragment, so index i in each
     * list refers to the same device. setDataList replaces all three on every rebuild.
     */
    private List<Fragment> fragments;
    private TabLayoutPageAdapter adapter;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Regions with their rooms from Session. findElcRoomId, getTitle and the area panel all read
     * it.
     */
    private List<Region> regionList;
    private List<EquipmentModel> equipmentModels;
    /**
     * Region of the selected room, set by getTitle or by a room tap. updateAreaUI uses it to pick
     * the region to highlight.
     */
    private String selRegionId;
    private String selRoomId;//选中的房间Id
    private ElectricDetailFragment electricDetailFragment;

    private List<EquipmentModel> dataList;
    /**
     * Passed unchanged to every fragment under the "type" key.
     */
    private int type = 4;
    @Override
    public ActivityElectricChartDetailBinding getBinding() {
        return ActivityElectricChartDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void doInitArgs() {
        equipmentModels = Session.getEquipmentModels();
        regionList = Session.getRegionList();
        //选择具有智能断路器的房间
        selRoomId = findElcRoomId();
        vm = new HouseViewModel(getLifecycle());
        vm.setSelRoomId(selRoomId);
        // setDataList also binds the new adapter to the pager and tabs, so rootBinding must
        // already be usable here.
        setDataList();
    }

    /**
     * 寻找具有智能断路器的房间
     */
    private String findElcRoomId() {
        // Returns the first room, in region order, that holds a device whose type text contains
        // "smart_circuit_breaker", and also stores it in selRoomId. An exception thrown during the
        // search is printed, and the fallback below is used.
        try {
            for (Region region : regionList) {
                for (Room room : region.getRoom_list()) {
                    // The stored rooms carry no device lists (Session.getRegionList is saved before the
                    // devices arrive), so a room's devices are the session's devices with its id.
                    for (EquipmentModel equipmentModel : equipmentModels) {
                        // The room id match ignores case, and a device with a null room id does
                        // not match.
                        if (equipmentModel.getType().contains("smart_circuit_breaker") && room.getId().equalsIgnoreCase(equipmentModel.getRoomId())) {
                           return selRoomId = room.getId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // 处理异常
            e.printStackTrace();
        }


        // Fallback is the first room of the first region. With no region, or no room in the first
        // region, no room is selected and every breaker is shown.
        if (regionList.isEmpty() || regionList.get(0).getRoom_list().isEmpty()) {
            return selRoomId = null;
        }
        return selRoomId = regionList.get(0).getRoom_list().get(0).getId();
    }

    @Override
    protected void doLoadData() {

    }

    @Override
    protected void doInitView() {
        // getTitle also sets selRegionId here, which the area panel needs to highlight the
        // starting region.
        rootBinding.tvTitle.setText(getTitle(selRoomId));
        // This adapter was built by setDataList during doInitArgs; binding it again keeps the
        // pager and tabs in step.
        rootBinding.vpPage.setAdapter(adapter);
        rootBinding.drarerioTab.setupWithViewPager(rootBinding.vpPage);
        rootBinding.tvTitle.setOnClickListener(v -> {
            // Tapping the title toggles the area panel: it is rebuilt and shown when hidden, and
            // hidden otherwise.
            showAreaPopWindow(rootBinding.llArea.getVisibility() != View.VISIBLE);
        });
    }


    /**
     * Rebuilds the tabs for the current selRoomId. A device qualifies when
     * EquipmentConstant.smart_circuit_breaker.contains accepts its type and, unless no room is
     * selected, its room id equals selRoomId ignoring case. With no qualifying device, the pager
     * gets an adapter over empty lists.
     */
    public void setDataList() {
        int count = equipmentModels.size();
        fragments = new ArrayList<>();
        dataList = new ArrayList<>();
        tabTitles = new ArrayList<>();
        fragments.clear();
        dataList.clear();
        tabTitles.clear();
        for (int index = 0; index < count; index++) {
            EquipmentModel item = equipmentModels.get(index);
            if (EquipmentConstant.smart_circuit_breaker.contains(item.getType())) {
                if (selRoomId == null) {
                    addFragment(item);
                } else if (selRoomId.equalsIgnoreCase(item.getRoomId())) {
                    addFragment(item);
                }

            }
        }

        // A fresh adapter is created and bound on each call, so the tabs show the lists just built
        // and not the previous ones.
        adapter = new TabLayoutPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
        rootBinding.vpPage.setAdapter(adapter);
        rootBinding.drarerioTab.setupWithViewPager(rootBinding.vpPage);
    }


    /**
     * Appends one device to all three parallel lists. The fragment's arguments carry the device's
     * vid, the fixed type and the whole model as a Serializable.
     */
    private void addFragment(EquipmentModel item) {
        ElectricDetailFragment fragment = new ElectricDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vid", item.getVid());
        bundle.putInt("type", type);
        bundle.putSerializable("item", item);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        tabTitles.add(item.getName());
        dataList.add(item);
    }

    /**
     * Returns the selected room's region name joined directly to the room name, so region "A" and
     * room "B" give "AB", and records that region in selRegionId. A null or empty id returns the
     * room-choice prompt. An id found in no region returns an empty string and leaves selRegionId
     * unchanged.
     */
    public String getTitle(String selRoomId) {
        if (TextUtils.isEmpty(selRoomId)) {
            return "选择房间";
        } else {


            for (Region region : regionList) {
                for (Room room : region.getRoom_list()) {
                    if (room.getId().equalsIgnoreCase(selRoomId)) {
                        selRegionId = region.getId();
                        return region.getName() + room.getName();
                    }
                }
            }


        }

        return "";
    }

    protected HouseViewModel getParentModle() {
        return vm;
    }

    /**
     * 更新区域信息
     */
    private void updateAreaUI() {

        // Both lists are emptied first because this runs each time the panel opens and would
        // otherwise add duplicates.
        rootBinding.inArea.llFloor.removeAllViews();
        rootBinding.inArea.llRoom.removeAllViews();

        // Every region gets a label. Only the region matching selRegionId is highlighted in bold
        // and has its rooms listed straight away.
        for (Region region : regionList) {
            TextView textView = getAreaTextView(region.getName());
            if (region.getId().equalsIgnoreCase(selRegionId)) {
                textView.setTextAppearance(this, R.style.TextAppear_Theme_Font_Main_Size_F3);
                textView.getPaint().setFakeBoldText(true);

                // 这里选中了当前的区域，根据当前的区域改变房间数据
                rootBinding.inArea.llRoom.removeAllViews();
                for (Room room : region.getRoom_list()) {
                    TextView tv = getAreaTextView(room.getName());
                    if (room.getId().equalsIgnoreCase(selRoomId)) {
                        tv.setTextAppearance(this, R.style.TextAppear_Theme_Font_Main_Size_F3);
                        tv.getPaint().setFakeBoldText(true);
                    } else {
                        tv.setTextAppearance(this, R.style.TextAppear_Theme_Font_Level3_Size_F3);
                    }

                    // Picking a room commits the selection. It sets the region and room ids,
                    // updates the view model and the title, rebuilds the tabs and hides the panel;
                    // updateData also sets selRegionId again through getTitle.
                    tv.setOnClickListener(v -> {
                        selRegionId = region.getId();
                        selRoomId = room.getId();
                        vm.setSelRoomId(selRoomId);
                        updateData();
                        setDataList();
                        rootBinding.llArea.setVisibility(View.GONE);
                    });
                    rootBinding.inArea.llRoom.addView(tv);
                }
            } else {
                textView.setTextAppearance(this, R.style.TextAppear_Theme_Font_Level3_Size_F3);
            }

            // Tapping a region only previews it. All region labels go back to the normal style,
            // this one is highlighted and its rooms replace the room list, but selRegionId and
            // selRoomId stay the same until a room is tapped.
            textView.setOnClickListener(v -> {


                //切换背景，选中哪个背景就选中了哪个区域
                for (int i = 0; i < rootBinding.inArea.llFloor.getChildCount(); i++) {
                    TextView tv = (TextView) rootBinding.inArea.llFloor.getChildAt(i);
                    tv.setTextAppearance(this, R.style.TextAppear_Theme_Font_Level3_Size_F3);
                    tv.getPaint().setFakeBoldText(false);
                }
                textView.setTextAppearance(this, R.style.TextAppear_Theme_Font_Main_Size_F3);
                textView.getPaint().setFakeBoldText(true);
                // 这里选中了当前的区域，根据当前的区域改变房间数据
                rootBinding.inArea.llRoom.removeAllViews();
                for (Room room : region.getRoom_list()) {
                    TextView tv = getAreaTextView(room.getName());
                    // The current room stays highlighted when it belongs to the previewed region.
                    if (room.getId().equalsIgnoreCase(selRoomId)) {
                        tv.setTextAppearance(this, R.style.TextAppear_Theme_Font_Main_Size_F3);
                        tv.getPaint().setFakeBoldText(true);
                    } else {
                        tv.setTextAppearance(this, R.style.TextAppear_Theme_Font_Level3_Size_F3);
                    }

                    tv.setOnClickListener(v2 -> {
                        selRegionId = region.getId();
                        selRoomId = room.getId();
                        vm.setSelRoomId(selRoomId);
                        updateData();
                        setDataList();
                        rootBinding.llArea.setVisibility(View.GONE);
                    });
                    rootBinding.inArea.llRoom.addView(tv);
                }

            });
            rootBinding.inArea.llFloor.addView(textView);
        }

        // Tapping outside the lists hides the panel without changing the selection.
        rootBinding.llSpace.setOnClickListener(v -> {
            rootBinding.llArea.setVisibility(View.GONE);
        });

    }

    private void showAreaPopWindow(boolean show) {
        if (show) {
            //展示筛选列表
            updateAreaUI();
            rootBinding.llArea.setVisibility(View.VISIBLE);
        } else {
            rootBinding.llArea.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a full-width, horizontally centred label with 16 dp of padding above and below;
     * callers set the text style.
     */
    private TextView getAreaTextView(String name) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setPadding(0, AppUtil.dip2px(16), 0, AppUtil.dip2px(16));
        textView.setLayoutParams(llParams);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setText(name);
        return textView;
    }


    // 更新界面数据
    public void updateData() {
        // Only the title is refreshed here; setDataList rebuilds the tabs separately.
        rootBinding.tvTitle.setText(getTitle(selRoomId));
    }


    @Subscribe
    public void onEventBase(EventBase event) {
        // Otto delivers every EventBase posted on a bus this activity is registered with. Only
        // code 1537 is acted on, and it refreshes just the title, not the tabs.
        if (event.code == 1537) {
            updateData();
        }
    }


}
