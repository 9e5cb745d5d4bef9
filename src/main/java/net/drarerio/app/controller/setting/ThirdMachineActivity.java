/*
 * Entry screen for third-party devices: tapping the video-intercom row or the cat-eye row opens
 * the matching screen through Navigation. It loads no data and shows only its title.
 */
package net.drarerio.app.controller.setting;

import android.view.View;
import android.widget.TextView;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.viewModels.HostViewModel;
import net.drarerio.app.widget.NoDoubleClickListener;

//第三方设备页
public class ThirdMachineActivity extends PEActivityBase {

    private TextView tvTitle;
    private TextView tvEyeStatus;
    private TextView tvVideoStatus;

    private HostViewModel vm = new HostViewModel();

    @Override
    protected void doInitView() {
        tvTitle = (TextView) $(R.id.tvTitle);
        tvEyeStatus = (TextView) $(R.id.tvEyeStatus);
        tvVideoStatus = (TextView) $(R.id.tvVideoStatus);
        tvTitle.setText(R.string.wd_str8);
        // Both rows share one listener, which tells them apart by view id.
        findViewById(R.id.llVideo).setOnClickListener(listener);
        findViewById(R.id.llEye).setOnClickListener(listener);
    }

    @Override
    protected void doInitArgs() {

    }


    @Override
    protected void doLoadData() {
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View view) {
            int id = view.getId();
            // Ids without a case are ignored, because the switch has no default branch.
            switch (id) {
                case R.id.llVideo: {
                    //跳转至可视对讲管理页
                    Navigation.GoToVideoIntercomMgr(ThirdMachineActivity.this);
                    break;
                }
                case R.id.llEye: {
                    //跳转至猫眼管理页
                    Navigation.GoToAddCatEye(ThirdMachineActivity.this);
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_third_machine;
    }

}
