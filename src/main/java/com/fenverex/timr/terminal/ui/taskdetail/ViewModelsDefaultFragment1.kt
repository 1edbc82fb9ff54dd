/*
 * Function object that always returns the fragment it was constructed with.
 */
package com.fenverex.timr.terminal.ui.taskdetail

import androidx.fragment.app.Fragment

class ViewModelsDefaultFragment1(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
