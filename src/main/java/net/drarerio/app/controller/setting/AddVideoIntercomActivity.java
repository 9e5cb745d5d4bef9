/*
 * Adds a video intercom device, or views and edits one passed in under the "info" extra, through a
 * form with a name, a region and room label, a serial number and a validation code. doInitView
 * fills the form from the passed intercom. doLoadData builds the two-level region and room picker
 * from Session's region list, and builds it again from the view model's region data when its
 * region callback reports success. On the add button the listener fills the view model's data
 * object from the form and the picker selection, checks the serial and the code, then calls update
 * or add and closes the screen on success. A QR scan result fills the serial field.
 */
package net.drarerio.app.controller.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBaseWithBinding;
import net.drarerio.app.databinding.ActivityAddVideoIntercomBinding;
import net.drarerio.app.dso.Session;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.models.VideoIntercomModel;
import net.drarerio.app.utils.QRScanUtil;
import net.drarerio.app.viewModels.AddVideoIntercomModel;
import net.drarerio.app.widget.NoDoubleClickListener;

/*
增加可视对讲设备
 */
public class AddVideoIntercomActivity extends PEActivityBaseWithBinding<ActivityAddVideoIntercomBinding> {

    /**
     * Created in doLoadData; the click listener uses it for the form data and the add or update
     * calls.
     */
    private AddVideoIntercomModel addVideoIntercomModel;
    /**
     * Two-level region and room picker, built once by makeDialog and reused every time the region
     * label is tapped.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Intercom being edited; it stays null when adding, and every add-or-edit branch below tests
     * that.
     */
    private VideoIntercomModel currentVideoIntercomModel;

    @Override
    protected void doInitArgs() {

    }

    @Override
    protected void doInitView() {
        rootBinding.ivScan.setOnClickListener(listener);
        rootBinding.btnAdd.setOnClickListener(listener);
        rootBinding.tvRegionSelect.setOnClickListener(listener);
        // The "info" extra, when present, must deserialize to a VideoIntercomModel, or the cast
        // throws.
        if (getIntent().hasExtra("info")) {
            currentVideoIntercomModel = (VideoIntercomModel) getIntent().getSerializableExtra("info");
        }
        if (currentVideoIntercomModel != null) {
            rootBinding.tvTitle.setText("查看/编辑可视对讲");
            rootBinding.etMonitorName.setText(currentVideoIntercomModel.getDeviceName());
            // Region and room are joined with one space, the same separator the add button splits
            // on, so an edit that changes no selection still parses into two parts.
            rootBinding.tvRegionSelect.setText(currentVideoIntercomModel.getRegionDesc() + " " + currentVideoIntercomModel.getRoomDesc());
            rootBinding.tvSerNo.setText(currentVideoIntercomModel.getDeviceSerial());
            rootBinding.tvYZM.setText(currentVideoIntercomModel.getValidateCode());
            rootBinding.btnAdd.setText("保存");
        }
    }

    @Override
    protected void doLoadData() {
        // The picker must exist before either setPicker call below, so makeDialog runs first.
        makeDialog();
        addVideoIntercomModel = new AddVideoIntercomModel(getLifecycle());
        // On success the picker and pickerRegionList are replaced by the view model's region data;
        // the two always change together, so indexes from the select listener match the list
        // shown.
        addVideoIntercomModel.registReginCallback((success, message) -> {
            if (success) {
                isCanShow = true;
                final List<List<Room>> roomLists = new ArrayList<>();
                // Builds one room list per region, in region order, so index i of roomLists holds
                // the rooms of region i, as the picker's second level needs.
                for (Region region : addVideoIntercomModel.getRegionInfo().getRegion_list()) {
                    roomLists.add(region.getRoom_list());
                }
                pickerRegionList = addVideoIntercomModel.getRegionInfo().getRegion_list();
                pvCustomOptions.setPicker(pickerRegionList, roomLists);
            }
        });

        // Until the region callback succeeds, the picker shows the regions cached in Session.
        final List<List<Room>> roomLists = new ArrayList<>();
        for (Region region : Session.getRegionList()) {
            roomLists.add(region.getRoom_list());
        }
        pickerRegionList = Session.getRegionList();
        pvCustomOptions.setPicker(pickerRegionList, roomLists);
    }

    private final NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ivScan:
                    QRScanUtil.scan(AddVideoIntercomActivity.this);
                    break;
                case R.id.btn_add:
                    // The shared data object is cleared first, so fields from an earlier failed
                    // attempt do not carry into this request.
                    addVideoIntercomModel.clearData();

                    VideoIntercomModel videoIntercomModel = addVideoIntercomModel.getData();
                    videoIntercomModel.setDeviceName(rootBinding.etMonitorName.getText().toString());
                    String[] areaName = rootBinding.tvRegionSelect.getText().toString().split(" ");
                    // The picked region and room give the descriptions, else the edited intercom's
                    // own. Only then is the label split: with fewer than two space-separated parts,
                    // e.g. before any region is picked, the descriptions are not set from the form.
                    if (selectedRegion != null && selectedRoom != null) {
                        videoIntercomModel.setRegionDesc(selectedRegion.getName());
                        videoIntercomModel.setRoomDesc(selectedRoom.getName());
                    } else if (currentVideoIntercomModel != null) {
                        videoIntercomModel.setRegionDesc(currentVideoIntercomModel.getRegionDesc());
                        videoIntercomModel.setRoomDesc(currentVideoIntercomModel.getRoomDesc());
                    } else if (areaName.length > 1) {
                        videoIntercomModel.setRegionDesc(areaName[0]);
                        videoIntercomModel.setRoomDesc(areaName[1]);
                    }
                    // The serial and code are read before validation, and the checks below test
                    // the values copied into the model, so a blank field stops the request before
                    // any network call.
                    videoIntercomModel.setDeviceSerial(rootBinding.tvSerNo.getText().toString());
                    videoIntercomModel.setValidateCode(rootBinding.tvYZM.getText().toString());

                    if (TextUtils.isEmpty(videoIntercomModel.getDeviceSerial())) {
                        Toast.makeText(mContext, "请填写设备序列号", Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (TextUtils.isEmpty(videoIntercomModel.getValidateCode())) {
                        Toast.makeText(mContext, "请填写设备验证码", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Editing keeps the original id, and the region and room ids unless a region
                    // and room are picked.
                    if (currentVideoIntercomModel != null) {
                        videoIntercomModel.setId(currentVideoIntercomModel.getId());
                        // With a region picked, selectedRoom is set at the same moment, so both
                        // ids come from the new selection. Without one, both stay as the original
                        // ids.
                        videoIntercomModel.setRegionId(selectedRegion != null ? selectedRegion.getId() : currentVideoIntercomModel.getRegionId());
                        videoIntercomModel.setRoomId(selectedRoom != null ? selectedRoom.getId() : currentVideoIntercomModel.getRoomId());
                        addVideoIntercomModel.updateVideoIntercom(success -> {
                            if (success) {
                                Toast.makeText(mContext, "编辑设备成功", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    } else {
                        // The add path sends no id, region id or room id from this screen; only
                        // the fields set above.
                        addVideoIntercomModel.addVideoIntercom(success -> {
                            if (success) {
                                Toast.makeText(mContext, "监控设备添加成功", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        });
                    }
                    break;
                case R.id.tv_region_select:
                    // The show guard keeps a second tap from reopening a picker that is already
                    // open.
                    if (!pvCustomOptions.isShowing()) {
                        pvCustomOptions.show();
                    }
                    break;
                case R.id.dialog_btnCancel:
                    pvCustomOptions.dismiss();
                    break;
                case R.id.dialog_btnSubmit:
                    // returnData hands the wheel positions to listener1 in makeDialog, which
                    // stores the selection and updates the label; dismiss follows so the dialog
                    // closes after the selection is applied.
                    pvCustomOptions.returnData();
                    pvCustomOptions.dismiss();
                    break;
            }
        }
    };

    private void makeDialog() {
        // Builds the picker only once; the custom layout's cancel and submit buttons use the
        // activity's listener, which handles them by id.
        if (pvCustomOptions == null) {
            // options1 indexes the region list last given to the picker and option2 that region's rooms; options3
            // is not read, as the picker has two levels.
            OnOptionsSelectListener listener1 = (options1, option2, options3, v) -> {
                Region region = pickerRegionList.get(options1);
                Room room = region.getRoom_list().get(option2);
                selectedRegion = region;
                selectedRoom = room;
                rootBinding.tvRegionSelect.setText(region.getName() + " " + room.getName());
            };

            pvCustomOptions = new OptionsPickerBuilder(this, listener1)
                    .setLayoutRes(R.layout.dialog_confirm_cancel_options, v -> {
                        final TextView dialogTitle = v.findViewById(R.id.tvTitle);
                        final Button dialog_btnCancel = v.findViewById(R.id.dialog_btnCancel);
                        final Button dialog_btnSubmit = v.findViewById(R.id.dialog_btnSubmit);
                        dialogTitle.setText(getString(R.string.scene_str14));
                        dialog_btnCancel.setOnClickListener(listener);
                        dialog_btnSubmit.setOnClickListener(listener);
                    })
                    .isDialog(true)
                    .setOutSideCancelable(false)
                    .build();
        }
    }

    private boolean isCanShow = false;

    /**
     * The region list most recently given to the picker; listener1 indexes into it, so it must be
     * replaced whenever setPicker is called.
     */
    private List<Region> pickerRegionList;
    /**
     * Picked region and room; both stay null until the user confirms a choice in the picker.
     */
    private Region selectedRegion;
    private Room selectedRoom;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Only a result under request code QRScanUtil.REQUEST_CODE_SCAN is read as a scan
                // result.
                case QRScanUtil.REQUEST_CODE_SCAN:
                    // The serial field takes the scan's raw originalValue unchanged; a missing
                    // parcel leaves the field as it was.
                    HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                    if (hmsScan != null) {
                        rootBinding.tvSerNo.setText(hmsScan.originalValue);
                    }
                    break;
            }
        }
    }

    @Override
    public ActivityAddVideoIntercomBinding getBinding() {
        return ActivityAddVideoIntercomBinding.inflate(getLayoutInflater());
    }

}
