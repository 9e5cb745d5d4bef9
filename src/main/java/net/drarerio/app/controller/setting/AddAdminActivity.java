/*
 * Screen that adds an admin, or edits one when an AdminModel arrives under the "adminModel" intent
 * extra. doInitArgs reads that model, and doInitView then relies on it already being set to choose
 * edit mode and pre-fill the fields, switches, colour tag and rooms. The selected rooms live in
 * roomIds as a comma-separated id string, which updateRegion renders each time it changes. The
 * submit button and the room row share one click listener, and submitting validates the input,
 * calls AdminViewModel.authUser, then posts EventBase(1025) and closes on success.
 */
package net.drarerio.app.controller.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import net.drarerio.app.Navigation;
import net.drarerio.app.R;
import net.drarerio.app.controller.JQ;
import net.drarerio.app.controller.PEActivityBase;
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
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.SlideButton;

public class AddAdminActivity extends PEActivityBase {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_admin;
    }

    /**
     * onActivityResult reads a returned roomIds extra only when the request code equals this value
     * and the result is RESULT_OK.
     */
    public static final int REQUEST_AREA_CODE = 5;

    private EditText edtName, edtPhone, edtTip;
    private TextView tvTitle, btnSubmit;
    private RadioGroup rbGroup;
    private SlideButton slideBtn1, slideBtn2;
    private LinearLayout llRegionList;

    /**
     * colorTags and colorRB are parallel arrays, so index i pairs a radio button id with its
     * colour (rb3 with "#ffbb1c"); both must keep the same length and order.
     */
    private String[] colorTags = {"#29bdff", "#7bbe5f", "#ffbb1c", "#f1630f"};
    private int[] colorRB = {R.id.rb1, R.id.rb2,R.id.rb3,R.id.rb4};


    /**
     * Null means add mode; when it is non-null the screen edits it and sends its relaId as bindId.
     */
    private AdminModel adminModel;

    private AdminViewModel vm = new AdminViewModel();
    /**
     * Comma-separated room ids, for example "3,7"; stays null until the model or the area-select
     * result sets it, and goes to authUser unchanged.
     */
    private String roomIds;

    @Override
    protected void doInitArgs() {
        adminModel = (AdminModel) getIntent().getSerializableExtra("adminModel");
    }

    @Override
    protected void doInitView() {
        tvTitle = (TextView)$(R.id.tvTitle);
        edtName = (EditText)$(R.id.edtName);
        edtPhone = (EditText)$(R.id.edtPhone);
        edtTip = (EditText)$(R.id.edtTip);
        rbGroup = (RadioGroup)$(R.id.rbGroup);
        slideBtn1 = (SlideButton)$(R.id.slideBtn1);
        slideBtn2 = (SlideButton)$(R.id.slideBtn2);
        llRegionList = (LinearLayout)$(R.id.llRegionList);
        btnSubmit = (TextView)$(R.id.btnSubmit);

        // Add-mode title and button text; edit mode overwrites the title just below.
        tvTitle.setText(R.string.wd_str29);
        btnSubmit.setText(R.string.save);

        if(adminModel!= null){
            tvTitle.setText(R.string.wd_str79);
            edtName.setText(adminModel.getRemark());
            edtPhone.setText(adminModel.getTel());
            edtTip.setText(adminModel.getTag());
            // Only a permission value of exactly 1 turns a switch on; any other value leaves it
            // off.
            slideBtn1.setChecked(adminModel.getSecurityPerm() == 1);
            slideBtn2.setChecked(adminModel.getScenePerm() == 1);

            // The comparison ignores case because submit uppercases the colour, so a stored
            // "#29BDFF" still checks rb1; if nothing matches, this loop checks no button.
            for(int i= 0 ; i < colorTags.length; i++){
                if(colorTags[i].equalsIgnoreCase(adminModel.getTagColor())){
                    rbGroup.check(colorRB[i]);
                }
            }

            // Keeping the model's ids lets a save without opening area select resend the same
            // rooms.
            roomIds = adminModel.getRoomIds();
            updateRegion(adminModel.getRoomIds());
        }

        btnSubmit.setOnClickListener(listener);
    }

    @Override
    protected void doLoadData() {

        // The room row opens area select and passes the current roomIds along.
        findViewById(R.id.llMonitorList).setOnClickListener(listener);
    }


    private void addOrChangeAdmin(){
        String strName = edtName.getText().toString();
        String strPhone = edtPhone.getText().toString();
        String strTip = edtTip.getText().toString();


        // Checks run in order and stop at the first empty field, so only one tip shows at a time;
        // only emptiness is tested here.
        if(TextUtils.isEmpty(strName)){
            Tip("请输入用户名");
            return;
        }

        if(TextUtils.isEmpty(strPhone)){
            Tip("请输入手机号");
            return;
        }

        if(TextUtils.isEmpty(strTip)){
            Tip("请输入(最多四个字符)");
            return;
        }

        // Stays empty when the checked id matches no colorRB entry, for example -1 when no button
        // is checked.
        String tagColor = "";
        for(int i = 0; i < colorRB.length; i++){
            if(rbGroup.getCheckedRadioButtonId() == colorRB[i]){
                tagColor = colorTags[i];
            }
        }

        // With no connection the method ends without a request and without a tip.
        if(NetworkUtil.isConnected()){

            long bindId = 0;

            if(adminModel != null ){
                bindId = adminModel.getRelaId();
            }

            long deviceId = 0;
            if(Session.getSelectHost() != null ){
                deviceId = Session.getSelectHost().getDeviceId();
            }

            // The switches are sent as 1 or 0, and the colour is uppercased, so "#7bbe5f" is sent
            // as "#7BBE5F"; when success is false the callback does nothing and the screen stays
            // open.
            vm.authUser(bindId,deviceId,strPhone, strName,strTip,tagColor.toUpperCase(), roomIds,slideBtn1.isChecked() ? 1 : 0, slideBtn2.isChecked() ? 1 : 0, success -> {
                if (success) {
                    if(adminModel != null ){
                        Tip("修改成功");
                    }else{
                        Tip("新增成功");
                    }

                    // The event is posted on the bus before finish(), so its subscribers hear of
                    // the change.
                    BusProviderUtil.getInstance().post(new EventBase(1025));
                    finish();
                }
            });

        }

    }

    /**
     * Clears the container first, so a call always replaces earlier chips. For each room in
     * Session's region list whose id matches an entry of roomIds (ignoring case), it reuses or
     * inflates a header item for that room's region and adds a room chip to the item's FlowLayout.
     * For "3,7" with both rooms in one region, the result is one region item holding two chips. A
     * repeated id adds the chip twice, and ids that match no room are skipped silently.
     */
    private void updateRegion(String roomIds){
        llRegionList.removeAllViews();
        if(TextUtils.isEmpty(roomIds))
            return;
        String[] lstRoom = roomIds.split(",");
        for(Region region : Session.getRegionList()){
            for(Room room : region.getRoom_list()){
                for(String id : lstRoom){
                    if(id.equalsIgnoreCase(room.getId())){
                        // The header is found by its Region tag, so rooms of the same region
                        // gather under one item.
                        View viewItem = llRegionList.findViewWithTag(region);
                        if(viewItem == null){
                            viewItem = LayoutInflater.from(this).inflate(R.layout.layout_admin_region_item, null);
                            TextView tvRegion = (TextView) JQ.$(viewItem, R.id.tvRegion);
                            tvRegion.setText(region.getName());
                            viewItem.setTag(region);
                            llRegionList.addView(viewItem);
                        }
                        FlowLayout flowLayout = (FlowLayout) JQ.$(viewItem, R.id.flowLayout);
                        // Each chip gets 12dp top and left margins converted by AppUtil.dip2px,
                        // plus 11dp horizontal and 6dp vertical padding.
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
        // A successful area selection replaces roomIds completely and re-renders the chips.
        if(requestCode == REQUEST_AREA_CODE && resultCode == RESULT_OK){
            roomIds =  data.getStringExtra("roomIds");
            LogUtil.e(TAG,roomIds);
            updateRegion(roomIds);
        }
    }

    /**
     * Shared handler for the room row and the submit button; clicks from any other view id are
     * ignored.
     */
    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()){
                case R.id.llMonitorList:
                    Navigation.GoToAreaSelect(AddAdminActivity.this, roomIds);
                    break;
                case R.id.btnSubmit:
                    addOrChangeAdmin();
                    break;
            }
        }
    };
}
