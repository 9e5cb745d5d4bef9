/*
 * A horizontal slider built from an inflated layout: a thumb image placed by its left margin, a
 * track, and a fill view whose width changes by the same pixel steps as the thumb. Drags move the
 * thumb by the finger's horizontal delta, clamp it to the track width, and report a 0 to 1 ratio
 * through onchange while moving and confirm on release. setCurrentRatio places the thumb from a
 * percentage without notifying the listener.
 */
package net.drarerio.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.drarerio.app.R;
import net.drarerio.app.utils.LogUtil;

public class CurtainSeekBar extends FrameLayout {

    private ImageView mIvSeekbar;
    private View mViewTag;
    private View mLinBg;
    /**
     * X of the previous touch event, so each move applies only the change since then.
     */
    private float mLastX;
    //当前比例
    private float currentRatio = 0;
    private OnchangeListener listener;
    //是否可以移动
    private boolean isMoveEnable = true;

    public CurtainSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public OnchangeListener getListener() {
        return listener;
    }

    public void setListener(OnchangeListener listener) {
        this.listener = listener;
    }

    public CurtainSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CurtainSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        //获取自定义组件的属性
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.MySeekBar,
                defStyleAttr, 0);
        // Index 0 is the first attribute of the MySeekBar styleable.
        Drawable drawable = ta.getDrawable(0);
        ta.recycle();

        LayoutInflater.from(context).inflate(R.layout.layout_curtain_seekbar, this);
        mViewTag = findViewById(R.id.view_tag);
        mLinBg = findViewById(R.id.lin_bg);
        mIvSeekbar = findViewById(R.id.iv_seekbar);

        mViewTag.setBackground(drawable);
    }

    public boolean isMoveEnable() {
        return isMoveEnable;
    }

    public void setMoveEnable(boolean moveEnable) {
        isMoveEnable = moveEnable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Insets the track by half the thumb on each side, so with leftMargin from 0 to the track
        // width the thumb centre follows the track: a 40px thumb in a 300px bar gives a track from
        // 20 to 280.
        int padding = mIvSeekbar.getMeasuredWidth()/2;
        mLinBg.layout(padding,mLinBg.getTop(),getMeasuredWidth()-padding,mLinBg.getBottom());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        //处理触摸事件
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on down means this view gets none of the rest of the gesture.
                if(!isMoveEnable){
                    return false;
                }
                //按下时禁止父布局拦截触摸事件
                getParent().requestDisallowInterceptTouchEvent(true);

                // A down inside the thumb, as isTouchInView measures it, is declined after the
                // parent was already told not to intercept.
                if (isTouchInView(mIvSeekbar,x,y)){
                    return false;
                }

                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
                // Confirms the ratio last stored, even without movement; a cancel reaches default
                // and confirms nothing.
                if(listener!=null){
                    listener.confirm(currentRatio);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Truncated to whole pixels while mLastX still advances to x, so fractional parts
                // of each step are dropped.
                int move = (int) (x - mLastX);

                LogUtil.d("MySeekBar","move==>"+move);

                //限制边界
                LayoutParams layoutParams = (LayoutParams) mIvSeekbar.getLayoutParams();
                int needMove;
                // With leftMargin 190, track 200 and move 20 the margin would pass 200, so
                // needMove is 10 and ratio 1.
                if (layoutParams.leftMargin+move<=0){
                    currentRatio = 0;
                    needMove = -layoutParams.leftMargin;
                }else if(layoutParams.leftMargin+move>=mLinBg.getWidth()){
                    needMove = mLinBg.getWidth()-layoutParams.leftMargin;
                    currentRatio = 1;
                }else{
                    needMove = move;
                    // Margin 50 on a 200px track gives 0.25.
                    currentRatio = (float) (layoutParams.leftMargin+needMove)/(float) mLinBg.getWidth();
                }

                if(listener!=null){
                    listener.onchange(currentRatio);
                }

                layoutParams.leftMargin+=needMove;
                mIvSeekbar.setLayoutParams(layoutParams);

                LinearLayout.LayoutParams tagLayoutParams = (LinearLayout.LayoutParams) mViewTag.getLayoutParams();
                // The cast requires the fill view's parent to be a LinearLayout.
                tagLayoutParams.width+=needMove;
                mViewTag.setLayoutParams(tagLayoutParams);

                mLastX = x;
                break;
            default:
                break;
        }

        // Consumes every event of a gesture that got past the down checks.
        return true;
    }

    /**
     * 设置当前百分比，不触发监听
     */
    public void setCurrentRatio(int ratio) {
        // Posted so mLinBg has been laid out and getWidth is non-zero. The ratio is a percentage:
        // width 200 and ratio 25 give 50px, which becomes the margin and the fill width.
        mLinBg.post(()->{
            LayoutParams resetLayoutParams = (LayoutParams) mIvSeekbar.getLayoutParams();
            float needTranslate;
            // Percentages above 100 are treated as 100.
            if(ratio <=100){
                needTranslate = mLinBg.getWidth()*ratio;
            }else{
                needTranslate = mLinBg.getWidth()*100;
            }
            needTranslate = needTranslate/100;
            // Stored so a later release confirms this value.
            currentRatio = Math.min(ratio, 100) / 100f;
            // Applied as a delta so the fill width moves by the same amount as the margin, as in
            // the drag path.
            int delta = (int) needTranslate - resetLayoutParams.leftMargin;
            resetLayoutParams.leftMargin+=delta;
            mIvSeekbar.setLayoutParams(resetLayoutParams);

            LinearLayout.LayoutParams resetTagLayoutParams = (LinearLayout.LayoutParams) mViewTag.getLayoutParams();
            resetTagLayoutParams.width+=delta;
            mViewTag.setLayoutParams(resetTagLayoutParams);
        });


    }

    /**
     * 判断点击是否在控件之内
     */
    private boolean isTouchInView(View view, float x, float y) {
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);   // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        float left = pos[0];
        float top = pos[1];
        float right = left + view.getMeasuredWidth();
        float bottom = top + view.getMeasuredHeight();

        // Strict comparisons exclude points exactly on the edges.
        return ((x > left && x < right) && (y > top && y < bottom));
    }

    public interface OnchangeListener {
        void onchange(float ratio);
        void confirm(float ratio);
    }

}
