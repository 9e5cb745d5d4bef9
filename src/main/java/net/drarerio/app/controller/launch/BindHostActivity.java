/*
 * Binds the host whose serial arrives as the "sn" extra, in two steps. Step 1 runs as soon as data
 * loads; step 2 sends the code typed in edtYzm when the submit button is tapped. On success the
 * isTurnHome extra decides the exit: either the returned host becomes the selected one and home
 * opens, or bus event 513 is posted and the screen closes.
 */
package net.drarerio.app.controller.launch;

import android.view.View;
import android.widget.TextView;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.HostModel;
import net.drarerio.app.utils.ActivityManagerUtil;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.HostListViewModel;
import net.drarerio.app.widget.ClearEditText;
import net.drarerio.app.widget.NoDoubleClickListener;

public class BindHostActivity extends PEActivityBase {

    private String sn;
    private boolean isTurnHome;
    private HostListViewModel vm = new HostListViewModel();

    private TextView tvTitle;
    private TextView btnSubmit;
    private ClearEditText edtYzm;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_host;
    }

    @Override
    protected void doInitArgs() {
        sn = getIntent().getStringExtra("sn");
        isTurnHome = getIntent().getBooleanExtra("isTurnHome",false);
    }

    @Override
    protected void doInitView() {
        tvTitle = (TextView)$(R.id.tvTitle);
        btnSubmit = (TextView)$(R.id.btnSubmit);
        edtYzm = (ClearEditText)$(R.id.edtYzm);

        tvTitle.setText(R.string.wd_str59);
        btnSubmit.setText(R.string.confirm2);
        btnSubmit.setEnabled(false);

        // Keeps the button disabled while the field is empty, so step 2 is never started with an
        // empty code from the button.
        edtYzm.setOnTextChanged(() -> {
            if(edtYzm.length()>0){
                btnSubmit.setEnabled(true);
            }else {
                btnSubmit.setEnabled(false);
            }
        });
        btnSubmit.setOnClickListener(listener);
    }

    @Override
    protected void doLoadData() {
        bindStep1();
    }


    private void bindStep1(){
        // Offline, step 1 is skipped silently and the screen stays open; only a false result from
        // the view model closes it.
        if(!NetworkUtil.isConnected()){
            return;
        }
        vm.bindHostStep1(sn, (result) -> {
            if(!result){
                finish();
            }
        });
    }

    private void bindStep2(){
        String authCode = edtYzm.getText().toString();
        if(!NetworkUtil.isConnected()){
            return;
        }
        vm.bindHostStep2(authCode, (result) -> {
            // A null result means the bind failed; the screen stays so the code can be typed
            // again.
            if(result == null){
                return;
            }
            if(isTurnHome){
                // The result is taken as a HostModel and stored before navigating, so home starts
                // with the new host selected.
                Session.setSelectHost((HostModel) result);
                Navigation.GoToHomeNavigation(BindHostActivity.this);
                ActivityManagerUtil.finishAll();
            }else {
                BusProviderUtil.getInstance().post(new EventBase<>(513));
                finish();
            }
        });
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.btnSubmit:
                    bindStep2();
                    break;
            }
        }
    };
}
