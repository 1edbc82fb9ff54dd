/*
 * Function object that calls the given owner producer anew each time it is invoked.
 */
package com.fenverex.timr.terminal.ui.taskdetail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsDefaultOwner2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
