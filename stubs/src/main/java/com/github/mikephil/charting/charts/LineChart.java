// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from the app's calls:
// a line chart view that holds its LineData and draws it plainly (axes, labels, lines, circles,
// filled areas, legend); a touch highlights the nearest entry and shows the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart {
    private static final ValueFormatter PLAIN = new ValueFormatter() {
    };

    private LineData data;
    private String noDataText = "No chart data available.";
    /**
     * The description is held but never drawn in this stub; MPAndroidChart draws its text in a
     * corner of an enabled chart.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private MarkerView marker;
    private Highlight highlight;
    private Entry highlightedEntry;

    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Bounds of the plotted values and the rectangle they fill, set by each draw. */
    private float xMin, xMax, yMin, yMax;
    private final RectF content = new RectF();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Recomputes the data's bounds after its data sets changed and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Whether a touch highlights entries. */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Kept; this chart neither drags nor scales. */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    /** Kept; this chart neither drags nor scales. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** Draws the data at once; there is no animation. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(10 * density);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        computeBounds();
        float[] yLabels = axisLeft.labelValues(yMin, yMax);
        float gap = 4 * density;
        float left = gap;
        float right = getWidth() - gap;
        float bottom = getHeight() - gap;
        if (showLegend()) {
            bottom -= textPaint.getTextSize() * 1.5f;
        }
        if (xAxis.isEnabled()) {
            bottom -= textPaint.getTextSize() * 1.5f;
        }
        if (axisLeft.isEnabled()) {
            left += labelWidth(axisLeft, yLabels) + gap;
        }
        if (axisRight.isEnabled()) {
            right -= labelWidth(axisRight, yLabels) + gap;
        }
        content.set(left, gap + textPaint.getTextSize() / 2, right, bottom);

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, yLabels, true);
        drawYAxis(canvas, axisRight, yLabels, false);
        drawXAxis(canvas);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }
        if (showLegend()) {
            drawLegend(canvas);
        }
        if (highlight != null) {
            float x = px(highlight.getX());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.GRAY);
            // Only a grey vertical line marks the highlight here; the library's line data sets by
            // default draw both a vertical and a horizontal line in their highlight colour.
            canvas.drawLine(x, content.top, x, content.bottom, paint);
            if (marker != null) {
                marker.draw(canvas, x, py(highlight.getY()));
            }
        }
    }

    private void computeBounds() {
        Float min = xAxis.getAxisMinimum();
        Float max = xAxis.getAxisMaximum();
        xMin = min != null ? min : data.getXMin();
        xMax = max != null ? max : data.getXMax();
        // Both y axes share the left axis's minimum, maximum and labels in this stub; in the
        // library each y axis has its own range for the data sets bound to it.
        min = axisLeft.getAxisMinimum();
        max = axisLeft.getAxisMaximum();
        yMin = min != null ? min : data.getYMin();
        yMax = max != null ? max : data.getYMax();
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        // Only the top gets 10 percent room here; the library's y axes by default also leave 10
        // percent below the lowest value.
        if (yMax <= yMin) {
            yMax = yMin + 1;
        } else if (max == null) {
            // room above the highest point
            yMax += (yMax - yMin) * 0.1f;
        }
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private float labelWidth(AxisBase axis, float[] values) {
        float width = 0;
        for (float v : values) {
            width = Math.max(width, textPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] values, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        float gap = 4 * density;
        float x = leftSide ? content.left : content.right;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : values) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(224, 224, 224));
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis),
                    leftSide ? x - gap : x + gap, y + textPaint.getTextSize() / 3, textPaint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(x, content.top, x, content.bottom, paint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float[] values = xAxis.labelValues(xMin, xMax);
        float shift = xAxis.isCenterAxisLabelsEnabled() && values.length > 1 ? (values[1] - values[0]) / 2 : 0;
        // X labels always go below the plot in this stub; the library's XAxis puts its labels at
        // the top by default.
        float baseline = content.bottom + textPaint.getTextSize() * 1.3f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (float v : values) {
            float x = px(v + shift);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.rgb(224, 224, 224));
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            String label = xAxis.getValueFormatter().getAxisLabel(v + shift, xAxis);
            float width = textPaint.measureText(label);
            float start = x - width / 2;
            if (xAxis.isAvoidFirstLastClippingEnabled()) {
                start = Math.max(0, Math.min(start, getWidth() - width));
            }
            canvas.drawText(label, start, baseline, textPaint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path line = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                line.moveTo(px(e.getX()), py(e.getY()));
            } else {
                line.lineTo(px(e.getX()), py(e.getY()));
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(px(set.getEntryForIndex(count - 1).getX()), content.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor((set.getFillColor() & 0x00FFFFFF) | 0x55000000);
                canvas.drawPath(fill, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(line, paint);

        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float radius = set.getCircleRadius() * density;
        float hole = set.getCircleHoleRadius() * density;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (radius > 0) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, radius, paint);
                if (set.isDrawCircleHoleEnabled() && hole > 0 && hole < radius) {
                    paint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, hole, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                textPaint.setTextSize(set.getValueTextSize() * density);
                canvas.drawText(PLAIN.getFormattedValue(e.getY()), x, y - radius - 2 * density, textPaint);
            }
        }
        textPaint.setTextSize(10 * density);
    }

    private boolean showLegend() {
        if (!legend.isEnabled()) {
            return false;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            String label = data.getDataSetByIndex(i).getLabel();
            if (label != null && !label.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void drawLegend(Canvas canvas) {
        float size = textPaint.getTextSize();
        float x = content.left;
        float baseline = getHeight() - 4 * density;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            String label = set.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            paint.setColor(set.getColor());
            canvas.drawRect(x, baseline - size * 0.8f, x + size * 0.8f, baseline, paint);
            x += size * 1.2f;
            canvas.drawText(label, x, baseline, textPaint);
            x += textPaint.measureText(label) + size;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            highlightNearest(event.getX());
        }
        return true;
    }

    private void highlightNearest(float touchX) {
        Entry nearest = null;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float d = Math.abs(px(e.getX()) - touchX);
                if (d < distance) {
                    distance = d;
                    nearest = e;
                }
            }
        }
        // Touching the highlighted entry again keeps it highlighted here; in the library a tap on
        // the highlighted entry clears the highlight.
        if (nearest == null || nearest == highlightedEntry) {
            return;
        }
        highlightedEntry = nearest;
        highlight = new Highlight(nearest.getX(), nearest.getY());
        if (marker != null) {
            marker.refreshContent(nearest, highlight);
        }
        invalidate();
    }
}
