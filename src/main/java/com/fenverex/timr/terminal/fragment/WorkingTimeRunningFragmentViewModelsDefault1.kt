/*
 * Zero-argument function that returns the fragment given at construction wherever a () -> Fragment
 * is expected.
 */
package com.fenverex.timr.terminal.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class WorkingTimeRunningFragmentViewModelsDefault1(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
