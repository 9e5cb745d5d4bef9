/*
 * Shows a curtain panel whose open, stop and close radio buttons each send a one-key "cmd" map to
 * the listener. It keeps no state and never writes the model's attr; dealData only logs the attr.
 */
package net.drarerio.app.controller.equip;

import android.view.LayoutInflater;

import java.util.HashMap;
import java.util.Map;

import net.drarerio.app.R;
import net.drarerio.app.databinding.LayoutCurtainModlueBinding;
import net.drarerio.app.models.EquipmentModel;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.exts.Act2;

public class CurtainModule extends ABModule<LayoutCurtainModlueBinding> {

    private EquipmentModel mEquipmentModel;
    private Act2<EquipmentModel,Map<String,Object>> mListener;


    public CurtainModule(LayoutInflater inflater) {
        this(inflater,null,null);
    }

    public CurtainModule(LayoutInflater inflater,EquipmentModel mEquipmentModel, Act2<EquipmentModel, Map<String, Object>> mListener) {
        super(inflater);
        this.mEquipmentModel = mEquipmentModel;
        this.mListener = mListener;
    }

    @Override
    public void initListener() {
        // Needs the listener from the three-argument constructor. Only close changes the picture,
        // and an unmatched id sends an empty map.
        VBD.rgParent.setOnCheckedChangeListener((group, checkedId) -> {
            Map<String,Object> map = new HashMap<>();
            if(checkedId==R.id.rb_open){
                map.put("cmd","open");
            }else if(checkedId==R.id.rb_pause){
                map.put("cmd","stop");
            }else if(checkedId==R.id.rb_close){
                map.put("cmd","close");
                VBD.ivPic.setImageResource(R.mipmap.curtain_pic2);
            }
            mListener.run(mEquipmentModel,map);
        });
    }

    @Override
    public void dealData() {
        LogUtil.d("cyvetec","----->"+mEquipmentModel.getAttr());
    }

    @Override
    public String getTitle() {
        return "窗帘";
    }

    @Override
    public LayoutCurtainModlueBinding getView(LayoutInflater inflater) {
        VBD = LayoutCurtainModlueBinding.inflate(inflater);
        return VBD;
    }

    @Override
    public void destory() {

    }
}
