/*
 * Declares the Retrofit endpoints the terminal uses for working times, project times, date spans,
 * working time requests, tasks, drive logs and reports. Every method is a POST to a path relative
 * to the Retrofit base URL and takes a Continuation, so it suspends and must be called from a
 * coroutine. Where there is a @Body parameter, Retrofit's configured converter serializes it as
 * the request body. Responses arrive as a Result of a model, list or Optional, as a Result of a
 * raw ResponseBody for reports and the timesheet preview, or as EmptyResult where no payload is
 * expected.
 */
package com.fenverex.timr.api;

import kotlin.coroutines.Continuation;

import com.fenverex.timr.api.model.AccountInfo;
import com.fenverex.timr.api.model.AddTaskRequest;
import com.fenverex.timr.api.model.CalculateVacationRequest;
import com.fenverex.timr.api.model.CalculateVacationResponse;
import com.fenverex.timr.api.model.CreateWorkingTimeDateSpan;
import com.fenverex.timr.api.model.CreateWorkingTimeRequest;
import com.fenverex.timr.api.model.DeleteRecordRequest;
import com.fenverex.timr.api.model.DeleteWorkingTimeDateSpanParams;
import com.fenverex.timr.api.model.DeleteWorkingTimeRequestParams;
import com.fenverex.timr.api.model.DriveLog;
import com.fenverex.timr.api.model.DriveLogCriteria;
import com.fenverex.timr.api.model.GetTimesheetPreviewRequest;
import com.fenverex.timr.api.model.ProjectTime;
import com.fenverex.timr.api.model.ProjectTimeCriteria;
import com.fenverex.timr.api.model.ProjectTimeReportCriteria;
import com.fenverex.timr.api.model.RecordingValidationResult;
import com.fenverex.timr.api.model.RefreshStatus;
import com.fenverex.timr.api.model.SetRecordingValidationStatusRequest;
import com.fenverex.timr.api.model.SetWorkingTimeRequestStatus;
import com.fenverex.timr.api.model.StatsRequest;
import com.fenverex.timr.api.model.Task;
import com.fenverex.timr.api.model.TaskBudget;
import com.fenverex.timr.api.model.TaskBudgetRequest;
import com.fenverex.timr.api.model.TimeAccountStatus;
import com.fenverex.timr.api.model.ValidateRecordingsForReportsRequest;
import com.fenverex.timr.api.model.ValidateRecordingsRequest;
import com.fenverex.timr.api.model.WorkingTime;
import com.fenverex.timr.api.model.WorkingTimeCriteria;
import com.fenverex.timr.api.model.WorkingTimeDateSpan;
import com.fenverex.timr.api.model.WorkingTimeReportCriteria;
import com.fenverex.timr.api.model.WorkingTimeRequest;
import com.fenverex.timr.api.model.WorkingTimeRequestsCriteria;

import java.util.List;
import java.util.Optional;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.ResponseBody;

/**
 * Retrofit interface of the offline timr API
 */
public interface TimrOfflineAPI {

    /**
     * Neither refresh call sends a body; both resolve to a RefreshStatus, so only the path tells
     * the server which kind of refresh to run.
     */
    @POST("api/refresh")
    Object refresh(Continuation<? super Result<RefreshStatus>> continuation);

    @POST("api/fullRefresh")
    Object fullRefresh(Continuation<? super Result<RefreshStatus>> continuation);

    /**
     * Also a POST without a body, like the refresh calls, so reads and writes in this interface
     * are not told apart by HTTP method.
     */
    @POST("api/getAccountInfo")
    Object getAccountInfo(Continuation<? super Result<AccountInfo>> continuation);

    /**
     * Returns a list in Result; all filtering travels inside the criteria body, since no query
     * parameters are declared.
     */
    @POST("api/filterWorkingTimes")
    Object filterWorkingTimes(@Body WorkingTimeCriteria workingTimeCriteria,
                              Continuation<? super Result<List<WorkingTime>>> continuation);

    /**
     * Report calls return ResponseBody, so the bytes skip the converter and the caller must read
     * and close the body itself.
     */
    @POST("api/createWorkingTimeReport")
    Object createWorkingTimeReport(@Body WorkingTimeReportCriteria workingTimeReportCriteria,
                                   Continuation<? super Result<ResponseBody>> continuation);

    @POST("api/createProjectTimeReport")
    Object createProjectTimeReport(@Body ProjectTimeReportCriteria projectTimeReportCriteria,
                                   Continuation<? super Result<ResponseBody>> continuation);

    /**
     * Same raw ResponseBody handling as the two report calls above.
     */
    @POST("api/timesheet/preview")
    Object getTimesheetPreview(@Body GetTimesheetPreviewRequest getTimesheetPreviewRequest,
                               Continuation<? super Result<ResponseBody>> continuation);

    /**
     * The Result holds an Optional, so a successful call can still carry no date span; check
     * isPresent before using it.
     */
    @POST("api/updateWorkingTimeDateSpan")
    Object updateWorkingTimeDateSpan(@Body WorkingTimeDateSpan workingTimeDateSpan,
                                     Continuation<? super Result<Optional<WorkingTimeDateSpan>>> continuation);

    /**
     * Create and synchronize wrap the returned WorkingTime in Optional, while updateWorkingTime
     * below returns it directly, so an empty Optional here is still a success.
     */
    @POST("api/createWorkingTime")
    Object createWorkingTime(@Body WorkingTime workingTime,
                             Continuation<? super Result<Optional<WorkingTime>>> continuation);

    @POST("api/synchronizeWorkingTime")
    Object synchronizeWorkingTime(@Body WorkingTime workingTime,
                                  Continuation<? super Result<Optional<WorkingTime>>> continuation);

    /**
     * Shares DeleteRecordRequest with deleteProjectTime and resolves to EmptyResult, so success
     * carries no data.
     */
    @POST("api/deleteWorkingTime")
    Object deleteWorkingTime(@Body DeleteRecordRequest deleteRecord,
                             Continuation<? super EmptyResult> continuation);

    @POST("api/updateWorkingTime")
    Object updateWorkingTime(@Body WorkingTime workingTime,
                             Continuation<? super Result<WorkingTime>> continuation);

    /**
     * Returns a single RecordingValidationResult, whereas validateRecordings and
     * validateWorkingTimesForReports return a list of them.
     */
    @POST("api/setRecordingValidationStatus")
    Object setRecordingValidationStatus(@Body SetRecordingValidationStatusRequest setRecordingValidationStatusRequest,
                                        Continuation<? super Result<RecordingValidationResult>> continuation);


    @POST("api/calculateVacation")
    Object calculateVacation(@Body CalculateVacationRequest calculateVacationRequest,
                             Continuation<? super Result<CalculateVacationResponse>> continuation);

    @POST("api/validateRecordings")
    Object validateRecordings(@Body ValidateRecordingsRequest validateRecordingsRequest,
                              Continuation<? super Result<List<RecordingValidationResult>>> continuation);

    @POST("api/deleteWorkingTimeDateSpan")
    Object deleteWorkingTimeDateSpan(@Body DeleteWorkingTimeDateSpanParams deleteWorkingTimeDateSpanParams,
                                     Continuation<? super EmptyResult> continuation);

    /**
     * Unlike updateWorkingTimeDateSpan, creation returns the date span without an Optional around
     * it.
     */
    @POST("api/createWorkingTimeDateSpan")
    Object createWorkingTimeDateSpan(@Body CreateWorkingTimeDateSpan createWorkingTimeDateSpan,
                                     Continuation<? super Result<WorkingTimeDateSpan>> continuation);

    @POST("api/getTimeAccountStatus")
    Object getTimeAccountStatus(@Body StatsRequest statsRequest,
                                Continuation<? super Result<TimeAccountStatus>> continuation);

    /**
     * The method name differs from the path: getTaskBudgetStatus posts to api/getTaskBudgetInfo,
     * so search by path when tracing a server call back to this method.
     */
    @POST("api/getTaskBudgetInfo")
    Object getTaskBudgetStatus(@Body TaskBudgetRequest taskBudgetRequest,
                               Continuation<? super Result<TaskBudget>> continuation);

    /**
     * Creation takes a CreateWorkingTimeRequest, while the update below posts a full
     * WorkingTimeRequest; both return a WorkingTimeRequest in Result.
     */
    @POST("api/createWorkingTimeRequest")
    Object createWorkingTimeRequest(@Body CreateWorkingTimeRequest createWorkingTimeRequest,
                                    Continuation<? super Result<WorkingTimeRequest>> continuation);

    @POST("api/updateWorkingTimeRequest")
    Object updateWorkingTimeRequest(@Body WorkingTimeRequest workingTimeRequest,
                                    Continuation<? super Result<WorkingTimeRequest>> continuation);

    /**
     * Status changes and deletions of working time requests both resolve to EmptyResult.
     */
    @POST("api/setWorkingTimeRequestStatus")
    Object setWorkingTimeRequestStatus(@Body SetWorkingTimeRequestStatus setWorkingTimeRequestStatus,
                                       Continuation<? super EmptyResult> continuation);

    @POST("api/deleteWorkingTimeRequest")
    Object deleteWorkingTimeRequest(@Body DeleteWorkingTimeRequestParams deleteWorkingTimeRequestParams,
                                    Continuation<? super EmptyResult> continuation);

    @POST("api/getWorkingTimeRequests")
    Object getWorkingTimeRequests(@Body WorkingTimeRequestsCriteria workingTimeRequestsCriteria,
                                  Continuation<? super Result<List<WorkingTimeRequest>>> continuation);

    /**
     * Takes ValidateRecordingsForReportsRequest rather than ValidateRecordingsRequest, yet returns
     * the same list of RecordingValidationResult as validateRecordings.
     */
    @POST("api/validateWorkingTimesForReports")
    Object validateWorkingTimesForReports(@Body ValidateRecordingsForReportsRequest validateRecordingsForReportsRequest,
                                          Continuation<? super Result<List<RecordingValidationResult>>> continuation);

    @POST("api/filterProjectTimes")
    Object filterProjectTimes(@Body ProjectTimeCriteria projectTimeCriteria,
                              Continuation<? super Result<List<ProjectTime>>> continuation);

    /**
     * Project times follow the working time calls: create and synchronize yield an Optional,
     * update yields the ProjectTime directly, and delete yields EmptyResult.
     */
    @POST("api/createProjectTime")
    Object createProjectTime(@Body ProjectTime projectTime,
                             Continuation<? super Result<Optional<ProjectTime>>> continuation);

    @POST("api/updateProjectTime")
    Object updateProjectTime(@Body ProjectTime projectTime,
                             Continuation<? super Result<ProjectTime>> continuation);

    @POST("api/synchronizeProjectTime")
    Object synchronizeProjectTime(@Body ProjectTime projectTime,
                             Continuation<? super Result<Optional<ProjectTime>>> continuation);

    @POST("api/deleteProjectTime")
    Object deleteProjectTime(@Body DeleteRecordRequest deleteProjectTimeRequest,
                                  Continuation<? super EmptyResult> continuation);

    /**
     * Returns a single Task in Result rather than an Optional.
     */
    @POST("api/addTask")
    Object addTask(@Body AddTaskRequest addTaskRequest,
                  Continuation<? super Result<Task>> continuation);

    /**
     * Follows the other filter calls: the criteria go in the body and a list comes back.
     */
    @POST("api/filterDriveLogs")
    Object filterDriveLogs(@Body DriveLogCriteria driveLogCriteria,
                                Continuation<? super Result<List<DriveLog>>> continuation);

}
