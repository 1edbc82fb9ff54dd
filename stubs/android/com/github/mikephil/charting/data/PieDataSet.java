// Stand-in for MPAndroidChart's PieDataSet (the library is not served): holds the entries, colours
// and slice settings it is given.
package com.github.mikephil.charting.data;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private List<PieEntry> entries;
    private final String label;
    private int[] colors = {0xff8cebff};
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setEntries(List<PieEntry> entries) {
        this.entries = entries;
    }

    public String getLabel() {
        return label;
    }

    /** Takes colour resource ids and resolves them with the given context. */
    public void setColors(int[] colorIds, Context context) {
        colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            colors[i] = ContextCompat.getColor(context, colorIds[i]);
        }
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawIcons(boolean enabled) {
        drawIcons = enabled;
    }

    public boolean isDrawIconsEnabled() {
        return drawIcons;
    }

    public void setSliceSpace(float degrees) {
        // The value is kept as given in this stub, unlike MPAndroidChart, which clamps it to
        // between 0 and 20 and converts it from dp to pixels.
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }
}
