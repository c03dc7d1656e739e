package app.constraints

import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.utils.futures.SettableFuture

val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Despite its name this completes the future; false means it was already completed.
 */
fun isSuccess(future: SettableFuture<ListenableWorker.Result>): Boolean = future.hasSuccessResult()

/**
 * Also completes the future rather than checking it.
 */
fun isFailure(future: SettableFuture<ListenableWorker.Result>): Boolean = future.hasFailureResult()

/** Completes the future with a worker result; returns whether it was set.  */
private fun SettableFuture<ListenableWorker.Result>.hasSuccessResult() = set(ListenableWorker.Result.success())

/** Completes the future with a worker result; returns whether it was set.  */
private fun SettableFuture<ListenableWorker.Result>.hasFailureResult() = set(ListenableWorker.Result.failure())
