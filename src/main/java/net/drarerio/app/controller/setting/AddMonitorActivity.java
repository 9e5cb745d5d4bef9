/*
 * Adds a monitoring camera or, when a MonitorModel arrives in the "info" extra, views and edits
 * that camera. doInitView fills the form from the extra. doLoadData builds the region/room picker
 * and loads it from the session's cached regions, then again from the view model's region data
 * whenever its callback reports success. The serial can be typed or scanned, and the scan comes
 * back through onActivityResult. On submit the form is written onto the view model's data object,
 * serial and validation code must be non-empty, and updateMonitor or addMonitor is called; the
 * screen finishes only when that callback reports success.
 */
package net.drarerio.app.controller.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.MonitorModel;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.utils.QRScanUtil;
import net.drarerio.app.viewModels.AddMonitorModel;
import net.drarerio.app.widget.NoDoubleClickListener;

public class AddMonitorActivity extends PEActivityBase {
    private TextView btnSubmit, tvTitle;
    private TextView tvSerNo;
    private EditText etMonitorName, tvYZM;
    private TextView tv_region_select;
    private OptionsPickerView pvCustomOptions;
    private boolean isCanShow;//可显示
    private AddMonitorModel addMonitorModel;
    /**
     * Non-null only in edit mode; it sets the title, the prefilled fields, the fallback
     * descriptions and ids, and the choice of updateMonitor over addMonitor.
     */
    private MonitorModel currentMonitorModel;
    /**
     * The list last passed to setPicker; the picker's select callback indexes into it, so it must
     * stay in step with the wheel data.
     */
    private List<Region> pickerRegions;
    /**
     * Together with selectedRoom, set only by confirming the picker; both stay null until the user
     * picks.
     */
    private Region selectedRegion;
    private Room selectedRoom;

    @Override
    protected void doInitArgs() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_monitor;
    }

    @Override
    protected void doInitView() {
        tvSerNo = (TextView) $(R.id.tvSerNo);
        btnSubmit = (TextView) $(R.id.btnSubmit);
        tvTitle = (TextView) $(R.id.tvTitle);

        btnSubmit.setText(getString(R.string.confirm2));
        tvTitle.setText("添加监控");

        etMonitorName = (EditText) $(R.id.etMonitorName);
        tvYZM = (EditText) $(R.id.tvYZM);
        tv_region_select = (TextView) $(R.id.tv_region_select);

        findViewById(R.id.ivScan).setOnClickListener(listener);
        tv_region_select.setOnClickListener(listener);
        btnSubmit.setOnClickListener(listener);

        if (getIntent().hasExtra("info")) {
            currentMonitorModel = (MonitorModel) getIntent().getSerializableExtra("info");
        }

        if (currentMonitorModel != null) {
            tvTitle.setText("查看/编辑监控");
            etMonitorName.setText(currentMonitorModel.getDeviceName());
            // The label uses the "region room" form that the submit fallback splits on a single
            // space.
            tv_region_select.setText(currentMonitorModel.getRegionDesc() + " " + currentMonitorModel.getRoomDesc());
            tvSerNo.setText(currentMonitorModel.getDeviceSerial());
            tvYZM.setText(currentMonitorModel.getValidateCode());
            btnSubmit.setText("保存");
        }


    }

    @Override
    protected void doLoadData() {
        // Built first because setPicker below, and in the region callback, need a non-null picker.
        makeDialog();
        addMonitorModel = new AddMonitorModel(getLifecycle());
        // On success the wheels are rebuilt from the view model's region info; on failure they
        // keep the session data.
        addMonitorModel.registReginCallback((success, msg) -> {
            if (success) {
                isCanShow = true;
                List<List<Room>> roomLists = new ArrayList<>();
                for (Region region : addMonitorModel.getRegionInfo().getRegion_list()) {
                    // Entry i holds the rooms of region i, so options1 and options2 in the select
                    // callback index region and room.
                    roomLists.add(region.getRoom_list());
                }
                pickerRegions = addMonitorModel.getRegionInfo().getRegion_list();
                pvCustomOptions.setPicker(pickerRegions, roomLists);
            }
        });

        // The session's cached list gives the picker data even when the region callback never
        // reports success.
        List<List<Room>> roomLists = new ArrayList<>();
        for (Region region : Session.getRegionList()) {
            roomLists.add(region.getRoom_list());
        }
        pickerRegions = Session.getRegionList();
        pvCustomOptions.setPicker(pickerRegions, roomLists);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only request QRScanUtil.REQUEST_CODE_SCAN is handled. The raw text of its SCAN_RESULT
            // becomes the device serial.
            if (requestCode == QRScanUtil.REQUEST_CODE_SCAN) {
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    // originalValue is the raw decoded text, written without any check or
                    // trimming.
                    tvSerNo.setText(obj.originalValue);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view model created in doLoadData.
        addMonitorModel.onclear();
    }

    /**
     * Handles the screen's scan, region label and submit views, and also the picker dialog's own
     * cancel and confirm buttons wired in makeDialog, so one switch on view id serves both.
     */
    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            switch (view.getId()) {
                case R.id.ivScan:
                    QRScanUtil.scan(AddMonitorActivity.this);
                    break;
                case R.id.tv_region_select:
                    if (!pvCustomOptions.isShowing()) {
                        pvCustomOptions.show();
                    }
                    break;
                case R.id.dialog_btnCancel:
                    pvCustomOptions.dismiss();
                    break;
                case R.id.dialog_btnSubmit:
                    // returnData hands the current wheel positions to the select callback in
                    // makeDialog, which stores the pick, before the dialog closes.
                    pvCustomOptions.returnData();
                    pvCustomOptions.dismiss();
                    break;
                case R.id.btnSubmit:
                    addMonitorModel.clearData();
                    MonitorModel monitor = addMonitorModel.getData();
                    // addMonitor and updateMonitor below receive only a result callback, not this
                    // object.
                    monitor.setDeviceName(etMonitorName.getText().toString());
                    // The picked region and room give the descriptions, else the edited camera's own.
                    // Only then is the label split: "A B" gives region "A" and room "B". With no
                    // space, both descriptions stay unset, and any parts after the second are ignored.
                    if (selectedRegion != null && selectedRoom != null) {
                        monitor.setRegionDesc(selectedRegion.getName());
                        monitor.setRoomDesc(selectedRoom.getName());
                    } else if (currentMonitorModel != null) {
                        monitor.setRegionDesc(currentMonitorModel.getRegionDesc());
                        monitor.setRoomDesc(currentMonitorModel.getRoomDesc());
                    } else {
                        String[] regions = tv_region_select.getText().toString().split(" ");
                        if (regions != null && regions.length > 1) {
                            monitor.setRegionDesc(regions[0]);
                            monitor.setRoomDesc(regions[1]);
                        }
                    }

                    // Serial and code are stored before the checks, which read them back from the
                    // model.
                    monitor.setDeviceSerial(tvSerNo.getText().toString());
                    monitor.setValidateCode(tvYZM.getText().toString());
                    // isEmpty rejects only null or zero length, so a value of spaces passes.
                    if (TextUtils.isEmpty(monitor.getDeviceSerial())) {
                        Toast.makeText(mContext, "请填写设备序列号", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (TextUtils.isEmpty(monitor.getValidateCode())) {
                        Toast.makeText(mContext, "请填写设备验证码", Toast.LENGTH_LONG).show();
                        return;
                    }
                    //如果是编辑
                    if(currentMonitorModel != null){
                        // When editing, the region and room ids come from a new pick in the
                        // picker, else from the original model.
                        monitor.setId(currentMonitorModel.getId());
                        monitor.setRegionId(selectedRegion != null ? selectedRegion.getId() : currentMonitorModel.getRegionId());
                        monitor.setRoomId(selectedRoom != null ? selectedRoom.getId() : currentMonitorModel.getRoomId());

                        // On failure nothing is shown here and the screen stays open with its
                        // input.
                        addMonitorModel.updateMonitor(result -> {
                            if(result)
                            {
                                Toast.makeText(mContext, "编辑设备成功", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    }else{
                        addMonitorModel.addMonitor(result -> {
                            if(result)
                            {
                                Toast.makeText(mContext, "监控设备添加成功", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    }



                    break;
            }
        }
    };


    /**
     * Builds the picker only once. The custom layout takes the place of the default buttons, and a
     * tap outside does not close it.
     */
    private void makeDialog() {
        if (pvCustomOptions == null) {
            //条件选择器
            pvCustomOptions = new OptionsPickerBuilder(this, (options1, options2, option3, v) -> {
                // Wheel indices are looked up in the list last passed to setPicker.
                Region region = pickerRegions.get(options1);
                // options2 indexes the room list of the region chosen in the first wheel. For
                // example, positions (1, 0) give the first room of the second region.
                Room room = region.getRoom_list().get(options2);
                selectedRegion = region;
                selectedRoom = room;
                // The confirmed pair takes precedence over the edited camera's descriptions at
                // submit.
                tv_region_select.setText(region.getName() + " " + room.getName());
            }).setLayoutRes(R.layout.dialog_confirm_cancel_options, v -> {
                TextView tvTitle = v.findViewById(R.id.tvTitle);
                Button btnCancel = (Button) v.findViewById(R.id.dialog_btnCancel);
                Button btnSubmit = (Button) v.findViewById(R.id.dialog_btnSubmit);
                tvTitle.setText(getString(R.string.scene_str14));
                btnCancel.setOnClickListener(listener);
                btnSubmit.setOnClickListener(listener);
            }).isDialog(true)
                    .setOutSideCancelable(false)
                    .build();
        }
    }
}
