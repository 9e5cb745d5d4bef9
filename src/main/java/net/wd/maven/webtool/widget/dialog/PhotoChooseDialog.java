/*
 * Shows a centered modal dialog with three choices (take a photo, pick from the album, or cancel)
 * and reports the choice to a listener given at construction. onCreate inflates the layout, sets
 * the window to 80% of the screen width and sends clicks on the three text views to onClick. Each
 * click calls the matching listener method and then dismisses the dialog. The back key cannot
 * close it, so choosing is the only way out.
 */
package net.wd.maven.webtool.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.wd.maven.webtool.R;
import net.wd.local.tiptool.util.ScreenUtil;

public class PhotoChooseDialog extends Dialog implements View.OnClickListener {
	
	/**
	 * Codes passed to choseHead: 200 means camera and 201 means album.
	 */
	public static final int PIC_CAMER = 200;
	public static final int PIC_ALBUM = 201;
	/**
	 * This must be non-null, because onClick calls it without a check.
	 */
	private DialogHeadChoseListener dialogHeadChoseListener; 
	private Context context;
	
	public PhotoChooseDialog(Context context,DialogHeadChoseListener dialogHeadChoseListener) {
		super(context, R.style.wt_dialog);
		this.context = context;
		this.dialogHeadChoseListener = dialogHeadChoseListener;
	}
	
	private TextView tvTitle;
	private TextView tvAlbum;
	private TextView tvTakePhoto;
	private TextView tvCancl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wt_dialog_photo_choose);

		Window window = getWindow();
		window.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams p = window.getAttributes();
		// For example, a 1080-pixel-wide screen gives an 864-pixel-wide dialog, and the int cast
		// drops any fraction.
		p.width = (int) (ScreenUtil.getScrrenWidth() * 0.8);
		window.setAttributes(p);

		tvTitle = findViewById(R.id.tvTitle);
		tvAlbum = findViewById(R.id.tvAlbum);
		tvTakePhoto = findViewById(R.id.tvTakePhoto);
		tvCancl = findViewById(R.id.tvCancl);

		tvAlbum.setOnClickListener(this);
		tvTakePhoto.setOnClickListener(this);
		tvCancl.setOnClickListener(this);

		setCancelable(false);
	}

	@Override
	public void onClick(View view) {
		// Views are compared by reference, so only the clicked view's branch runs.
		if (view == tvTakePhoto) {
			dialogHeadChoseListener.choseHead(PIC_CAMER);
			this.dismiss();
		}

		if (view == tvAlbum) {
			dialogHeadChoseListener.choseHead(PIC_ALBUM);
			this.dismiss();
		}
		
		if (view == tvCancl) {
			dialogHeadChoseListener.onChoseHeadCancle();
			this.dismiss();
		}

	}

	public interface DialogHeadChoseListener{
		/**
		 * 选择头像
		 * @param type 类型
		 *         {@link PhotoChooseDialog#PIC_CAMER}
		 *         {@link PhotoChooseDialog#PIC_ALBUM}
		 */
		public void choseHead(int type);
		/**
		 * 取消选择
		 */
		public void onChoseHeadCancle();
		
	}
	
}
