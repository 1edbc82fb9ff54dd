/*
 * Spinner that records whether its selection was changed by the user rather than by code. It
 * installs itself as the real selection listener and forwards each event to the listener stored by
 * setOnItemSelectedListener. Calling the three-argument setSelection with false marks the next
 * selection callback as programmatic. After that callback the mark resets to true. Both flags are
 * kept across state save and restore by wrapping the parent's state in a Bundle.
 */
package com.fenverex.timr.terminal.ui.viewelements

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class SelectionSourceAwareSpinner(context: Context, attrs: AttributeSet) :
    AppCompatSpinner(context, attrs), AdapterView.OnItemSelectedListener {
    var isUserChangedSelection: Boolean = false
    var isUserActionOnSpinner: Boolean = true
    internal var mListener: AdapterView.OnItemSelectedListener? = null

    init {
        // Calls super because this class's own override only stores the listener and would never
        // register this object.
        super.setOnItemSelectedListener(this)
    }

    override fun onSaveInstanceState() = Bundle().let {
        it.putParcelable("superState", super.onSaveInstanceState())
        it.putBoolean("isUserChangedSelection", isUserChangedSelection)
        it.putBoolean("isUserActionOnSpinner", isUserActionOnSpinner)
        it
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // isUserChangedSelection never goes back to false here, so it stays true after the first
        // user-driven selection.
        if (isUserActionOnSpinner) {
            isUserChangedSelection = true
        }
        mListener?.onItemSelected(parent, view, position, id)
        // The flag is reset only after forwarding, so the outer listener can still read it during
        // the callback.
        isUserActionOnSpinner = true
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        mListener?.onNothingSelected(parent)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) =
        (parcelable as? Bundle)
            .also { bundle ->
                isUserActionOnSpinner = bundle?.getBoolean("isUserActionOnSpinner") ?: true
                // If the restored state is not a Bundle, both flags fall back to their defaults,
                // true and false.
                isUserChangedSelection = bundle?.getBoolean("isUserChangedSelection") ?: false
            }
            .let {
                super.onRestoreInstanceState(it?.getParcelable("superState"))
            }

    override fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        mListener = listener
    }

    /**
     * Example: setSelection(3, false, false) lets the next onItemSelected leave
     * isUserChangedSelection unchanged, and then isUserActionOnSpinner becomes true again.
     */
    fun setSelection(position: Int, animate: Boolean, isUserActionOnSpinner: Boolean) {
        this.isUserActionOnSpinner = isUserActionOnSpinner
        setSelection(position, animate)
    }
}
