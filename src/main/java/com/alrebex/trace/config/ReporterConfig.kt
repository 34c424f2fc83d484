package com.alrebex.trace.config

import com.alrebex.trace.collector.Collector
import com.alrebex.trace.plugins.DefaultCollectorLoader
import com.alrebex.trace.plugins.DefaultSchedulerLoader
import com.alrebex.trace.plugins.DefaultSenderLoader
import com.alrebex.trace.plugins.DefaultStartupLoader
import com.alrebex.trace.plugins.PluginLoader
import com.alrebex.trace.scheduler.SenderScheduler
import com.alrebex.trace.sender.ReportSender
import com.alrebex.trace.startup.StartupProcessor
import java.io.Serializable

/**
 * Configuration of the crash reporter.
 */
class ReporterConfig(
    /** 是否开启 */
    open var enable: Boolean = true,
    /**
     * 默认提供的信息收集器
     */
    open val collectors: MutableList<Collector> = ArrayList(),
    /**
     * 自定义插件收集器
     */
    open val collectorPluginLoader: PluginLoader<Collector> = DefaultCollectorLoader(),
    /**
     * 上传调度器
     */
    open val senderSchedulers: MutableList<SenderScheduler> = ArrayList(),
    /**
     * 自定义上传调度器加载器
     */
    open val senderSchedulerLoader: PluginLoader<SenderScheduler> = DefaultSchedulerLoader(),
    /**
     * 上传信息类，此处为 ReportSender 的子类完整名称
     */
    open val reportSenders: MutableList<String> = ArrayList(),
    /**
     * 自定义上传加载器
     */
    open val reportSenderPluginLoader: PluginLoader<ReportSender> = DefaultSenderLoader(),
    /**
     * 自定义初始化加载器
     */
    open val startupProcessorPluginLoader: PluginLoader<StartupProcessor> = DefaultStartupLoader()
) : Serializable
