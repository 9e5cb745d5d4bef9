/*
 * Draws a round gauge for progressValue by painting layers in a fixed order, each covering the
 * middle of the last: a white disc, tick wedges, a white disc that trims them to rim ticks, a pale
 * disc, a progress wedge, and a final white disc that leaves only a ring. The value is scaled to
 * degrees by radio and swept counterclockwise from the bottom, and ticks inside that sweep take
 * the same colour band as the arc. All geometry is fixed in dp around a 300dp square, whatever
 * size the view is measured to.
 */
package net.drarerio.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.drarerio.app.utils.AppUtil;

public class ClockView extends View {
    private final int sideLength;
    /**
     * Degrees per unit of progressValue: 75 gives 54 degrees and 150 gives 108, where the tick
     * colours switch.
     */
    private final float radio = 0.72f;
    /**
     * Half of sideLength, so every disc shares the centre of the tick and progress rectangles.
     */
    private final float centerX = AppUtil.dip2px(150);
    private final float centerY = AppUtil.dip2px(150);
    private int progressValue = 0;

    private Paint drawLoneLinePaint;
    private Paint drawShortLinePaint;
    private Paint bgPaint;
    private Paint longPaint;
    private Paint grayCirclePaint;
    private Paint progressPaint;

    public ClockView(Context context) {
        this(context, null);
    }

    public ClockView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, -1);
    }

    public ClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sideLength = AppUtil.dip2px(300);

        // The tick loops reassign these colours before each wedge.
        drawLoneLinePaint = new Paint();
        drawLoneLinePaint.setAntiAlias(true);

        drawShortLinePaint = new Paint();
        drawShortLinePaint.setAntiAlias(true);

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(Color.parseColor("#FFFFFF"));

        longPaint = new Paint();
        longPaint.setStyle(Paint.Style.FILL);
        longPaint.setColor(Color.parseColor("#FFFFFF"));

        grayCirclePaint = new Paint();
        grayCirclePaint.setStyle(Paint.Style.FILL);
        grayCirclePaint.setStrokeWidth(10);
        grayCirclePaint.setColor(Color.parseColor("#EAF2FF"));

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getProgressValue() {
        return progressValue;
    }

    /**
     * Integer.parseInt throws NumberFormatException on non-integer text, and nothing here calls
     * invalidate, so the value shows on the next draw pass.
     */
    public void setProgressValue(String value) {
        this.progressValue = Integer.parseInt(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWhiteBG(canvas, 150);
        drawLoneLine(canvas, progressValue);
        drawShortLine(canvas, progressValue);

        // Radius 120dp hides the inner parts of the wedges, leaving long ticks from 120 to 135dp
        // and short ones from 120 to 132dp.
        drawWhiteBG(canvas, 120);
        drawGrayCircle(canvas);
        // The wedge has radius 110dp, the same as the pale disc, so their edges line up.
        drawProgressArc(canvas, progressValue);

        // Radius 100dp hollows the middle, leaving a 10dp ring.
        drawWhiteBG(canvas, 100);
    }

    private void drawWhiteBG(Canvas canvas, float radius) {
        canvas.drawCircle(centerX, centerY, AppUtil.dip2px(radius), bgPaint);
    }

    private void drawLoneLine(Canvas canvas, float scale) {

        scale = scale * radio;

        RectF r = new RectF(AppUtil.dip2px(15), AppUtil.dip2px(15), (sideLength - AppUtil.dip2px(15)), (sideLength - AppUtil.dip2px(15)));
        //注意这里是循环画扇形，利用扇形画线
        for (int i = 0; i <= 360; i++) {
            // Long ticks every 30 degrees; 0 and 360 both pass, so the 3 o'clock tick is drawn
            // twice.
            if (i % 30 == 0) {
                // Canvas angles run clockwise from 3 o'clock, so 90 is the bottom and the sweep
                // runs back toward 0; lit ticks lie from 90 - scale to 90. Progress 50 gives scale
                // 36, lighting 60 and 90; progress 0 lights only 90.
                if (scale <= 54f) {
                    if (i < 90f - scale) {
                        drawLoneLinePaint.setColor(Color.parseColor("#999999"));
                    } else if (i > 90) {
                        drawLoneLinePaint.setColor(Color.parseColor("#999999"));
                    } else {
                        drawLoneLinePaint.setColor(Color.parseColor("#1BD1CE"));
                    }
                } else if (scale <= 108f) {
                    // From 90 degrees the sweep has passed 0, so ticks 0 to 90 and 360 are lit.
                    if (scale >= 90f) {
                        if (i > 90 && i != 360) {
                            drawLoneLinePaint.setColor(Color.parseColor("#999999"));
                        } else {
                            drawLoneLinePaint.setColor(Color.parseColor("#FE6338"));
                        }
                    } else {
                        if (i < 90f - scale) {
                            drawLoneLinePaint.setColor(Color.parseColor("#999999"));
                        } else if (i > 90) {
                            drawLoneLinePaint.setColor(Color.parseColor("#999999"));
                        } else {
                            drawLoneLinePaint.setColor(Color.parseColor("#FE6338"));
                        }
                    }
                } else {
                    // Past 90 degrees the sweep wraps to angles above 360 - (scale - 90): progress
                    // 200 gives scale 144, lighting ticks above 306.
                    if (i > 90 && i != 360) {
                        if (i > 360f - (scale - 90f)) {
                            drawLoneLinePaint.setColor(Color.parseColor("#7A61FF"));
                        } else {
                            drawLoneLinePaint.setColor(Color.parseColor("#999999"));
                        }
                    } else {
                        drawLoneLinePaint.setColor(Color.parseColor("#7A61FF"));
                    }
                }
                // A 0.5 degree wedge with useCenter true draws a thin spike from the centre, whose
                // inner part is covered later.
                canvas.drawArc(r, i, 0.5f, true, drawLoneLinePaint);
            }
        }
    }

    private void drawShortLine(Canvas canvas, float scale) {
        scale = scale * radio;

        // Inset 18dp gives radius 132dp, 3dp shorter than the long ticks.
        RectF r = new RectF(AppUtil.dip2px(18), AppUtil.dip2px(18), (sideLength - AppUtil.dip2px(18)), (sideLength - AppUtil.dip2px(18)));
        //注意这里是循环画扇形，利用扇形画线
        for (int i = 0; i <= 360; i++) {
            if (i % 30 != 0) {
                // Every 5 degrees, skipping places a long tick occupies.
                if (i % 5 == 0) {
                    if (scale <= 54f) {
                        if (i < 90f - scale) {
                            drawShortLinePaint.setColor(Color.parseColor("#999999"));
                        } else if (i > 90) {
                            drawShortLinePaint.setColor(Color.parseColor("#999999"));
                        } else {
                            drawShortLinePaint.setColor(Color.parseColor("#1BD1CE"));
                        }
                    } else if (scale <= 108f) {
                        // Here the wrap test already applies: progress 150 gives scale 108,
                        // lighting 345, 350 and 355.
                        if (scale >= 90f) {
                            if (i > 90) {
                                if (i > 360f - (scale - 90f)) {
                                    drawShortLinePaint.setColor(Color.parseColor("#FE6338"));
                                } else {
                                    drawShortLinePaint.setColor(Color.parseColor("#999999"));
                                }
                            } else {
                                drawShortLinePaint.setColor(Color.parseColor("#FE6338"));
                            }
                        } else {
                            if (i < 90f - scale) {
                                drawShortLinePaint.setColor(Color.parseColor("#999999"));
                            } else if (i > 90) {
                                drawShortLinePaint.setColor(Color.parseColor("#999999"));
                            } else {
                                drawShortLinePaint.setColor(Color.parseColor("#FE6338"));
                            }
                        }
                    } else {
                        if (i > 90) {
                            if (i > 360f - (scale - 90f)) {
                                drawShortLinePaint.setColor(Color.parseColor("#7A61FF"));
                            } else {
                                drawShortLinePaint.setColor(Color.parseColor("#999999"));
                            }
                        } else {
                            drawShortLinePaint.setColor(Color.parseColor("#7A61FF"));
                        }
                    }
                    canvas.drawArc(r, i, 0.5f, true, drawShortLinePaint);
                }
            }
        }
    }

    private void drawGrayCircle(Canvas canvas) {
        canvas.drawCircle(centerX, centerY, AppUtil.dip2px(110), grayCirclePaint);
    }

    private void drawProgressArc(Canvas canvas, float value) {
        // Thresholds 150 and 75 match scale 108 and 54 in the tick loops.
        if(value > 150) {
            progressPaint.setColor(Color.parseColor("#7A61FF"));
        } else if(value > 75) {
            progressPaint.setColor(Color.parseColor("#FE6338"));
        } else {
            progressPaint.setColor(Color.parseColor("#1BD1CE"));
        }
        // Inset 40dp gives radius 110dp.
        RectF r2 = new RectF(AppUtil.dip2px(40), AppUtil.dip2px(40), sideLength - AppUtil.dip2px(40), sideLength - AppUtil.dip2px(40));

        //这里是一次画出，value表示画多好度数（逆时针）
        canvas.drawArc(r2, 90, -(value * radio), true, progressPaint);
    }
}
