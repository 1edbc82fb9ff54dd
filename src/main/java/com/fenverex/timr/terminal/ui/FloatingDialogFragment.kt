/*
 * Shows a child fragment in a frameless dialog half the screen wide, placed to the left or right
 * of a reference view, or centred in the space to its right. Callers set referenceView,
 * positioning and childFragment before the dialog's view is created. onViewCreated reads them once
 * to add the child and set the window position.
 */
package com.fenverex.timr.terminal.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenverex.timr.terminal.R

class FloatingDialogFragment : DialogFragment() {
    enum class Positioning { TO_RIGHT_OF, TO_LEFT_OF, CENTER }

    var referenceView: View? = null
    var positioning: Positioning? = null
    var childFragment: Fragment? = null


    /**
     * Gravity LEFT makes params.x an offset from the screen's left edge. On a 1000 px screen the
     * dialog is 500 px wide. TO_LEFT_OF a view at x 300 gives -200, clamped to 0. TO_RIGHT_OF a
     * view at 700 shrinks the width to 300. CENTER with a view at 200 gives x 350. With no
     * reference view or positioning, x is 250.
     */
    private fun setPosition(referenceView: View?, positioning: Positioning?) {
        val displayMetrics = requireActivity().resources.displayMetrics
        val displayWidth = displayMetrics.widthPixels
        val dialogWidth = (displayWidth * 0.5).toInt()
        val referenceViewX = if (referenceView != null) referenceView.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            location[0]
        } else {
            (displayWidth - dialogWidth) / 2
        }
        // Without a dialog window, nothing is positioned.
        val window = dialog?.window ?: return
        window.setGravity(Gravity.CENTER_VERTICAL or Gravity.LEFT)
        val params = window.attributes
        when (positioning) {
            Positioning.TO_LEFT_OF -> {
                val newX = referenceViewX - dialogWidth
                params.x = if (newX >= 0) newX else 0
                params.width = dialogWidth
            }
            Positioning.TO_RIGHT_OF -> {
                params.x = referenceViewX
                params.width = if (referenceViewX + dialogWidth > displayWidth) {
                    displayWidth - referenceViewX
                } else {
                    dialogWidth
                }
            }
            Positioning.CENTER -> {
                params.x = referenceViewX + (displayWidth - referenceViewX - dialogWidth) / 2
                params.width = dialogWidth
            }
            else -> {
                params.x = (displayWidth - dialogWidth) / 2
                params.width = dialogWidth
            }
        }
        if (params.y < 1) {
            params.y = 1
        }
        window.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.FloatingDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.floating_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragment?.let {
            childFragmentManager.beginTransaction()
                .add(R.id.FloatingDialogContainer, it, it::class.java.simpleName)
                .commit()
        }
        setPosition(referenceView, positioning)
    }

    /**
     * Adding the show transaction to the back stack lets a back press pop it and remove the
     * dialog.
     */
    fun showDialogAddToBackStack(fragmentManager: FragmentManager, tag: String) {
        val transaction = fragmentManager.beginTransaction().addToBackStack(null)
        show(transaction, tag)
    }

    companion object
}
