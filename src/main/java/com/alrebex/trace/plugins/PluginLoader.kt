/*
 * One loader interface for each kind of plugin; the reporter asks the loader again every time it
 * needs those plugins.
 */
package com.alrebex.trace.plugins

import com.alrebex.trace.collector.Collector
import com.alrebex.trace.config.ReporterConfig
import com.alrebex.trace.scheduler.SenderScheduler
import com.alrebex.trace.sender.ReportSender
import com.alrebex.trace.startup.StartupProcessor
import java.io.Serializable

/**
 * Loads the reporter's parts of one kind for a config.
 */
interface PluginLoader<T> : Serializable {
    fun load(config: ReporterConfig): List<T>
}

/** The collectors the config names. */
class DefaultCollectorLoader : PluginLoader<Collector> {
    override fun load(config: ReporterConfig): List<Collector> = config.collectors
}

/** The schedulers the config names. */
class DefaultSchedulerLoader : PluginLoader<SenderScheduler> {
    override fun load(config: ReporterConfig): List<SenderScheduler> = config.senderSchedulers
}

/** The senders the config names, each made from its class name. */
class DefaultSenderLoader : PluginLoader<ReportSender> {
    /**
     * Each name must be a class that implements ReportSender and has a no-argument constructor. A
     * missing class or a wrong type throws, and a fresh instance is made on every load.
     */
    override fun load(config: ReporterConfig): List<ReportSender> =
        config.reportSenders.map { Class.forName(it).getDeclaredConstructor().newInstance() as ReportSender }
}

/** No startup work unless a loader of its own gives some. */
class DefaultStartupLoader : PluginLoader<StartupProcessor> {
    /**
     * Always returns an empty list, so with this loader init runs no startup processors.
     */
    override fun load(config: ReporterConfig): List<StartupProcessor> = emptyList()
}
