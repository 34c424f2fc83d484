package com.alrebex.trace.config

import com.alrebex.trace.collector.Collector
import com.alrebex.trace.scheduler.SenderScheduler
import com.alrebex.trace.sender.ReportSender

/**
 * A builder for [ReporterConfig].
 */
class ReporterConfigBuilder {

    /**
     * The wrapped config.
     */
    val config: ReporterConfig = ReporterConfig()

    /**
     * Adds a collector unless it is already present.
     *
     * @param collect Supplies the collector to add.
     * @return This instance for chaining.
     */
    fun addCollector(collect: () -> Collector): ReporterConfigBuilder {
        // The supplier runs on every call; if an equal collector is already present, the new
        // instance is discarded.
        val collector = collect()
        if (!config.collectors.contains(collector)) {
            config.collectors.add(collector)
        }
        return this
    }

    fun <T : ReportSender> addReportSender(reportSenderFactoryClazz: () -> Class<T>): ReporterConfigBuilder {
        val factoryClz = reportSenderFactoryClazz()
        // Senders are kept by fully qualified class name, so adding the same class twice stores it
        // only once.
        if (!config.reportSenders.contains(factoryClz.name)) {
            config.reportSenders.add(factoryClz.name)
        }
        return this
    }

    fun addSenderScheduler(senderScheduler: () -> SenderScheduler): ReporterConfigBuilder {
        val scheduler = senderScheduler()
        if (!config.senderSchedulers.contains(scheduler)) {
            config.senderSchedulers.add(scheduler)
        }
        return this
    }

    /**
     * @param enable Whether reporting is enabled. (default = `true`)
     * @return This instance for chaining.
     */
    fun setEnable(enable: Boolean = true): ReporterConfigBuilder {
        with(config) {
            this.enable = enable
        }
        return this
    }

}
