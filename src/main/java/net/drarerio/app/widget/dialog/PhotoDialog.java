/*
 * Shows a bottom sheet with three choices: cancel, take a photo, or pick from the album. Each
 * photo choice first passes the PermissionUtil askScanQR check. It then opens the imgsel library's
 * camera or list screen on behalf of the stored fragment, tells the listener and closes the sheet.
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

import androidx.fragment.app.Fragment;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import net.drarerio.app.R;
import net.drarerio.app.utils.PermissionUtil;
import net.wd.local.tiptool.util.ScreenUtil;

public class PhotoDialog extends Dialog {

    /**
     * Raw-typed, so both callbacks receive null. They signal that a screen was opened, not what
     * the user picked.
     */
    private OnOperatorListener listener;

    private Fragment fragment;

    public interface OnOperatorListener<T> {

        void onTakePhoto(T obj);

        void onSelectAblum(T obj);
    }

    /**
     * 构造函数
     */
    public PhotoDialog(Fragment fragment, OnOperatorListener listener) {
        // The fragment must already be attached, because both its context and its activity are
        // read while the dialog is built.
        super(fragment.getContext(), R.style.DialogStyle);
        this.listener = listener;
        this.fragment = fragment;
        initView(fragment.getActivity());
    }

    private void initView(Activity activity) {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_photo, null);

        layout.findViewById(R.id.tvCancl).setOnClickListener(v -> {
            dismiss();
        });

        //拍照
        layout.findViewById(R.id.tvTakePhoto).setOnClickListener(v -> {
            // The camera opens only from inside the permission result callback, so nothing happens
            // unless that callback runs.
            PermissionUtil.getInstance().askScanQR(preResult -> {
                ISCameraConfig config = new ISCameraConfig.Builder()
                        .needCrop(false)
                        .build();
                // Request code 1 marks the camera result and 2 marks the album, so the fragment
                // can tell the two apart.
                ISNav.getInstance().toCameraActivity(fragment, config, 1);
                listener.onTakePhoto(null);
                dismiss();
            });
        });

        //相册
        layout.findViewById(R.id.tvAlbum).setOnClickListener(v -> {
            PermissionUtil.getInstance().askScanQR(preResult -> {
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(false)
                        // 是否记住上次选中记录
                        .rememberSelected(false)
                        // “确定”按钮背景色
                        .btnBgColor(Color.GRAY)
                        // “确定”按钮文字颜色
                        .btnTextColor(Color.BLUE)
                        // 状态栏颜色
                        .statusBarColor(Color.parseColor("#3F51B5"))
                        // 返回图标ResId
                        .backResId(R.mipmap.title_back_black)
                        .title("图片")
                        .titleColor(Color.WHITE)
                        .titleBgColor(Color.parseColor("#3F51B5"))
                        .needCrop(false)
                        .needCamera(false)
                        .maxNum(9)
                        .build();
                // The list screen is launched from the fragment rather than the activity.
                ISNav.getInstance().toListActivity(fragment, config, 2);
                listener.onSelectAblum(null);
                dismiss();
            });
        });

        //将布局设置给Dialog
        setContentView(layout);
        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Stretches the window to the full screen width, so the sheet spans edge to edge at the
        // bottom.
        lp.width = ScreenUtil.getScrrenWidth(); //设置窗体宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialogWindowAnim); //添加动画
        // Back presses and outside taps do not close it. Only the cancel button or one of the two
        // actions dismisses it.
        this.setCancelable(false);
    }

}
