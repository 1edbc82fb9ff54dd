/*
 * Holds the state for starting a working time: the selected type, a list of recent types, errors,
 * and the device location with a looked-up address. Construction computes the recent list and
 * selects its first entry. startWorkingTime passes the selection, location and address to
 * WorkingTimeService and reports the outcome through error. Address lookups run in the background,
 * and only the result of the newest lookup is kept.
 */
package com.fenverex.timr.terminal.ui.recording.workingtime

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenverex.timr.terminal.data.dao.WorkingTimeDao
import com.fenverex.timr.terminal.data.dao.WorkingTimeTypeDao
import com.fenverex.timr.terminal.data.model.CustomField
import com.fenverex.timr.terminal.data.model.CustomFieldDefinition
import com.fenverex.timr.terminal.data.model.DateTimeChangeable
import com.fenverex.timr.terminal.data.model.WorkingTimeType
import com.fenverex.timr.terminal.service.AddressService
import com.fenverex.timr.terminal.service.PermissionService
import com.fenverex.timr.terminal.service.ProjectTimeService
import com.fenverex.timr.terminal.service.RecentNotes
import com.fenverex.timr.terminal.service.RecentWorkingTimeTypeService
import com.fenverex.timr.terminal.service.RecordResult
import com.fenverex.timr.terminal.service.TimeValidationState
import com.fenverex.timr.terminal.service.WorkingTimeService
import com.fenverex.timr.terminal.service.WorkingTimeStartError
import com.fenverex.timr.terminal.ui.AppIntentHelper
import com.fenverex.timr.terminal.util.AnalyticsService
import com.fenverex.timr.terminal.util.Preferences
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(WorkingTimeStartViewModel::class.java)

class WorkingTimeStartViewModel internal constructor(
    private val preferences: Preferences,
    private val workingTimeService: WorkingTimeService,
    private val projectTimeService: ProjectTimeService,
    private val recentWorkingTimeTypeService: RecentWorkingTimeTypeService,
    private val analyticsService: AnalyticsService,
    private val addressService: AddressService,
    private val permissionService: PermissionService,
    private val workingTimeTypeDao: WorkingTimeTypeDao,
    private val workingTimeDao: WorkingTimeDao
) : ViewModel() {
    private val workingTimeTypeInternal = MutableLiveData<WorkingTimeType?>()

    val workingTimeType
        get() = workingTimeTypeInternal as LiveData<WorkingTimeType?>

    private val workingTimeTypesInternal = MutableLiveData<List<WorkingTimeType>>()

    val workingTimeTypes
        get() = workingTimeTypesInternal as LiveData<List<WorkingTimeType>>

    val workingTimeTypesForRecording
        get() = workingTimeTypeDao.getForWorkingTimeRecording()

    // True only when the last selection differs from the type preselected at construction.
    var hasUserChangedWorkingTimeType = false
        private set

    fun recalculateWorkingTimeTypes(workingTimeType: WorkingTimeType) {
        // Sets the selection first, then recomputes the recent list around it.
        workingTimeTypeInternal.value = workingTimeType
        workingTimeTypesInternal.value = calculateRecentWorkingTimeTypes(workingTimeType)
    }

    // Posts NoWorkingTimeTypeAvailable when nothing is recordable, but still returns the service's
    // result for that empty list.
    private fun calculateRecentWorkingTimeTypes(currentType: WorkingTimeType?): List<WorkingTimeType> {
        val recordableWorkingTimeTypes = workingTimeTypeDao.getForWorkingTimeRecording()
        if (recordableWorkingTimeTypes.isEmpty()) {
            // postValue instead of value, because this also runs during construction.
            errorInternal.postValue(Error.ValidationError(WorkingTimeStartError.NoWorkingTimeTypeAvailable(preferences.timrUrl)))
        }

        return recentWorkingTimeTypeService.calculateRecentWorkingTimeTypes(recordableWorkingTimeTypes, currentType)
    }

    fun setSelectedWorkingTimeType(workingTimeType: WorkingTimeType) {
        // Picking a type and then picking the default again resets the flag to false.
        hasUserChangedWorkingTimeType = workingTimeType != defaultWorkingTimeType
        workingTimeTypeInternal.value = workingTimeType
    }

    val editTimeAllowed
        get() = permissionService.workingTimeDateTimeChangeable != DateTimeChangeable.NOT_ALLOWED

    private val errorInternal = MutableLiveData<Error?>()

    val error: LiveData<Error?> = errorInternal

    val nextUserFragmentEnum
        get() = AppIntentHelper.getNextUserFragmentEnum(permissionService, workingTimeService, projectTimeService)

    sealed class Error {
        data object NoRunningRecord : Error()
        data class ValidationError(val error: WorkingTimeStartError) : Error()
    }

    // True when the recent list is as long as the full recordable list, meaning every type already
    // shows. The DAO is queried again on each emission.
    val moreWorkingTimeTypesButtonInvisible
        get() = workingTimeTypesInternal.map { it != null && it.size == workingTimeTypeDao.getForWorkingTimeRecording().size }

    // LOCATION

    private val location = MutableLiveData<Location?>(null)

    // Written from the lookup coroutine and read in startWorkingTime; it stays null until the
    // newest lookup finishes.
    @Volatile
    private var address: String? = null

    // Increases with each updateLocation call, so a lookup can tell whether a newer one has
    // started since it began.
    private var addressRequest = 0

    val locationRequirement = preferences.locationRequirementWorkingTime

    // Counts as fulfilled when accuracyIsValid reports no problem, that is, when it returns null.
    val locationRequirementFulfilled = location.map { locationRequirement.accuracyIsValid(it) == null }

    // null when no working time type is available
    private var defaultWorkingTimeType = calculateRecentWorkingTimeTypes(null).firstOrNull()

    // Initializers run in declaration order, so this block and the defaultWorkingTimeType
    // initializer run after errorInternal exists, which they need to post the no-type error. With
    // no recordable types, that error is posted twice during construction.
    init {
        val workingTimeTypes = calculateRecentWorkingTimeTypes(null)
        workingTimeTypesInternal.value = workingTimeTypes
        if (workingTimeTypes.isNotEmpty()) {
            workingTimeTypeInternal.value = workingTimeTypes[0]
        }
    }

    // Returns true and clears error on success. On failure it returns false and publishes the
    // validation error. The custom field map is copied into a mutable map for the service.
    fun startWorkingTime(startTime: Calendar, isTimePickerSet: Boolean, notes: String?, customFields: Map<Int, String>, customFieldDefinitions: List<CustomFieldDefinition>, timeValidationState: TimeValidationState): Boolean {
        return when (
            val res =
                workingTimeService.startWorkingTime(workingTimeType.value, startTime, isTimePickerSet, notes, location.value, address, customFieldDefinitions, customFields.toMutableMap(), timeValidationState)
        ) {
            is RecordResult.Error -> {
                errorInternal.value = Error.ValidationError(res.error)
                false
            }
            is RecordResult.Success -> {
                errorInternal.value = null
                true
            }
        }
    }

    fun getRecentNotes(workingTimeType: WorkingTimeType): RecentNotes {
        return workingTimeService.getRecentNotes(workingTimeType.workingTimeTypeId)
    }

    // Clears the address and takes a new request number under the lock, then looks up the address
    // off the main thread. If request 1 finishes after request 2 has started, addressRequest is
    // already 2, so the result of request 1 is dropped.
    fun updateLocation(location: Location) {
        this.location.postValue(location)
        val request = synchronized(this) {
            address = null
            ++addressRequest
        }
        viewModelScope.launch(Dispatchers.Default) {
            val result = addressService.getAddress(location)
            synchronized(this@WorkingTimeStartViewModel) {
                if (request == addressRequest) address = result
            }
        }
    }

    fun checkRunningRecording() {
        // When the DAO reports a running working time, it posts Error.NoRunningRecord and records
        // the "started" analytics event.
        workingTimeDao.runningWorkingTime?.let {
            errorInternal.postValue(Error.NoRunningRecord)
            logger.debug("another recording has been started: $it")
            analyticsService.recordUpdatedInBackground("started")
        }
    }

    // Pairs the service's initial custom field values with their definitions, in that order.
    fun generateCustomFieldsInitialState(): Pair<List<CustomField>, List<CustomFieldDefinition>> {
        val customFieldsInitial = workingTimeService.generateCustomFields()
        val customFieldDefinitions = workingTimeService.getCustomFieldDefinitions()

        return customFieldsInitial to customFieldDefinitions
    }
}
