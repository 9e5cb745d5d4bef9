/*
 * Fetches the icon list through SceneCMD and stores it as this model's data, reporting to the
 * callback whether that worked.
 */
package net.drarerio.app.viewModels;

import android.widget.Toast;

import net.drarerio.app.App;
import net.drarerio.app.dso.cmds.SceneCMD;
import net.drarerio.app.models.IconsModel;
import net.drarerio.app.utils.exts.Act1;

public class SelectIconModel extends ViewModelBase<IconsModel> {


    public void getSelectIconsList(Act1<Boolean> callback) {
        SceneCMD.icon_list((code, data) -> {
            // There are three outcomes: code 0 with a payload stores it, a nonzero code shows the
            // server message as a long toast, and code 0 without a payload fails silently.
            if (code == 0 && data.getData() != null) {
                // On success the payload replaces this model's data.
                this.setData(data.getData());
                callback.run(true);
            } else if (code != 0) {
                Toast.makeText(App.getContext(), data.getMsg(), Toast.LENGTH_LONG).show();
                callback.run(false);
            } else {
                callback.run(false);
            }
        });
    }
}
