@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.*
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Runs [block] in the current thread within the context of [completion]
 * and resumes [completion] with its result unless it suspended.
 */
fun <T> runUndispatched(block: suspend (Any?) -> T, receiver: Any?, completion: Continuation<T>) {
    // The probed continuation is the one resumed below, so debug probes can track this coroutine;
    // resuming the raw completion would bypass them.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context: CoroutineContext = completion.context
        // Thread-local context elements of the completion stay installed only while the block runs
        // synchronously; the finally restores them even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (block as Function2<Any?, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw from the block goes to the completion instead of the caller, the
        // same as a failure after suspension.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // When the block suspended, it resumes the completion itself later, so resuming here as well
    // would resume it twice.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs [block] undispatched in [coroutine] and returns its result,
 * or [COROUTINE_SUSPENDED] if it has not completed yet.
 */
fun <T> runBlockingInScope(coroutine: ScopeCoroutine<T>, receiver: Any?, block: suspend (Any?) -> T): Any? {
    var result: Any?
    try {
        @Suppress("UNCHECKED_CAST")
        result = (block as Function2<Any?, Continuation<T>, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // A synchronous failure is wrapped so makeCompletingOnce records it as an exceptional
        // completion rather than a value.
        result = CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // The block finished but children are still running, so the final state arrives later through
    // resumption.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        // the coroutine had failed
        throw state.cause
    }
    @Suppress("UNCHECKED_CAST")
    return state.unboxState()
}

/**
 * Like [runBlockingInScope], but a [TimeoutCancellationException] raised for [coroutine] itself
 * is not rethrown; the result of [block] is returned instead.
 */
fun <T> runTimeoutSafe(coroutine: ScopeCoroutine<T>, receiver: Any?, block: suspend (Any?) -> T): Any? {
    var result: Any?
    try {
        @Suppress("UNCHECKED_CAST")
        result = (block as Function2<Any?, Continuation<T>, Any?>).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        result = CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        // the coroutine had failed
        val cause = state.cause
        // Only a timeout raised for this very coroutine is absorbed; a timeout from any other
        // coroutine still propagates.
        if (cause is TimeoutCancellationException && cause.coroutine === coroutine) {
            // timed out by this coroutine: only a failure of the block itself is rethrown
            if (result is CompletedExceptionally) {
                throw result.cause
            }
            // This is the block's own result, not the coroutine's final state.
            return result
        } else {
            throw cause
        }
    }
    return state.unboxState()
}
