/*
 * Starts a receiver suspend lambda right away, resuming it through its context's interceptor, with
 * completion receiving the final result.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

fun (suspend Any?.() -> Any?).startCoroutine(receiver: Any?, completion: Continuation<Any?>) {
    this.createCoroutineUnintercepted(receiver, completion).intercepted().resumeWith(Result.success(Unit))
}
