/*
 * Receives the report together with every sender, so the scheduler alone decides when each sender
 * runs.
 */
package com.alrebex.trace.scheduler

import android.content.Context
import com.alrebex.trace.data.ReportData
import com.alrebex.trace.sender.ReportSender

/**
 * Decides when a crash report goes to the senders.
 */
interface SenderScheduler {
    fun schedule(context: Context, report: ReportData, senders: List<ReportSender>)
}
