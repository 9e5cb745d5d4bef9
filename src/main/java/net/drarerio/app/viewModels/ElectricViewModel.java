/*
 * Fetches energy data through ElectricCMD and hands the ElectricInfoModel list straight to the
 * caller's callback without storing it in the view model. Both methods treat code 0 as success;
 * any other code shows the server message as a hint when it is non-empty.
 */
package net.drarerio.app.viewModels;

import android.text.TextUtils;

import java.util.List;

import net.drarerio.app.dso.cmds.ElectricCMD;
import net.drarerio.app.models.ElectricInfoModel;
import net.drarerio.app.utils.exts.Act1;
import net.wd.local.tiptool.util.HintUtil;

public class ElectricViewModel extends ViewModelBase<List<ElectricInfoModel>>{
    public void getTotalEnergyDetail(String vid, int type,Act1<List<ElectricInfoModel>> act){
        ElectricCMD.getTotalEnergy(vid, type, (code, model) -> {
            if (code == 0) {
                act.run(model.getData());
            }else {
                if (!TextUtils.isEmpty(model.getMsg())){
                    HintUtil.showHint(model.getMsg());
                }
            }
        });
    }

    public void getEnergyDetail(String vid, int type, Act1<List<ElectricInfoModel>> act){
        // Same success and hint handling as getTotalEnergyDetail; only the command called differs.
        ElectricCMD.getEnergy(vid, type, (code, listBase) -> {
            if (code == 0) {
                act.run(listBase.getData());
            }else {
                if (!TextUtils.isEmpty(listBase.getMsg())){
                    HintUtil.showHint(listBase.getMsg());
                }
            }
        });
    }
}
