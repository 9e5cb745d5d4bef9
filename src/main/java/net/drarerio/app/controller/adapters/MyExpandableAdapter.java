/*
 * Shows regions as expandable groups and their rooms as children, each row with a checkbox, and
 * keeps the checks consistent in both directions between rooms, their region and the region at
 * index 0, which acts as a select-all row. A checkbox click updates the model, then
 * `notifyDataSetChanged` redraws every row from it, so the model is the only source of check
 * state. `initCheck` seeds checks from a comma-separated id string, and `getCheckedRoomStr`
 * produces the same format back. View lookups and setters go through one `ExpandableViewHolder`
 * helper.
 */
package net.drarerio.app.controller.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;

public class MyExpandableAdapter extends BaseExpandableListAdapter {
    private List<Region> mAreaModelList;
    private Context mContext;
    /**
     * Obtained once in the constructor through `getInstance`. It is used to find views by id and
     * to set their text, check state, background and right-hand drawable.
     */
    private ExpandableViewHolder mExpandableViewHolder;
    public MyExpandableAdapter(List<Region> mAreaModelList, Context mContext) {
        this.mAreaModelList = mAreaModelList;
        this.mContext = mContext;
        mExpandableViewHolder=ExpandableViewHolder.getInstance();
    }
    @Override
    public int getGroupCount() {
        // A null region list reads as an empty list, so no groups are shown.
        return mAreaModelList == null ? 0 : mAreaModelList.size();
    }
    @Override
    public int getChildrenCount(int groupPosition) {
        if (mAreaModelList == null) {
            return 0;
        }
        // A region with a null room list reports zero children instead of failing.
        List<Room> rooms = mAreaModelList.get(groupPosition).getRoom_list();
        return rooms != null ? rooms.size() : 0;
    }
    @Override
    public Object getGroup(int groupPosition) {
        return mAreaModelList == null ? null : mAreaModelList.get(groupPosition);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (mAreaModelList == null) {
            return null;
        }
        List<Room> rooms = mAreaModelList.get(groupPosition).getRoom_list();
        return rooms != null ? rooms.get(childPosition) : null;
    }
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are constant and `hasStableIds` is false, so the list cannot track rows by id across
        // data changes.
        return 0;
    }
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }
    @Override
    public boolean hasStableIds() {
        return false;
    }
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row and inflates only when there is none to reuse.
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_area_group_item, parent, false);
        final Region region = mAreaModelList.get(groupPosition);
        String text = region.getName();
        mExpandableViewHolder.setText(convertView,R.id.tvGroupName,text);
        mExpandableViewHolder.setCheck(convertView,R.id.cbx,region.isChecked());
        // Only regions with rooms get an arrow icon. When expanded, the group uses the top-rounded
        // background so it joins visually with its children. When collapsed, it uses the fully
        // rounded background.
        if (region.getRoom_list() != null && region.getRoom_list().size() > 0) {
            Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.back_down);
            if (isExpanded) {
                drawable = ContextCompat.getDrawable(mContext, R.mipmap.back_on);
                mExpandableViewHolder.setViewBack(convertView,R.id.llView,R.drawable.solid_white_r5_up);
            } else {
                mExpandableViewHolder.setViewBack(convertView,R.id.llView,R.drawable.solid_white_r5);
            }
            mExpandableViewHolder.setImageTextRight(convertView,R.id.tvGroupName,drawable);
        } else {
            mExpandableViewHolder.setImageTextRight(convertView,R.id.tvGroupName,null);
        }

        // The listener is set again on every bind, so a recycled row always acts on its current
        // position and region. `isChecked()` inside the listener reads the state after the click
        // has toggled it.
        CheckBox checkBox=(CheckBox) mExpandableViewHolder.get(convertView,R.id.cbx);
        //启动checkbox的点击选中效果
        checkBox.setOnClickListener(v -> {
            updateGroupCheck(groupPosition,region,checkBox.isChecked());
            notifyDataSetChanged();
        });

        return convertView;
    }
    /**
     * Returns true only if every room in every region, including index 0, is checked. With no
     * rooms at all it returns true.
     */
    private boolean isAllCheck() {
        for (Region model : mAreaModelList) {
            for (final Room room : model.getRoom_list()) {
                if (!room.isChecked())
                    return false;
            }
        }
        return true;
    }
    /**
     * Position 0 is the select-all row: its state is copied to every region and room. For any
     * other region, its rooms follow it. Checking it re-checks row 0 only once all rooms
     * everywhere are checked, while unchecking it always clears row 0. Example: with regions 1 and
     * 2, checking region 1 while region 2 still has an unchecked room leaves row 0 unchecked.
     */
    private void updateGroupCheck(int position,Region region,boolean checked){
        if (position==0){
            for (Region r : mAreaModelList) {
                r.setChecked(checked);
                for (final Room room : r.getRoom_list()) {
                    room.setChecked(checked);
                }
            }
        }else {
            for (final Room model : region.getRoom_list()) {
                model.setChecked(checked);
            }
            if (checked) {
                region.setChecked(true);
                if (isAllCheck()){
                    mAreaModelList.get(0).setChecked(true);
                }
            }else {
                region.setChecked(false);
                mAreaModelList.get(0).setChecked(false);
            }
        }
    }
    /**
     * True when all rooms of this region are checked, and also for a region with an empty room
     * list.
     */
    private boolean isAllSonChecked(Region model) {
        for (final Room room : model.getRoom_list()) {
            if (!room.isChecked())
                return false;
        }
        return true;
    }
    /**
     * 子选中
     */
    private void updateChildView(Region region,Room room,boolean checked){
        if (checked){
            room.setChecked(true);
            if (isAllSonChecked(region)){
                region.setChecked(true);
            }
            if (region.isChecked()&&isAllCheck()){
                mAreaModelList.get(0).setChecked(true);
            }
        }else {
            region.setChecked(false);
            room.setChecked(false);
            mAreaModelList.get(0).setChecked(false);
        }
    }
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup
            viewGroup) {
        if (convertView == null)
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_area_son_item, viewGroup, false);
        final Region region = mAreaModelList.get(groupPosition);
        final Room model = region.getRoom_list().get(childPosition);
        String text = model.getName();

        mExpandableViewHolder.setText(convertView,R.id.tvSon,text);
        mExpandableViewHolder.setCheck(convertView,R.id.sonCbx,model.isChecked());

        // isLastChild is the last-child flag; the last room gets the bottom-rounded background
        // that closes the group.
        if (isLastChild) {
            mExpandableViewHolder.setViewBack(convertView,R.id.llView,R.drawable.solid_white_r5_down);
        } else {
            mExpandableViewHolder.setViewBack(convertView,R.id.llView,R.drawable.solid_white);
        }

        CheckBox checkBox=(CheckBox) mExpandableViewHolder.get(convertView,R.id.sonCbx);
        // Re-bound on each call, like the group checkbox, so a recycled row updates the room it
        // now shows.
        checkBox.setOnClickListener(view -> {
            updateChildView(region,model,checkBox.isChecked());
            notifyDataSetChanged();
        });


        return convertView;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    /**
     * Resolves a resource name to a mipmap id in this app's package. `getIdentifier` returns 0
     * when no mipmap has that name.
     */
    public int getImageMipmapRes(Context ctx, String res) {
        return ctx.getResources().getIdentifier(res, "mipmap", ctx.getPackageName());
    }
    /**
     * Only adds checks and never clears existing ones. Ids match room ids without regard to case,
     * so "R1,r2" checks rooms "r1" and "R2". A null or empty string leaves everything unchanged.
     */
    public void initCheck(String roomIds) {
        if (TextUtils.isEmpty(roomIds))
            return;
        String[] ids = roomIds.split(",");
        if(ids!=null) {
            for (Region region : mAreaModelList) {
                for (final Room model : region.getRoom_list()) {
                    for (String area : ids) {
                        if (model.getId().equalsIgnoreCase(area)) {
                            model.setChecked(true);
                            break;
                        }
                    }
                }
                // A region is checked only if it has at least one room and all of its rooms are
                // checked. Regions without rooms are never auto-checked here.
                if (isAllSonChecked(region) && region.getRoom_list() != null && region.getRoom_list().size() > 0) {
                    region.setChecked(true);
                }
            }
            // After every region is processed, row 0 is checked if every room ended up checked.
            if (isAllCheck()) {
                mAreaModelList.get(0).setChecked(true);
            }
        }
    }
    /**
     * Joins the ids of checked rooms in list order. Example: with rooms a, b and c where a and c
     * are checked, this builds "a,c," and then strips the last comma to give "a,c". With nothing
     * checked it returns an empty string. The result is in the format `initCheck` accepts.
     */
    public String getCheckedRoomStr() {
        String roomIds = "";
        for (Region model : mAreaModelList) {
            for (final Room room : model.getRoom_list()) {
                if (room.isChecked()) {
                    roomIds += room.getId() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(roomIds))
            roomIds = roomIds.substring(0, roomIds.length() - 1);
        return roomIds;
    }
}
