/*
 * Binds one scene to a list row: the title, an icon chosen from the scene's large-icon value and
 * type, and a confirm button whose click passes the bound scene to the listener given at
 * construction.
 */
package net.drarerio.app.widget.cell;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.models.SceneModel;
import net.drarerio.app.utils.ImageLoaderUtil;
import net.drarerio.app.utils.exts.Act1;

public class HouseSceneListCell extends CellBase<SceneModel.ScenesInfoDTO> {
    private Act1<SceneModel.ScenesInfoDTO> listener;

    /**
     * Field initializers run after the CellBase constructor returns, so these lookups read the
     * view it leaves behind.
     */
    private ImageView ivIcon = (ImageView) JQ.$(view, R.id.ivIcon);
    private TextView tvTitle = (TextView) JQ.$(view, R.id.tvTitle);
    private TextView tvConfirm = (TextView) JQ.$(view, R.id.tvConfirm);


    public HouseSceneListCell(Context context, Act1<SceneModel.ScenesInfoDTO> listener, ViewGroup viewGroup) {
        super(context, R.layout.layout_house_scene_item, true, viewGroup);
        this.listener = listener;
    }

    @Override
    public void bind(SceneModel.ScenesInfoDTO item, int position) {
        super.bind(item, position);
        tvTitle.setText(item.getName());
        // Only values starting with "http" are loaded remotely; anything else, including an empty
        // string, gets the default icon.
        if (item.getIconLarge().startsWith("http")) {
            ImageLoaderUtil.displayImage(ivIcon, item.getIconLarge());
        } else {
            ivIcon.setImageResource(R.mipmap.scene_icon_new);
        }
        // Runs after the icon branch, so for "dali_scene" scenes this resource is the last one
        // set.
        if ("dali_scene".equalsIgnoreCase(item.getType())) {
            ivIcon.setImageResource(R.mipmap.scene_icon_dali);
        }
        tvConfirm.setOnClickListener(v -> listener.run(item));
    }


}
