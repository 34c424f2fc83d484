/*
 * Keeps the context and config in a singleton object. init must run before handle, because handle
 * reads both lateinit fields and would throw if they were unset. When enable is false, init stores
 * both and returns, so no handler is installed. The plugins are loaded again from the config's
 * loaders on every call and are never cached.
 */
package com.alrebex.trace

import android.content.Context
import com.alrebex.trace.builder.ReportBuilder
import com.alrebex.trace.collector.CollectorHook
import com.alrebex.trace.config.ReporterConfig
import com.alrebex.trace.data.ReportData

/**
 * The crash reporter: once started, an uncaught throwable is collected into a report by the
 * configured collectors and handed to the configured senders (through the schedulers, if any),
 * before the previous handler runs.
 */
object CrashReporter {
    private lateinit var context: Context
    private lateinit var config: ReporterConfig

    fun init(context: Context, config: ReporterConfig) {
        this.context = context
        this.config = config
        if (!config.enable) {
            return
        }
        // Startup processors run first; after them, only the collectors that also implement
        // CollectorHook get the start signal.
        config.startupProcessorPluginLoader.load(config).forEach { it.processReports(context, config) }
        config.collectorPluginLoader.load(config).filterIsInstance<CollectorHook>()
            .forEach { it.initCalendar(context, config) }
        // The earlier handler is kept and called after the report is built, so whatever crash
        // handling it does still follows.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            handle(ReportBuilder(thread.name, throwable))
            previous?.uncaughtException(thread, throwable)
        }
    }

    fun handle(reportBuilder: ReportBuilder): ReportData {
        val report = ReportData()
        config.collectorPluginLoader.load(config).forEach { it.collect(context, config, reportBuilder, report) }
        val senders = config.reportSenderPluginLoader.load(config)
        val schedulers = config.senderSchedulerLoader.load(config)
        // With no schedulers, every sender is called at once on the crashing thread; otherwise
        // each scheduler receives the full list of senders.
        if (schedulers.isEmpty()) {
            senders.forEach { it.send(context, report) }
        } else {
            schedulers.forEach { it.schedule(context, report, senders) }
        }
        return report
    }
}
