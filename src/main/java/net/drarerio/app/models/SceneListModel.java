/*
 * Describes one row of a multi-layout list: an integer type picks the adapter layout, alongside a
 * group number, a background setting and, optionally, one scene's info. The richer constructors
 * delegate to the two-argument one, then fill the remaining fields.
 */
package net.drarerio.app.models;

import net.drarerio.app.controller.adapters.MutListRecyclerViewAdapter;
import net.drarerio.app.widget.cell.scene.SceneHorListCell;

public class SceneListModel extends ModelBase implements IMutModel {
    public int mType = 0;
    public int mGroup = 0;
    public SceneHorListCell.BGSET mSet;
    private SceneModel.ScenesInfoDTO mScenesInfo;

    public SceneModel.ScenesInfoDTO getmScenesInfo() {
        return mScenesInfo;
    }

    public void setmScenesInfo(SceneModel.ScenesInfoDTO mScenesInfo) {
        this.mScenesInfo = mScenesInfo;
    }

    public void setmSet(SceneHorListCell.BGSET mSet) {
        this.mSet = mSet;
    }

    public SceneListModel(int type, int group , SceneHorListCell.BGSET set)
    {
        this(type,group);
        mSet = set;
    }
    /**
     * Leaves mSet and mScenesInfo null until the setters or a richer constructor assign them.
     */
    public SceneListModel(int type, int group )
    {
        mType = type;
        mGroup = group;
    }

    public SceneListModel(int type, int group , SceneHorListCell.BGSET set,SceneModel.ScenesInfoDTO sceneInfo)
    {
        this(type,group);
        mSet = set;
        mScenesInfo = sceneInfo;
    }

    @Override
    public void modelWithJson(String json) {

    }

    @Override
    public MutListRecyclerViewAdapter.Layout getMutType() {
        // Type 0 yields LAYOUT1, and any other value, such as 1 or 5, yields LAYOUT2.
        return mType==0 ? MutListRecyclerViewAdapter.Layout.LAYOUT1: MutListRecyclerViewAdapter.Layout.LAYOUT2;
    }
}
