/*
 * Turns the whole report into JSON text and passes it to reportError in one call.
 */
package com.alrebex.trace.sender

import android.content.Context
import com.appsflyer.draneRix_2
import com.alrebex.trace.data.ReportData

/**
 * Sends a crash report as an error to the analytics SDK.
 */
class ErrorLogSender : ReportSender {
    override fun send(context: Context, report: ReportData) {
        draneRix_2.reportError(report.toJson().toString())
    }
}
