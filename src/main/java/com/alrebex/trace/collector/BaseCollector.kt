/*
 * Base for collectors that own a fixed set of fields. collect walks the fields in the order given
 * to the constructor and asks shouldCollect before calling fillReport for each one. shouldCollect
 * accepts every field by default, so a subclass overrides it only when a field depends on the
 * context, the config or the throwable.
 */
package com.alrebex.trace.collector

import android.content.Context
import com.alrebex.trace.ReportField
import com.alrebex.trace.builder.ReportBuilder
import com.alrebex.trace.config.ReporterConfig
import com.alrebex.trace.data.ReportData

/**
 * A collector of the given fields: each field it should collect is filled in turn.
 */
abstract class BaseCollector(private vararg val reportFields: ReportField) : Collector {

    open fun shouldCollect(
        context: Context,
        config: ReporterConfig,
        collect: ReportField,
        reportBuilder: ReportBuilder
    ): Boolean = true

    abstract fun fillReport(
        reportField: ReportField,
        context: Context,
        config: ReporterConfig,
        reportBuilder: ReportBuilder,
        target: ReportData
    )

    override fun collect(context: Context, config: ReporterConfig, reportBuilder: ReportBuilder, target: ReportData) {
        for (field in reportFields) {
            if (shouldCollect(context, config, field, reportBuilder)) {
                fillReport(field, context, config, reportBuilder, target)
            }
        }
    }
}
