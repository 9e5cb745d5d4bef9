/*
 * Offers a bottom-sheet choice between taking a photo and picking one from the album, each handed
 * to an image-selector library. Both actions first go through a permission request. They then
 * start the selector from the given Activity with a cropping config and close the dialog. The
 * camera uses request code 1 and the album uses request code 2, so the Activity's result handling
 * must tell the two apart by those codes.
 */
package net.drarerio.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import net.drarerio.app.R;
import net.drarerio.app.utils.PermissionUtil;
import net.wd.local.tiptool.util.ScreenUtil;

public class HeadDialog extends Dialog {

    private Activity context;

    public HeadDialog(Activity context) {
        super(context, R.style.DialogStyle);

        this.context = context;

        initView(context);
    }

    private void initView(Activity context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo, null);

        view.findViewById(R.id.tvCancl).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvTakePhoto).setOnClickListener(v -> {
            // The selector is started from inside the permission callback, so it opens only after
            // the request has returned.
            PermissionUtil.getInstance().askScanQR(granted -> {
                // Crop is 1:1 with a 200 by 200 output, the same as the album path, so both
                // sources give the same size.
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(true)
                        .cropSize(1, 1, 200, 200)
                        .build();
                ISNav.getInstance().toCameraActivity(context, config, 1);

                dismiss();
            });
        });
        view.findViewById(R.id.tvAlbum).setOnClickListener(v -> {
            //选择相片
            PermissionUtil.getInstance().askScanQR(granted -> {
                // multiSelect is false, so only one image is picked even though maxNum allows up
                // to 9.
                ISListConfig config = new ISListConfig.Builder()
                        .multiSelect(false)// 是否多选
                        .rememberSelected(false)// 是否记住上次选中记录
                        .btnBgColor(Color.GRAY)// 配置确认按钮背景色
                        .btnTextColor(Color.BLUE)// 配置确定按钮字体颜色
                        .statusBarColor(Color.parseColor("#3F51B5"))//状态栏颜色
                        .backResId(R.mipmap.title_back_black)//返回按钮的资源id
                        .title("图片")// 标题
                        .titleColor(Color.WHITE)// 标题文字颜色
                        .titleBgColor(Color.parseColor("#3F51B5"))// TitleBar背景色
                        .cropSize(1, 1, 200, 200)// 裁剪大小
                        .needCrop(true)// 是否裁剪
                        .needCamera(false)// 是否显示相机
                        .maxNum(9)// 最大选择图片数量
                        .build();
                // 跳转到图片选择器
                ISNav.getInstance().toListActivity(context, config, 2);
                dismiss();
            });
        });

        this.setContentView(view);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtil.getScrrenWidth();

        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        // Back and outside touches are ignored; only Cancel or a finished action closes it.
        this.setCancelable(false);
    }
}
