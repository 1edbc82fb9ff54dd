/*
 * Small view, menu, fragment, network and color helpers for the terminal's screens. The fragment
 * helpers all go through the host activity's supportFragmentManager and replace or add fragments
 * in R.id.fragment_container or a given container. They differ in whether they empty the back
 * stack first and whether the new transaction is pushed onto it. Each helper acts only on the
 * receiver it is given and keeps no state of its own.
 */
package com.fenverex.timr.terminal.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.ConnectivityManager
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import com.google.android.material.color.MaterialColors
import androidx.fragment.app.Fragment
import com.fenverex.timr.terminal.R

/**
 * Set a backgroundTint from a resource in a view
 */
fun View.backgroundTint(@ColorRes color: Int) {
    // The tint is a SRC_IN color filter on the existing background drawable, so the drawable keeps
    // its shape but its pixels take the given color. A view with no background is left unchanged.
    this.background?.colorFilter =
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(context, color),
            BlendModeCompat.SRC_IN
        )
}

fun View.hideKeyboardAndClearFocus() {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // This view's window token tells the input method manager which window's keyboard to hide.
    // Focus is cleared afterwards so the view no longer holds input.
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun Activity.hideSoftKeyboard() {
    val currentFocusedView = currentFocus
    // Without a focused view there is no window token to pass, so nothing is hidden.
    currentFocusedView?.let {
        val inputManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            currentFocusedView.windowToken, 0
        )
    }
}

fun View.highlightBackground(enabled: Boolean) {
    if (enabled) {
        // Alpha 80 of 255, about 31%, gives a translucent tint of the primary color instead of a
        // solid fill.
        setBackgroundColor(ColorUtils.setAlphaComponent(context.getColor(R.color.primary), 80))
    } else {
        val typedValue = TypedValue()
        // This restores the theme's default selectable background. Passing true resolves attribute
        // references, so resourceId points at the actual drawable.
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground, typedValue, true
        )
        setBackgroundResource(typedValue.resourceId)
    }
}

fun MenuItem.disable() {
    isEnabled = false
    // Alpha 128 of 255 dims the icon to about half opacity. Items without an icon only change
    // isEnabled.
    icon?.alpha = 128
}

fun MenuItem.enable() {
    isEnabled = true
    icon?.alpha = 255
}

fun MenuItem.showDisabled() {
    // Only dims the icon. Unlike disable(), the item stays enabled and still receives clicks.
    icon?.alpha = 128
}

fun MenuItem.showEnabled() {
    icon?.alpha = 255
}

fun Fragment.showBaseFragment(fragment: Fragment) {
    activity?.let {
        val fm = it.supportFragmentManager
        fm?.let { fragmentManager ->
            for (i in 0 until fragmentManager.backStackEntryCount) {
                fragmentManager.popBackStack()
            }
            // This is not added to the back stack, so Back has no earlier fragment to return to
            // from here.
            fragmentManager.beginTransaction().replace(
                R.id.fragment_container, fragment, fragment.javaClass.simpleName
            ).commit()
        }
    }
}

fun Fragment.showMenuFragment(fragment: Fragment) {
    activity?.let {
        val fm = it.supportFragmentManager
        fm?.let { fragmentManager ->
            for (i in 0 until fragmentManager.backStackEntryCount) {
                fragmentManager.popBackStack()
            }
            // Same as showBaseFragment, but the transaction is added to the back stack.
            fragmentManager.beginTransaction().replace(
                R.id.fragment_container, fragment, fragment.javaClass.simpleName
            ).addToBackStack(null).commit()
        }
    }
}

fun Context.isOnline(): Boolean {
    val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null activeNetworkInfo, meaning no active network, yields false. A network that is still
    // connecting counts as online.
    return connMgr.activeNetworkInfo.let { it?.isConnectedOrConnecting == true }
}

/**
 * replaces the current Fragment and starts a new activity with given Intent
 */
fun Fragment.replaceFragmentAndStartActivity(startIntent: Intent, targetFragment: Fragment) {
    // The replace is not added to the back stack. commit only schedules it, so it is not yet
    // applied when startActivity below is called.
    requireActivity()
        .supportFragmentManager
        .beginTransaction()
        .replace(R.id.fragment_container, targetFragment)
        .commit()
    startActivity(startIntent)
}

fun Fragment.showFragment(fragment: Fragment, @IdRes containerId: Int = R.id.fragment_container) {
    activity?.let {
        val fm = it.supportFragmentManager
        fm?.let { fragmentManager ->
            val transaction = fragmentManager.beginTransaction()?.replace(
                containerId, fragment, fragment.javaClass.simpleName
            )
            // Unlike showMenuFragment, the existing back stack is kept, so Back returns to the
            // previous fragment.
            transaction?.addToBackStack(null)?.commit()
        }
    }
}

/**
 * Show fragment with tag
 * @param fragment fragment to add
 * @param tag tag
 * @param clearBackStack whether the back stack is popped before showing the fragment
 */
fun Fragment.showFragmentWithTag(fragment: Fragment, tag: String, clearBackStack: Boolean) {
    activity?.let {
        val fm = it.supportFragmentManager
        fm?.let { fragmentManager ->
            if(clearBackStack) {
                // With clearBackStack false, the new fragment is pushed on top of the existing
                // history instead.
                for (i in 0 until fragmentManager.backStackEntryCount) {
                    fragmentManager.popBackStack()
                }
            }
            // The caller's tag is used instead of the class name, so the fragment can be found by
            // that tag.
            fragmentManager.beginTransaction().replace(
                R.id.fragment_container, fragment, tag
            ).addToBackStack(null).commit()
        }
    }
}

/**
 * Add fragment on top of the current one
 * @param fragment fragment to add
 * @param containerId the container view to which add the fragment
 */
fun Fragment.addFragment(fragment: Fragment, @IdRes containerId: Int = R.id.fragment_container) {
    activity?.let {
        val fm = it.supportFragmentManager
        // The new fragment is added over the calling fragment. The calling fragment is hidden
        // rather than removed, so it keeps its view. Both steps go on the back stack together, so
        // Back removes the new fragment and shows this one again.
        fm?.let { fragmentManager ->
            fragmentManager.beginTransaction()?.add(containerId, fragment, fragment.javaClass.simpleName)?.hide(this)?.addToBackStack(null)?.commit()
        }
    }
}

fun Context.resolveColor(@AttrRes colorAttr: Int): Int {
    // Falls back to black if the theme does not define the attribute.
    return MaterialColors.getColor(this, colorAttr, Color.BLACK)
}

fun ImageView.tint(@ColorRes color: Int) {
    // Unlike backgroundTint, this tints the image content itself with SRC_IN, not the background.
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}
