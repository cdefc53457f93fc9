/*
 * Wraps one process-wide thread pool, created on first use of instance, with 3 core threads, at
 * most max(3, CPU count) threads and a 20-task queue. Tasks the pool rejects are silently dropped:
 * with 8 CPUs, 3 running, 20 queued and 5 extra threads hold 28 tasks, so a 29th is lost.
 */
package com.dalribex.mebikeapp.util

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThreadPoolExecutorUtils {
    private val executor: ThreadPoolExecutor

    init {
        val nCPU = Runtime.getRuntime().availableProcessors()
        executor = ThreadPoolExecutor(3, maxOf(3, nCPU),
                5000, TimeUnit.MILLISECONDS,
                ArrayBlockingQueue(20))
    }

    private object Holder {
        val INSTANCE = ThreadPoolExecutorUtils()
    }

    companion object {
        val instance: ThreadPoolExecutorUtils by lazy { Holder.INSTANCE }
    }

    fun execute(runnable: Runnable) {
        try {
            executor?.let {
                it.execute(runnable)
            }
        } catch (e: Throwable) {
            // failures while submitting are ignored
        }

    }
}
