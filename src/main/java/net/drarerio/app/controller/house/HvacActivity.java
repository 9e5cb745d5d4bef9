/*
 * Groups HVAC equipment by region and shows one region at a time in a tabbed ViewPager, with a
 * popup for switching region. doInitArgs reads the region list from Session and fills
 * regionModels, mapping each region id to the equipment whose region id matches it. doInitView
 * closes the screen when there are no regions. Otherwise it defers the setup of the title, tabs
 * and first pager adapter until the view can run posted work. Picking another region in the popup
 * updates selected and the title, then swaps in a new pager adapter built from that region's list;
 * hvacEquipments and hvacEquipmentsByRoomId read the same map.
 */
package net.drarerio.app.controller.house;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.liaoinstan.springview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBaseWithBinding;
import net.drarerio.app.controller.adapters.HavcPagerAdapter;
import net.drarerio.app.databinding.ActivityHavcBinding;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.Region;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.viewModels.HouseViewModel;

public class HvacActivity extends PEActivityBaseWithBinding<ActivityHavcBinding> {

    /**
     * Regions taken from Session; when null, regionModels stays empty and doInitView finishes the
     * activity.
     */
    private List<Region> regionList;

    private HouseViewModel vm;

    /**
     * Index into regionList of the region on screen; 0 matches the first region that doInitView
     * shows.
     */
    private int selected = 0;

    private PopupWindow popupWindow;

    private HavcPagerAdapter havcPagerAdapter;

    private ViewPager.OnAdapterChangeListener adapterChangeListener;

    /**
     * Filled once in doInitArgs, keyed by region id; every region gets a list, possibly empty, and
     * equipment whose region id matches no region appears in none.
     */
    private Map<String, ArrayList<EquipmentModel>> regionModels = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_havc;
    }

    @Override
    protected void doInitArgs() {
        regionList = Session.getRegionList();
        LogUtil.d(TAG, "regionList: " + regionList);
        vm = new HouseViewModel(getLifecycle());
        List<EquipmentModel> equipments = vm.hvacEquipments();
        // Returning here leaves regionModels empty; doInitView then finishes the activity.
        if (regionList == null) {
            return;
        }
        for (Region region : regionList) {
            ArrayList<EquipmentModel> models = new ArrayList<>();
            for (EquipmentModel em : equipments) {
                LogUtil.d(TAG, "model regionId=" + em.getRegionId());
                // The match ignores case, and equipment with a null region id is never added
                // because equalsIgnoreCase returns false for null.
                if (region.getId().equalsIgnoreCase(em.getRegionId())) {
                    models.add(em);
                }
            }
            // Two regions with the same id write the same key, so the later put replaces the
            // earlier list.
            regionModels.put(region.getId(), models);
        }
    }

    @Override
    protected void doInitView() {
        // finish is followed by return so the posted setup below never runs against an empty list.
        if (regionList == null || regionList.isEmpty()) {
            Toast.makeText(this, "没有楼层信息", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The posted block runs after the current layout pass, so the binding's views exist when
        // the title, tabs and adapter are set.
        rootBinding.getRoot().post(() -> {
            rootBinding.havcRegion.setText(regionList.get(0).getName());
            rootBinding.havcRegion.setOnClickListener(v -> showRegionsWindow());
            rootBinding.havcTab.setupWithViewPager(rootBinding.havcPager);
            List<EquipmentModel> equipments = Session.getEquipmentModels();
            // Keeps up to 10 pages on each side of the current one alive, so switching tabs does
            // not recreate their fragments.
            rootBinding.havcPager.setOffscreenPageLimit(10);
            havcPagerAdapter = new HavcPagerAdapter(getSupportFragmentManager(), regionList.get(0), equipments);
            rootBinding.havcPager.setAdapter(havcPagerAdapter);
        });
    }

    @Override
    protected void doLoadData() {

    }

    /**
     * A new PopupWindow is built on every call, so each opening reflects the current selected
     * index.
     */
    private void showRegionsWindow() {
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(getDrawable(R.drawable.solid_white_r5));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // The loop runs size + 1 times: row 0 is a disabled header and row i shows region i - 1,
        // so 3 regions give rows 0 to 3.
        for (int i = 0; i <= regionList.size(); i++) {
            View root = LayoutInflater.from(this).inflate(R.layout.item_havc_region, null, false);
            TextView tv = root.findViewById(R.id.item_region_text);
            if (i == 0) {
                tv.setText("请选择");
                tv.setEnabled(false);
            } else {
                tv.setText(regionList.get(i - 1).getName());
                tv.setSelected(selected == i - 1);
            }
            // Copies the loop counter into a variable the click lambda can capture.
            int index = i;
            tv.setOnClickListener(v -> {
                // Tapping the region already shown returns early, so the popup stays open and the
                // pager is not rebuilt.
                if (selected == index - 1) {
                    return;
                }
                selected = index - 1;
                rootBinding.havcRegion.setText(regionList.get(selected).getName());
                updateUI(regionList.get(selected));
                popupWindow.dismiss();
            });
            layout.addView(root);
        }

        popupWindow.setWidth(DensityUtil.dp2px(96));
        popupWindow.setContentView(layout);
        // The popup is 96dp wide and opens under the region title, shifted 32dp to the left.
        popupWindow.showAsDropDown(rootBinding.havcRegion, -DensityUtil.dp2px(32), 0);
    }

    /*
     * 更换所选楼层，切换tab内容
     * */
    private void updateUI(Region region) {
        LogUtil.d(TAG, "updateUI region=" + region.getName());
        // Clears the pager's current page views before the new adapter is attached.
        rootBinding.havcPager.removeAllViews();
        if (adapterChangeListener == null) {
            adapterChangeListener = new ViewPager.OnAdapterChangeListener() {
                @Override
                public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {

                }
            };
            rootBinding.havcPager.addOnAdapterChangeListener(adapterChangeListener);
        }


        // Regions passed in come from regionList, so their id is always a key that doInitArgs
        // filled.
        havcPagerAdapter = new HavcPagerAdapter(getSupportFragmentManager(), region, regionModels.get(region.getId()));


        rootBinding.havcPager.setAdapter(havcPagerAdapter);
        // Runs after setAdapter, so the data update goes to the adapter the pager now uses.
        havcPagerAdapter.updateData(region);
    }

    @Override
    public ActivityHavcBinding getBinding() {
        // Inflates a new binding on each call rather than returning rootBinding.
        return ActivityHavcBinding.inflate(getLayoutInflater());
    }


    /*
     * 获取所有空调：按楼层区分
     * */
    public List<EquipmentModel> hvacEquipments(String regionId) {
        LogUtil.d(TAG, "hvacEquipments for regionId=" + regionId);
        // Returns the list held in the map itself, or null for an id that is not a key.
        return regionModels.get(regionId);
    }

    /*
     * 获取所有空调：按房间区分
     * */
    public List<EquipmentModel> hvacEquipmentsByRoomId(String regionId, String roomId) {
        // Filters the region's list by room id, ignoring case, into a new list that is empty when
        // the region is unknown or has no equipment; roomId must not be null.
        LogUtil.d(TAG, "hvacEquipments for regionId=" + regionId + ", roomId=" + roomId);
        List<EquipmentModel> models = new ArrayList<>();
        List<EquipmentModel> equipmentModels = regionModels.get(regionId);
        if(equipmentModels != null && !equipmentModels.isEmpty()) {
            for (EquipmentModel model : equipmentModels) {
                if(roomId.equalsIgnoreCase(model.getRoomId())) {
                    models.add(model);
                }
            }
        }
        return models;
    }
}
