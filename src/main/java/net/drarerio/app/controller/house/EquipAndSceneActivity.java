/*
 * Shows one room's equipment, Dali devices and scenes in three tabs, with a panel for picking
 * another room. doInitArgs reads the room id and scene JSON from the intent, passes them to a
 * HouseViewModel, and builds the fragments and tab titles with counts from the view model's spild
 * filters. Tapping the title toggles an in-layout area panel built from the session's region list.
 * Choosing a room there, or receiving an event with code 1537, runs updateData, which refreshes
 * the title, the tab counts and each fragment's list.
 */
package net.drarerio.app.controller.house;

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
import net.drarerio.app.databinding.ActivityEquipAndSceneBinding;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.GsonUtil;
import net.drarerio.app.viewModels.HouseViewModel;

public class EquipAndSceneActivity extends PEActivityBaseWithBinding<ActivityEquipAndSceneBinding> {

    /**
     * Set as a side effect of getTitle and by room taps; updateAreaUI uses it to choose which
     * region is highlighted and which rooms are listed.
     */
    private String selRegionId;
    private String selRoomId;
    private List<Fragment> fragments;
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Fragments are kept in fields so updateData can push new lists into them directly.
     */
    private HouseEquipmentFragment houseEquipmentFragment = new HouseEquipmentFragment();
    private HouseDaliFragment houseDaliFragment = new HouseDaliFragment();
    private HouseSceneFragment sceneFragment = new HouseSceneFragment();
    private TabLayoutPageAdapter adapter;
    private List<Region> regionList;
    private HouseViewModel vm;

    private List<SceneModel.ScenesInfoDTO> scenesInfoDTOS;

    @Override
    protected void doInitArgs() {
        selRoomId = getIntent().getStringExtra("roomId");
        String sceneJson = getIntent().getStringExtra("sceneJson");
        scenesInfoDTOS = GsonUtil.jsonToList(sceneJson, SceneModel.ScenesInfoDTO.class);

        // Region tree from the session; getTitle and updateAreaUI walk it, so it must not be null.
        regionList = Session.getRegionList();

        vm = new HouseViewModel(getLifecycle());
        vm.setScenesInfoDTOS(scenesInfoDTOS);
        vm.setSelRoomId(selRoomId);
        fragments = new ArrayList<>();
        fragments.add(houseEquipmentFragment);
        fragments.add(houseDaliFragment);
        fragments.add(sceneFragment);
        // Each title formats a count into its string, e.g. 5 matching devices give wd_str83 with
        // 5; the title order matches the fragment order.
        tabTitles.add(getString(R.string.wd_str83, vm.spildEquipmentsByRoomId().size()));
        tabTitles.add(getString(R.string.wd_str89, vm.spildDaliByRoomId().size()));
        tabTitles.add(getString(R.string.wd_str84, vm.spildSceneByRoomId().size()));
        adapter = new TabLayoutPageAdapter(getSupportFragmentManager(), fragments, tabTitles);
    }

    @Override
    public ActivityEquipAndSceneBinding getBinding() {
        return ActivityEquipAndSceneBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void doInitView() {
        // getTitle also sets selRegionId, which the area panel relies on later.
        rootBinding.tvTitle.setText(getTitle(selRoomId));
        // updateData calls into all three fragments, so the pager keeps every page alive.
        rootBinding.vpPage.setOffscreenPageLimit(fragments.size());
        rootBinding.vpPage.setAdapter(adapter);
        rootBinding.drarerioTab.setupWithViewPager(rootBinding.vpPage);
        rootBinding.tvTitle.setOnClickListener(view -> {
            // Tapping the title opens the panel when it is hidden and closes it otherwise.
            showAreaPopWindow(rootBinding.llArea.getVisibility() != View.VISIBLE);
        });
    }

    /**
     * Returns the region name followed directly by the room name for the first room whose id
     * matches case-insensitively; with no match it returns "" and leaves selRegionId unchanged.
     */
    public String getTitle(String id) {
        for (Region item : regionList) {
            for (Room room : item.getRoom_list()) {
                if (room.getId().equalsIgnoreCase(id)) {
                    selRegionId = item.getId();
                    return item.getName() + "" + room.getName();
                }
            }
        }
        return "";
    }

    protected HouseViewModel getParentModle() {
        return vm;
    }

    @Override
    protected void doLoadData() {

    }

    /**
     * Rebuilds both columns, adding one entry per region; at first only the selected region's
     * rooms are listed, and tapping a region lists its rooms without changing the selection until
     * a room is tapped.
     */
    private void updateAreaUI() {
        rootBinding.inArea.llFloor.removeAllViews();
        rootBinding.inArea.llRoom.removeAllViews();
        for (Region item : regionList) {
            TextView tvItem = getAreaTextView(item.getName());
            if (item.getId().equalsIgnoreCase(selRegionId)) {
                tvItem.setTextAppearance(this,
                        R.style.TextAppear_Theme_Font_Main_Size_F3);
                tvItem.getPaint().setFakeBoldText(true);
                rootBinding.inArea.llRoom.removeAllViews();
                for (Room room : item.getRoom_list()) {
                    TextView tvRoom = getAreaTextView(room.getName());
                    if (room.getId().equalsIgnoreCase(selRoomId)) {
                        tvRoom.setTextAppearance(this,
                                R.style.TextAppear_Theme_Font_Main_Size_F3);
                        tvRoom.getPaint().setFakeBoldText(true);
                    } else {
                        tvRoom.setTextAppearance(this,
                                R.style.TextAppear_Theme_Font_Level3_Size_F3);
                    }
                    // Choosing a room updates both ids and the view model before updateData, since
                    // updateData reads them to filter the lists.
                    tvRoom.setOnClickListener(view -> {
                        selRegionId = item.getId();
                        selRoomId = room.getId();
                        vm.setSelRoomId(selRoomId);
                        updateData();
                        rootBinding.llArea.setVisibility(View.GONE);
                    });
                    rootBinding.inArea.llRoom.addView(tvRoom);
                }
            } else {
                tvItem.setTextAppearance(this,
                        R.style.TextAppear_Theme_Font_Level3_Size_F3);
            }
            tvItem.setOnClickListener(view -> {
                // Resets every region entry to the normal style; the casts hold because only
                // getAreaTextView views are added to llFloor.
                for (int i = 0; i < rootBinding.inArea.llFloor.getChildCount(); i++) {
                    TextView textView = (TextView) rootBinding.inArea.llFloor.getChildAt(i);
                    textView.setTextAppearance(this,
                            R.style.TextAppear_Theme_Font_Level3_Size_F3);
                    textView.getPaint().setFakeBoldText(false);
                }
                tvItem.setTextAppearance(this,
                        R.style.TextAppear_Theme_Font_Main_Size_F3);
                tvItem.getPaint().setFakeBoldText(true);
                // Clears the old rooms so that only the tapped region's rooms are shown.
                rootBinding.inArea.llRoom.removeAllViews();
                for (Room room : item.getRoom_list()) {
                    TextView tvRoom = getAreaTextView(room.getName());
                    if (room.getId().equalsIgnoreCase(selRoomId)) {
                        tvRoom.setTextAppearance(this,
                                R.style.TextAppear_Theme_Font_Main_Size_F3);
                        tvRoom.getPaint().setFakeBoldText(true);
                    } else {
                        tvRoom.setTextAppearance(this,
                                R.style.TextAppear_Theme_Font_Level3_Size_F3);
                    }
                    tvRoom.setOnClickListener(view1 -> {
                        selRegionId = item.getId();
                        selRoomId = room.getId();
                        vm.setSelRoomId(selRoomId);
                        updateData();
                        rootBinding.llArea.setVisibility(View.GONE);
                    });
                    rootBinding.inArea.llRoom.addView(tvRoom);
                }
            });
            rootBinding.inArea.llFloor.addView(tvItem);
        }
        // Tapping the space outside the lists closes the panel without changing the selection.
        rootBinding.llSpace.setOnClickListener(view -> {
            rootBinding.llArea.setVisibility(View.GONE);
        });
    }


    private void showAreaPopWindow(boolean isShow) {
        if (isShow) {
            updateAreaUI();
            rootBinding.llArea.setVisibility(View.VISIBLE);
        } else {
            rootBinding.llArea.setVisibility(View.GONE);
        }
    }

    private TextView getAreaTextView(String text) {
        TextView tvItem = new TextView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvItem.setPadding(0, AppUtil.dip2px(16), 0, AppUtil.dip2px(16));
        tvItem.setLayoutParams(params);
        tvItem.setGravity(Gravity.CENTER_HORIZONTAL);
        tvItem.setText(text);
        return tvItem;
    }

    /**
     * The title is set first, so selRegionId follows the new room; tabs 0–2 follow the fragment
     * order built in doInitArgs.
     */
    public void updateData() {
        rootBinding.tvTitle.setText(getTitle(selRoomId));
        rootBinding.drarerioTab.getTabAt(0).setText(getString(R.string.wd_str83, vm.spildEquipmentsByRoomId().size()));
        rootBinding.drarerioTab.getTabAt(1).setText(getString(R.string.wd_str89, vm.spildDaliByRoomId().size()));
        rootBinding.drarerioTab.getTabAt(2).setText(getString(R.string.wd_str84, vm.spildSceneByRoomId().size()));
        // The sensor environment is cleared before the equipment fragment receives it with its
        // list.
        this.vm.setSensor_env(null);
        sceneFragment.updateUI(vm.spildSceneByRoomId());
        houseDaliFragment.updateUI(vm.spildDaliByRoomId());
        houseEquipmentFragment.updateUI(vm.spildEquipmentsByRoomId(), vm.getSensor_env());
    }

    @Subscribe
    public void onEventBase(EventBase event) {
        // Only events with code 1537 refresh the room data.
        if (event.code == 1537) {
            updateData();
        }

    }
}
