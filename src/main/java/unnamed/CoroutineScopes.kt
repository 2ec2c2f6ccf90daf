/*
 * Helpers for building and launching coroutines. createScope pairs the given context with a
 * SupervisorJob, so one child's failure does not cancel its siblings. The two launch extensions
 * forward to kotlinx launch, which is imported as launchIn so these overloads do not resolve to
 * themselves.
 */
@file:JvmName("CoroutineScopesKt")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch as launchIn

/** A scope of its own on the given dispatcher; a failing child does not cancel the others. */
fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(SupervisorJob() + context)

/**
 * Passes context, start and block straight to kotlinx launch, keeping its defaults.
 */
fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = launchIn(context, start, block)

/**
 * Wraps the owner's coroutineContext in a fresh CoroutineScope, which adds a new Job if that
 * context has none, then launches with the default start.
 */
fun CoroutineScopeOwner.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
): Job = CoroutineScope(coroutineContext).launchIn(context, block = block)
