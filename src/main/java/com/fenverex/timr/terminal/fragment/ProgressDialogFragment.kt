/*
 * Shows a dialog whose layout holds one TextView filled from the fragment arguments. newInstance
 * stores the text in a Bundle under "loadingText", and onCreateView reads the same key back, so
 * both must keep that key in step.
 */
package com.fenverex.timr.terminal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenverex.timr.terminal.R

class ProgressDialogFragment : DialogFragment() {

    companion object {
        /**
         * Passing the text through arguments rather than a constructor lets the framework recreate
         * the fragment with its text.
         */
        fun newInstance(loadingText: String): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            val args = Bundle().apply {
                putString("loadingText", loadingText)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_progress_dialog, container, false)
        val loadingText = view.findViewById<TextView>(R.id.loadingText)
        // With no arguments set, the TextView receives null and shows no text.
        loadingText.text = arguments?.getString("loadingText")
        return view
    }
}
