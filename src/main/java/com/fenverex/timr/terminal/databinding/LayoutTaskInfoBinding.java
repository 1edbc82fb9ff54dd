/*
 * Gives typed access to a ConstraintLayout that holds a SelectionSourceAwareSpinner and a nested
 * description layout. The static bind method looks up both children by id, spinner first, and
 * wraps the description view in its own TextDescriptionBinding before building the instance. If
 * either child is absent, binding stops with an exception naming that child's resource id.
 */
package com.fenverex.timr.terminal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.fenverex.timr.terminal.R;
import com.fenverex.timr.terminal.ui.viewelements.SelectionSourceAwareSpinner;

public final class LayoutTaskInfoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SelectionSourceAwareSpinner spinnerItems;

    @NonNull
    public final TextDescriptionBinding taskDescription;

    private LayoutTaskInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull SelectionSourceAwareSpinner spinnerItems,
            @NonNull TextDescriptionBinding taskDescription) {
        this.rootView = rootView;
        this.spinnerItems = spinnerItems;
        this.taskDescription = taskDescription;
    }

    @NonNull
    public static LayoutTaskInfoBinding bind(@NonNull View itemView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // came back null. For example, if the spinner is found but task_description is not, the
        // message names task_description.
        missingId: {
            id = R.id.spinner_items;
            SelectionSourceAwareSpinner spinnerItems = (SelectionSourceAwareSpinner) ViewBindings.findChildViewById(itemView, id);
            if (spinnerItems == null) {
                break missingId;
            }

            id = R.id.task_description;
            View taskDescription = ViewBindings.findChildViewById(itemView, id);
            if (taskDescription == null) {
                break missingId;
            }
            // taskDescription keeps the binding returned by TextDescriptionBinding.bind for the
            // nested layout, not the raw View.
            TextDescriptionBinding binding_taskDescription = TextDescriptionBinding.bind(taskDescription);

            // The cast assumes the bound root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new LayoutTaskInfoBinding((ConstraintLayout) itemView, spinnerItems,
                    binding_taskDescription);
        }
        String missingId = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
