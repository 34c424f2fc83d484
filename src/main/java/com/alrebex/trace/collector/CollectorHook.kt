/*
 * Kept apart from Collector; CrashReporter.init calls initCalendar only on collectors that also
 * implement this.
 */
package com.alrebex.trace.collector

import android.content.Context
import com.alrebex.trace.config.ReporterConfig

/**
 * A collector that needs to know when the reporter starts, that is when the app starts.
 */
interface CollectorHook {
    fun initCalendar(context: Context, config: ReporterConfig)
}
