/*
 * A SurfaceView that registers itself as its holder's callback and passes surface creation and
 * changes on to one SurfaceListener, ignoring destruction. A listener set after the surface exists
 * gets no create call for it.
 */
package net.drarerio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import net.drarerio.app.utils.LogUtil;

public class EZPSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder mSurfaceHolder;
    private SurfaceListener listener;

    public void setListener(EZPSurfaceView.SurfaceListener listener) {
        this.listener = listener;
    }

    public EZPSurfaceView(Context context) {
        this(context, null);
    }

    public EZPSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EZPSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.i("cyvetec", "surfaceCreated");
        // Each callback's holder replaces the stored one.
        mSurfaceHolder = holder;
        if(listener!=null){
            listener.create(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        LogUtil.i("cyvetec", "surfaceChanged");
        mSurfaceHolder = holder;
        if(listener!=null){
            listener.change(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * create runs for each new surface; change follows it and each later size or format change.
     */
    public interface SurfaceListener{
        void create(SurfaceHolder holder);
        void change(SurfaceHolder holder);
    }
}
