/*
 * The one operation every collector offers: write its values for a single crash into the target
 * ReportData.
 */
package com.alrebex.trace.collector

import android.content.Context
import com.alrebex.trace.builder.ReportBuilder
import com.alrebex.trace.config.ReporterConfig
import com.alrebex.trace.data.ReportData

/**
 * Fills its fields of a crash report.
 */
interface Collector {
    fun collect(context: Context, config: ReporterConfig, reportBuilder: ReportBuilder, target: ReportData)
}
