/*
 * Declares an injectable view model for task selection that receives a PermissionService through
 * its constructor.
 */
package com.fenverex.timr.terminal.ui.taskselection

import androidx.lifecycle.ViewModel

import com.fenverex.timr.terminal.service.PermissionService

import javax.inject.Inject

class TaskSelectionViewModel @Inject constructor(
  private val permissionService: PermissionService,
) : ViewModel() {
}
