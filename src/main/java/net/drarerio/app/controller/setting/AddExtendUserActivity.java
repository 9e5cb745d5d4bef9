/*
 * Screen that adds or edits an extended user, in edit mode when an AdminModel arrives under the
 * "adminModel" extra. It uses view binding through rootBinding instead of findViewById lookups,
 * and it asks for an extension number from 1 to 32 in place of a tag and colour. roomIds holds the
 * comma-separated room ids, filled from the model or from the area-select result and rendered by
 * updateRegion. Confirm validates the input, calls AdminViewModel.authExtendUser, and on success
 * posts EventBase(1025) and closes.
 */
package net.drarerio.app.controller.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEActivityBaseWithBinding;
import net.drarerio.app.databinding.ActivityAddExcludeUserBinding;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.AdminModel;
import net.drarerio.app.models.Region;
import net.drarerio.app.models.Room;
import net.drarerio.app.utils.AppUtil;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.LogUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.viewModels.AdminViewModel;
import net.drarerio.app.widget.FlowLayout;

public class AddExtendUserActivity extends PEActivityBaseWithBinding<ActivityAddExcludeUserBinding> {

    /**
     * Uses the same value, 5, as AddAdminActivity.REQUEST_AREA_CODE, and onActivityResult matches
     * it together with RESULT_OK.
     */
    public static final int REQUEST_AREA_CODE = 5;


    private AdminModel adminModel;

    private AdminViewModel vm = new AdminViewModel();
    private String roomIds;

    @Override
    protected void doInitArgs() {
        adminModel = (AdminModel) getIntent().getSerializableExtra("adminModel");
    }
    @Override
    protected void doInitView() {

        // Literal add-mode title; edit mode replaces it with R.string.edit_extend_user below.
        rootBinding.tvTitle.setText("添加扩展用户");
        rootBinding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rootBinding.regionPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Navigation.GoToAreaSelect(AddExtendUserActivity.this, roomIds);
            }
        });


        if(adminModel!= null){
            rootBinding.tvTitle.setText(R.string.edit_extend_user);
            rootBinding.userNameEdit.setText(adminModel.getRemark());
            rootBinding.phoneEdit.setText(adminModel.getTel());
            // Concatenation turns the number into text, so an extend number of 5 shows as "5".
            rootBinding.userNumberEdit.setText(adminModel.getExtendNo() + "");
            // A switch turns on only when the stored permission is exactly 1.
            rootBinding.securitySwitch.setChecked(adminModel.getSecurityPerm() == 1);
            rootBinding.allSceneSwitch.setChecked(adminModel.getScenePerm() == 1);
            roomIds = adminModel.getRoomIds();
            updateRegion(adminModel.getRoomIds());
        }

        // Both the back button and cancel close the screen without sending anything.
        rootBinding.addCancel.setOnClickListener(v -> {
            finish();
        });
        rootBinding.addConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addExcludeUser();
            }
        });


    }

    @Override
    protected void doLoadData() {

    }


    /**
     * Validates name, phone and extension number in that order and stops at the first failure with
     * a tip. The number must parse as an int within 1 to 32 inclusive: "abc" throws and shows the
     * wrong-number tip, "0" or "33" shows the range tip, and "12" passes.
     */
    private void addExcludeUser(){
        String strName = rootBinding.userNameEdit.getText().toString();
        String strPhone = rootBinding.phoneEdit.getText().toString();
        String strExtendNumber = rootBinding.userNumberEdit.getText().toString();



        if(TextUtils.isEmpty(strName)){
            Tip("请输入用户名");
            return;
        }

        if(TextUtils.isEmpty(strPhone)){
            Tip("请输入手机号");
            return;
        }

        if(TextUtils.isEmpty(strExtendNumber)){
            Tip("请输入1-32扩展编号");
            return;
        }

        int extendNumber = 0;

        try {
            extendNumber = Integer.parseInt(strExtendNumber);
            if(extendNumber < 1 || extendNumber > 32){
                Tip("请输入1-32扩展编号");
                return ;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Tip("请输入正确的扩展编号");
            return ;
        }



        // With no connection nothing is sent and no tip is shown.
        if(NetworkUtil.isConnected()){

            long bindId = 0;

            if(adminModel != null ){
                bindId = adminModel.getRelaId();
            }

            // Stays 0 when no host is selected in Session.
            long deviceId = 0;
            if(Session.getSelectHost() != null ){
                deviceId = Session.getSelectHost().getDeviceId();
            }

            // Two null arguments follow extendNumber, and each switch is sent as 1 or 0; when
            // success is false the callback does nothing and the screen stays open.
            vm.authExtendUser(bindId, deviceId, strPhone, strName, extendNumber, null, null,roomIds,rootBinding.securitySwitch.isChecked() ? 1 : 0, rootBinding.allSceneSwitch.isChecked() ? 1 : 0, success -> {
                if (success) {
                    if(adminModel != null ){
                        Tip("修改成功");
                    }else{
                        Tip("新增成功");
                    }

                    // Posting before finish() lets bus subscribers hear about the saved user.
                    BusProviderUtil.getInstance().post(new EventBase(1025));
                    finish();
                }
            });

        }

    }

    /**
     * Rebuilds the room chips from scratch. For each Session room whose id matches an entry of
     * roomIds (ignoring case), it finds or inflates the region's header item, found by its Region
     * tag, and appends a chip to that item's FlowLayout. For "2,5,9" where only 2 and 5 exist in
     * one region, one item with two chips results, and repeated ids add repeated chips.
     */
    private void updateRegion(String roomIds){
        rootBinding.regionContainer.removeAllViews();
        if(TextUtils.isEmpty(roomIds))
            return;
        String[] lstRoom = roomIds.split(",");
        for(Region region : Session.getRegionList()){
            for(Room room : region.getRoom_list()){
                for(String id : lstRoom){
                    if(id.equalsIgnoreCase(room.getId())){
                        View viewItem = rootBinding.regionContainer.findViewWithTag(region);
                        if(viewItem == null){
                            viewItem = LayoutInflater.from(this).inflate(R.layout.layout_admin_region_item, null);
                            TextView tvRegion = (TextView) JQ.$(viewItem, R.id.tvRegion);
                            tvRegion.setText(region.getName());
                            viewItem.setTag(region);
                            rootBinding.regionContainer.addView(viewItem);

                        }
                        FlowLayout flowLayout = (FlowLayout) JQ.$(viewItem, R.id.flowLayout);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(AppUtil.dip2px(12),AppUtil.dip2px(12),0,0);
                        TextView textView = new TextView(this);
                        textView.setIncludeFontPadding(false);
                        textView.setPadding(AppUtil.dip2px(11),AppUtil.dip2px(6),AppUtil.dip2px(11),AppUtil.dip2px(6));
                        textView.setText(room.getName());
                        textView.setSingleLine();
                        textView.setBackgroundResource(R.drawable.solid_f4f5f8_r4);
                        textView.setLayoutParams(params);
                        textView.setTextAppearance(this,R.style.TextAppear_Theme_Font_Level3_Size_F4);
                        flowLayout.addView(textView);

                    }
                }


            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned ids replace roomIds entirely before the chips are redrawn.
        if(requestCode == REQUEST_AREA_CODE && resultCode == RESULT_OK){
            roomIds =  data.getStringExtra("roomIds");
            LogUtil.e(TAG,roomIds);
            updateRegion(roomIds);
        }
    }

    @Override
    public ActivityAddExcludeUserBinding getBinding() {
        return ActivityAddExcludeUserBinding.inflate(getLayoutInflater());
    }
}
