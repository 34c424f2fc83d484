/*
 * Runs from CrashReporter.init, before the collector hooks and before the crash handler is
 * installed.
 */
package com.alrebex.trace.startup

import android.content.Context
import com.alrebex.trace.config.ReporterConfig

/**
 * Work the reporter does when it starts.
 */
interface StartupProcessor {
    fun processReports(context: Context, config: ReporterConfig)
}
