// Stand-in for MPAndroidChart's PieChart (the library is not served): holds the data and settings it
// is given and draws the slices as a plain ring with the centre text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends View {
    private PieData data;
    private float holeRadius = 50f;
    private CharSequence centerText = "";
    private float centerTextSizePx;
    private boolean touchEnabled = true;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        centerTextSizePx = 12f * getResources().getDisplayMetrics().scaledDensity;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    /** Size in dp, as the library takes it. */
    public void setCenterTextSize(float size) {
        centerTextSizePx = size * getResources().getDisplayMetrics().scaledDensity;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** Nothing is highlighted by the stand-in; null clears, which is its only state. */
    public void highlightValues(Highlight[] highlights) {
        invalidate();
    }

    /** Draws the end state at once. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2f;
        float ring = radius * (1f - holeRadius / 100f);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius + ring / 2f, cy - radius + ring / 2f, cx + radius - ring / 2f, cy + radius - ring / 2f);
        if (data != null) {
            PieDataSet set = data.getDataSet();
            List<PieEntry> entries = set.getEntries();
            float total = 0f;
            for (PieEntry e : entries) {
                total += e.getValue();
            }
            float angle = 270f;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring);
            for (int i = 0; i < entries.size() && total > 0f; i++) {
                float sweep = 360f * entries.get(i).getValue() / total;
                paint.setColor(set.getColor(i));
                // The slice space is taken off each sweep as degrees, whereas the library's
                // setSliceSpace takes dp.
                canvas.drawArc(oval, angle, Math.max(0f, sweep - set.getSliceSpace()), false, paint);
                angle += sweep;
            }
        }
        // Values, the legend, the description and the translucent circle around the hole are never
        // drawn here, whatever their flags say; the library draws them by default.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff000000);
        paint.setTextSize(centerTextSizePx);
        paint.setTextAlign(Paint.Align.CENTER);
        String[] lines = centerText.toString().split("\n");
        float y = cy - (lines.length - 1) * centerTextSizePx / 2f + centerTextSizePx / 3f;
        for (String line : lines) {
            canvas.drawText(line, cx, y, paint);
            y += centerTextSizePx;
        }
    }
}
