/*
 * One destination for a finished report; CrashReporter calls it directly or through a scheduler.
 */
package com.alrebex.trace.sender

import android.content.Context
import com.alrebex.trace.data.ReportData

/**
 * Sends a crash report somewhere.
 */
interface ReportSender {
    fun send(context: Context, report: ReportData)
}
