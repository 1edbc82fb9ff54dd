/*
 * Gives typed access to a project-time statistics block under a LinearLayout root. The block holds
 * a PieChart, a constraint Group, and billable and not-billable rows, each with an image view, a
 * label and a value. inflate creates the block from its layout resource, optionally attaches it,
 * and passes it to bind. bind looks up the eight children by id in a fixed order and builds the
 * instance only when all are found. Otherwise it throws a NullPointerException whose message names
 * the first missing id.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.fenverex.timr.terminal.R;

public final class LayoutTimelineProjectTimeStatisticsBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Although its name mentions an image view, this field is typed as a plain View and is looked
     * up without a cast, as is notBillableImageview.
     */
    @NonNull
    public final View billableImageview;

    @NonNull
    public final TextView billableLabel;

    @NonNull
    public final TextView billableValue;

    @NonNull
    public final PieChart chart;

    /**
     * A constraint Group is a View in the tree, so it is resolved by id like the visible children.
     */
    @NonNull
    public final Group groupExtendedHeader;

    @NonNull
    public final View notBillableImageview;

    @NonNull
    public final TextView notBillableLabel;

    @NonNull
    public final TextView notBillableValue;

    private LayoutTimelineProjectTimeStatisticsBinding(@NonNull LinearLayout rootView,
            @NonNull View billableImageview, @NonNull TextView billableLabel,
            @NonNull TextView billableValue, @NonNull PieChart chart,
            @NonNull Group groupExtendedHeader, @NonNull View notBillableImageview,
            @NonNull TextView notBillableLabel, @NonNull TextView notBillableValue) {
        this.rootView = rootView;
        this.billableImageview = billableImageview;
        this.billableLabel = billableLabel;
        this.billableValue = billableValue;
        this.chart = chart;
        this.groupExtendedHeader = groupExtendedHeader;
        this.notBillableImageview = notBillableImageview;
        this.notBillableLabel = notBillableLabel;
        this.notBillableValue = notBillableValue;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimelineProjectTimeStatisticsBinding bind(@NonNull View itemView) {
        int id;
        // id is assigned before each lookup, so a break leaves it naming the first view that was
        // not found. For example, if chart is missing, the billable views were found and the
        // message names chart.
        missingId: {
            id = R.id.billable_imageview;
            View billableImageview = ViewBindings.findChildViewById(itemView, id);
            if (billableImageview == null) {
                break missingId;
            }

            id = R.id.billable_label;
            TextView billableLabel = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (billableLabel == null) {
                break missingId;
            }

            id = R.id.billable_value;
            TextView billableValue = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (billableValue == null) {
                break missingId;
            }

            id = R.id.chart;
            // Casts to the PieChart class from the MPAndroidChart library; a different view type
            // with this id throws ClassCastException.
            PieChart chart = (PieChart) ViewBindings.findChildViewById(itemView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.group_extended_header;
            Group groupExtendedHeader = (Group) ViewBindings.findChildViewById(itemView, id);
            if (groupExtendedHeader == null) {
                break missingId;
            }

            id = R.id.not_billable_imageview;
            View notBillableImageview = ViewBindings.findChildViewById(itemView, id);
            if (notBillableImageview == null) {
                break missingId;
            }

            id = R.id.not_billable_label;
            TextView notBillableLabel = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (notBillableLabel == null) {
                break missingId;
            }

            id = R.id.not_billable_value;
            TextView notBillableValue = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (notBillableValue == null) {
                break missingId;
            }

            // Only reached after all eight lookups succeed; unlike the other timeline rows, the
            // root is cast to LinearLayout.
            return new LayoutTimelineProjectTimeStatisticsBinding((LinearLayout) itemView,
                    billableImageview, billableLabel, billableValue, chart, groupExtendedHeader,
                    notBillableImageview, notBillableLabel, notBillableValue);
        }
        // getResourceName converts the numeric id left over from the failed lookup into a readable
        // resource name for the message.
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTimelineProjectTimeStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here; the explicit addView attaches the
        // block and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_timeline_project_time_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
