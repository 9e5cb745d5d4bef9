/*
 * Binds a scene to a selectable row with an icon, its name, a location line and a checkbox tied to
 * the item's checked flag. The location line is looked up by id in the region list held by
 * Session.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.utils.ImageLoaderUtil;

public class SelectSceneCell extends CellBase<SceneModel.ScenesInfoDTO> {
    private ImageView iv_icon = (ImageView) JQ.$(view, R.id.iv_icon);
    private TextView tv_title1 = (TextView) JQ.$(view, R.id.tv_title1);
    private TextView tv_title2 = (TextView) JQ.$(view, R.id.tv_title2);
    private CheckBox cbx = (CheckBox) JQ.$(view, R.id.cbx);


    public SelectSceneCell(Context context) {
        super(context, R.layout.layout_scene_item);
    }


    @Override
    public void bind(SceneModel.ScenesInfoDTO item, int position) {
        super.bind(item, position);
        if (!TextUtils.isEmpty(item.getIconSmall())) {
            ImageLoaderUtil.displayImage(iv_icon, item.getIconSmall());
        } else {
            iv_icon.setImageResource(R.mipmap.scene_icon_new);
        }
        tv_title1.setText(item.getName());
        // A region id that is empty or the text "null" marks a scene with no region, shown as
        // "全局".
        if (!TextUtils.isEmpty(item.getRegionId()) && !"null".equalsIgnoreCase(item.getRegionId())) {
            String regionName = "";
            String roomName = "";
            // Stops at the first region with a matching id and searches only its rooms; when
            // nothing matches both names stay empty and the line shows a single space.
            for (Region region : Session.getRegionList()) {
                if (region.getId().equalsIgnoreCase(item.getRegionId())) {
                    regionName = region.getName();
                    for (Room room : region.getRoom_list()) {
                        if (room.getId().equalsIgnoreCase(item.getRoomId())) {
                            roomName = room.getName();
                            break;
                        }
                    }
                    break;
                }
            }
            tv_title2.setText(regionName + " " + roomName);
        } else {
            tv_title2.setText("全局");
        }

        if (item.isChecked()) {
            cbx.setChecked(true);
        } else {
            cbx.setChecked(false);
        }
        // Only user clicks write the checkbox state back to the item; the setChecked calls above
        // do not trigger this listener.
        cbx.setOnClickListener((view) -> {
            item.setChecked(cbx.isChecked());
        });
    }

}
