/*
 * Shows and edits the signed-in user's nickname, sex, birthday and head image. doInitView fills
 * the fields from Session.getUserInfo() and wires one click listener. The sex and birthday dialogs
 * write their choice back into the text views, and updateUserinfo reads those views again to build
 * the request, so the displayed text is the only store of the edited values. The isChange flag is
 * set by every edit and cleared after a successful save, and it decides whether saving is allowed.
 * Head images come back through onActivityResult, are shown at once and are uploaded separately
 * from the other fields.
 */
package net.drarerio.app.controller.setting;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import net.drarerio.app.R;
import net.drarerio.app.controller.PEActivityBase;
import net.drarerio.app.dso.Session;
import net.drarerio.app.dso.cmds.CMDUtil;
import net.drarerio.app.dso.event.EventBase;
import net.drarerio.app.models.UserInfoModel;
import net.drarerio.app.utils.BusProviderUtil;
import net.drarerio.app.utils.ImageLoaderUtil;
import net.drarerio.app.utils.NetworkUtil;
import net.drarerio.app.utils.photo.PhotoUtil;
import net.drarerio.app.viewModels.UserViewModel;
import net.drarerio.app.widget.CircleImageView;
import net.drarerio.app.widget.NoDoubleClickListener;
import net.drarerio.app.widget.dialog.HeadDialog;

/**
 * 个人信息
 */
public class PersonInfoActivity extends PEActivityBase {
    /**
     * Request code that both crop methods pass to startActivityForResult; onActivityResult acts
     * only on codes 1 and 2.
     */
    public static final int CROP_RESULT_CODE = 3;

    private CircleImageView ivHead;
    /**
     * Target file of the last crop() call, named from the current time in milliseconds with a .png
     * suffix.
     */
    private File mOnputFile;

    private EditText edtNickname;
    private TextView tvSex;
    private TextView tvBirthday;
    private TextView tvTitle;
    private TextView btnSubmit;
    /**
     * Labels shown in the sex dialog; indexes 0 and 1 match the sex codes 0 and 1 used by
     * doInitView and updateUserinfo.
     */
    private String[] sexArry = new String[] { "男", "女"};
    private UserViewModel vm = new UserViewModel();
    /**
     * True once the nickname, sex or birthday has been edited since the screen opened or since the
     * last successful save; updateUserinfo refuses to send anything while it is false.
     */
    private boolean isChange = false;

    @Override
    protected void doInitArgs() {}

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personinfo;
    }

    @Override
    protected void doInitView() {
        ivHead = (CircleImageView) $(R.id.ivHead);
        edtNickname = (EditText) $(R.id.edtNickname);
        tvSex = (TextView) $(R.id.tvSex);
        tvBirthday = (TextView) $(R.id.tvBirthday);
        tvTitle = (TextView) $(R.id.tvTitle);
        btnSubmit = (TextView) $(R.id.btnSubmit);
        btnSubmit.setText(R.string.save);

        tvTitle.setText(R.string.base_info);
        UserInfoModel info = Session.getUserInfo();
        if (!TextUtils.isEmpty(info.getNickname())) {
            edtNickname.setText(info.getNickname());
        }
        if (!TextUtils.isEmpty(info.getHeadUrl())) {
            ImageLoaderUtil.displayImage(ivHead, info.getHeadUrl());
        }
        // Sex code 0 shows 男 and 1 shows 女; any other code leaves the field blank, which
        // updateUserinfo later turns into 2.
        if (info.getSex() == 0) {
            tvSex.setText("男");
        } else if (Session.getUserInfo().getSex() == 1) {
            tvSex.setText("女");
        } else {
            tvSex.setText("");
        }

        // The stored birthday is split by fixed positions as yyyy-MM-dd: for 1990-05-12 the parts
        // are 1990, 05 and 12, shown as 1990年05月12日. A non-empty value shorter than that makes
        // substring throw.
        String birthday = info.getBirthday();
        if (!TextUtils.isEmpty(birthday)) {
            StringBuilder sb = new StringBuilder();
            sb.append(birthday.substring(0, 4));
            sb.append("年");
            sb.append(birthday.substring(5, 7));
            sb.append("月");
            sb.append(birthday.substring(8));
            sb.append("日");
            tvBirthday.setText(sb.toString());
        }

        // The watcher is attached only after the nickname has been filled in, so the initial
        // setText above doesn't set isChange, while any later typing does.
        edtNickname.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int st, int b, int c) {}

            @Override
            public void beforeTextChanged(CharSequence s, int st, int b, int c) {}

            @Override
            public void afterTextChanged(Editable s) {
                isChange = true;
            }
        });

        // All four views share one NoDoubleClickListener, which routes by view id.
        btnSubmit.setOnClickListener(listener);
        findViewById(R.id.llSex).setOnClickListener(listener);
        findViewById(R.id.llBirthday).setOnClickListener(listener);
        ivHead.setOnClickListener(listener);
    }

    NoDoubleClickListener listener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.ivHead:
                    HeadDialog headPick = new HeadDialog(PersonInfoActivity.this);
                    headPick.show();
                    break;
                case R.id.llBirthday:
                    String birthday = "";
                    // Turns the shown 1990年05月12日 back into 1990-05-12 for the date dialog; an
                    // empty field passes an empty string, so the dialog opens at today's date.
                    if (tvBirthday.length() > 0)
                        birthday = tvBirthday.getText().toString().replaceAll("年", "-")
                                .replaceAll("月", "-").replaceAll("日", "");
                    showBirthdayDialog(birthday);
                    break;
                case R.id.llSex:
                    showSexChooseDialog();
                    break;
                case R.id.btnSubmit:
                    updateUserinfo();
                    break;

            }
        }
    };

    /*
    * 性别选择
    * */
    private void showSexChooseDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(PersonInfoActivity.this);

        String sText = tvSex.getText().toString();
        // -1 preselects no item in the single-choice list, which is the case for a blank sex
        // field.
        int checkID = -1;
        if (!isEmpty(sText)) {
            if ("男".equalsIgnoreCase(sText)) {
                checkID = 0;
            } else if ("女".equalsIgnoreCase(sText)) {
                checkID = 1;
            }
        }

        // Picking an item writes its label into tvSex and marks the form changed; nothing is sent
        // until save.
        builder.setSingleChoiceItems(sexArry, checkID, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                tvSex.setText(sexArry[which]);
                dialog.dismiss();
                isChange = true;
            }
        });
        builder.show();
    }

    /*
    * 生日选择
    * */
    private void showBirthdayDialog(String birthday) {
        int now_year;
        int now_month;
        int now_day;
        Calendar calendar = Calendar.getInstance();
        now_year = calendar.get(Calendar.YEAR);
        now_month = calendar.get(Calendar.MONTH);
        now_day = calendar.get(Calendar.DAY_OF_MONTH);

        // Uses the same fixed positions as doInitView. The month is lowered by one because
        // Calendar and DatePickerDialog count months from 0, so 1990-05-12 opens the picker at
        // year 1990, month index 4, day 12.
        if (!TextUtils.isEmpty(birthday)) {
            now_year = Integer.parseInt(birthday.substring(0, 4));
            now_month = Integer.parseInt(birthday.substring(5, 7)) - 1;
            now_day = Integer.parseInt(birthday.substring(8));
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(PersonInfoActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int month, int day) {
                        // month is 0-based, so it is raised by one, and both month and day are
                        // zero-padded to two digits: year 2001, month 2, day 7 becomes
                        // 2001年03月07日. This keeps the fixed positions that the parsing code relies
                        // on.
                        String mon = (month + 1) + "";
                        if ((month + 1) < 10) {
                            mon = "0" + mon;
                        }

                        String da = day + "";
                        if (day < 10) {
                            da = "0" + da;
                        }

                        StringBuilder sb = new StringBuilder();
                        sb.append(year);
                        sb.append("年");
                        sb.append(mon);
                        sb.append("月");
                        sb.append(da);
                        sb.append("日");
                        tvBirthday.setText(sb.toString());
                        isChange = true;
                    }
                }, now_year, now_month, now_day);
        datePickerDialog.show();
    }

    /*
    * 保存个人信息；
    * */
    private void updateUserinfo() {
        String nickname = edtNickname.getText().toString();
        String sText = tvSex.getText().toString();
        // Maps the shown label back to a code: 男 to 0, 女 to 1, and 2 when the field is blank or
        // holds anything else.
        int sex = 2;
        if(!TextUtils.isEmpty(sText) && "男".equalsIgnoreCase(sText)){
            sex = 0;
        }
        else if(!TextUtils.isEmpty(sText) && "女".equalsIgnoreCase(sText)){
            sex = 1;
        }
        // 1990年05月12日 becomes 1990-05-12; an empty field yields an empty string.
        String birthday = tvBirthday.getText().toString().replaceAll("年","-")
                .replaceAll("月","-").replaceAll("日","");
        // The fields are read before this check, but nothing is sent unless an edit happened since
        // opening or since the last successful save.
        if(!isChange){
            Tip("请先修改个人信息");
            return;
        }

        // Without a connection the method returns with no request and no tip.
        if(NetworkUtil.isConnected()) {
            // On success the user gets a tip, an EventBase carrying 769 is posted on the shared
            // bus, and isChange is cleared so that a second save without edits is refused. A false
            // result changes nothing here.
            vm.updateUserInfo(nickname, sex, birthday, res -> {
                if (res) {
                    Tip("更新成功");
                    BusProviderUtil.getInstance().post(new EventBase<>(769));
                    isChange = false;
                }
            });
        }
    }

    @Override
    protected void doLoadData() {

    }

    /**
     * Output URI of the last cropPic() call, obtained from PhotoUtil.getDestinationUri.
     */
    Uri imageUri;

    /**
     * 裁剪
     */
    private void cropPic(Uri uri) {
        // A null source returns without starting the crop.
        if (uri == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // Grants the crop activity read and write access to the data URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 320);
        intent.putExtra("outputY", 320);
        intent.putExtra("scale", true);
        // With return-data false and EXTRA_OUTPUT set, the 320x320, 1:1 result is requested as a
        // PNG written to imageUri instead of a bitmap in the result intent.
        intent.putExtra("return-data", false);
        imageUri = PhotoUtil.getDestinationUri(this);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        startActivityForResult(intent, CROP_RESULT_CODE);
    }

    /**
     * 裁剪
     * @param uri 图片的uri (content://)
     */
    private void crop(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The URI grant flags are added only on Android N and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("circleCrop", true);
        if (Build.VERSION.SDK_INT >= 30) {
            String rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            mOnputFile = new File(rootPath, System.currentTimeMillis() + ".png");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + mOnputFile.getAbsolutePath()));
        } else {
            mOnputFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file://" + mOnputFile.getAbsolutePath()));
        }
        startActivityForResult(intent, CROP_RESULT_CODE);
    }

    /**
     * 将真实文件路径转化为content://URI
     */
    private Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     *  头像选择的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries one image path under the extra result: it is decoded, shown in
        // ivHead at once and uploaded. When the upload callback fires, the 769 event is posted
        // whatever res holds. Any exception, including one from a null data intent, is caught and
        // printed.
        if(requestCode == 1) {
            try {
                String path = data.getStringExtra("result");
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                ivHead.setImageBitmap(bitmap);
                CMDUtil.uploadOk(new File(path), res -> {
                    BusProviderUtil.getInstance().post(new EventBase<>(769));
                }); 	//上传头像
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2 ) {
            try {
                if(data != null) {
                    List<String> list = data.getStringArrayListExtra("result");
                    for (String path : list) {
                        Bitmap bitmap = BitmapFactory.decodeFile(path);
                        ivHead.setImageBitmap(bitmap);
                        CMDUtil.uploadOk(new File(path), res -> {
                            BusProviderUtil.getInstance().post(new EventBase<>(769));
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
