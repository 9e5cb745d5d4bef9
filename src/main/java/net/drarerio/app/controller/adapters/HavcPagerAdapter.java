/*
 * Pager adapter with one page listing every HVAC device in a region, followed by one page per
 * room. mapRoomModels groups the equipment list by room id and keeps only types in
 * EquipmentConstant.class_hvac, filling both the per-room map and the region-wide list. updateData
 * swaps the region and rebuilds both. Pages removed during an update pass go into one shared
 * transaction in destroyItem, which finishUpdate commits.
 */
package net.drarerio.app.controller.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.drarerio.app.controller.house.HvacFragment;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.utils.EquipmentConstant;
import net.drarerio.app.utils.LogUtil;

public class HavcPagerAdapter extends FragmentStatePagerAdapter {

    private static final String TAG = "HavcPagerAdapter";

    /**
     * Fixed at construction; updateData replaces only the region.
     */
    private final List<EquipmentModel> equipmentModels;

    private Region region;

    private Map<String, ArrayList<EquipmentModel>> roomModels = new HashMap<>();

    private ArrayList<EquipmentModel> regionModels;
    private final FragmentManager fm;
    private FragmentTransaction mTransaction;

    public HavcPagerAdapter(FragmentManager fm, Region region, List<EquipmentModel> equipmentModels) {
        super(fm);
        this.fm = fm;
        this.region = region;
        this.equipmentModels = equipmentModels;

        mapRoomModels();
    }

    private void mapRoomModels()
    {
        // The region-wide list is cleared and reused rather than replaced.
        if (regionModels == null) regionModels = new ArrayList<>();
        else regionModels.clear();
        roomModels.clear();
        for (final Room room : region.getRoom_list())
        {
            final ArrayList<EquipmentModel> list = new ArrayList<>();
            for (final EquipmentModel model : this.equipmentModels)
            {
                // Room ids match case-insensitively; a device whose room id matches no room in the
                // region appears on no page.
                if (room.getId().equalsIgnoreCase(model.getRoomId()) && EquipmentConstant.class_hvac.contains(model.getType()))
                {
                    list.add(model);
                    regionModels.add(model);
                }
            }
            // Each room gets an entry, possibly empty, keyed by its id.
            this.roomModels.put(room.getId(), list);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position)
    {
        LogUtil.d(TAG,"getItem: "+position);
        if (position == 0)
        {
            LogUtil.d(TAG,"全部 : " + this.regionModels);
            // Page 0 is the "all" page for the whole region.
            return HvacFragment.newInstance(region.getId(), this.regionModels);
        }else {
            // Page p shows room p - 1, e.g. page 2 shows the second room.
            final ArrayList<EquipmentModel> list = this.roomModels.get(this.region.getRoom_list().get(position - 1).getId());
            LogUtil.d(TAG,this.region.getRoom_list().get(position - 1).getName() +" : " + list);
            return HvacFragment.newInstance(region.getId(), list);
        }
    }

    @Override
    public int getCount() {
        // One page per room plus the "all" page, e.g. 3 rooms give 4 pages.
        return this.region.getRoom_list().size() + 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) return "全部";
        return this.region.getRoom_list().get(position - 1).getName();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        if (mTransaction == null) {
            // One transaction is started lazily and shared by every destroyItem call in the same
            // update pass.
            mTransaction = fm.beginTransaction();
        }
        mTransaction.remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        if (mTransaction != null) {
            // Runs the removals at once without throwing if state is already saved; the field is
            // reset so the next pass starts a fresh transaction.
            mTransaction.commitNowAllowingStateLoss();
            mTransaction = null;
        }
    }

    public void updateData(Region region){
        LogUtil.d(TAG,"updateData region=" + region.getName());
        this.region = region;
        this.mapRoomModels();
        this.notifyDataSetChanged();
    }
}
