/*
 * Records two timestamps for a report: the moment initCalendar ran, used as the app start, and the
 * moment the crash date is filled in. Only USER_CRASH_DATE drives collection, and filling it
 * writes USER_APP_START_DATE too, so both values come from one call in the same format.
 */
package com.alrebex.trace.collector

import android.content.Context
import com.alrebex.trace.ReportField
import com.alrebex.trace.ReportField.USER_APP_START_DATE
import com.alrebex.trace.ReportField.USER_CRASH_DATE
import com.alrebex.trace.builder.ReportBuilder
import com.alrebex.trace.config.ReporterConfig
import com.alrebex.trace.data.ReportData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/**
 * An [Collector] for [ReportField.USER_APP_START_DATE] & [ReportField.USER_CRASH_DATE].
 */
class UserDateCollector : BaseCollector(USER_APP_START_DATE, USER_CRASH_DATE), CollectorHook {

    /**
     * The pattern gives ISO 8601 with milliseconds and a zone offset, and Locale.ENGLISH keeps the
     * digits the same whatever the device locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH)
    /**
     * Stays null until initCalendar runs; in that case fillReport uses the current time as the
     * start date.
     */
    private var calendar: Calendar? = null

    override fun shouldCollect(
        context: Context,
        config: ReporterConfig,
        collect: ReportField,
        reportBuilder: ReportBuilder
    ): Boolean {
        // USER_APP_START_DATE is left out here because the crash-date branch below fills it.
        return collect === USER_CRASH_DATE
    }

    override fun initCalendar(context: Context, config: ReporterConfig) {
        calendar = GregorianCalendar()
    }

    override fun fillReport(
        reportField: ReportField,
        context: Context,
        config: ReporterConfig,
        reportBuilder: ReportBuilder,
        target: ReportData
    ) {
        when (reportField) {
            USER_CRASH_DATE -> {
                val now: Calendar = GregorianCalendar()
                (calendar ?: GregorianCalendar()).run {
                    target[USER_APP_START_DATE] = this@UserDateCollector.formatDate(this)
                }
                target[reportField] = this.formatDate(now)
            }
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Utility method that formats a date in ISO8601 format.
     */
    private fun formatDate(time: Calendar): String = dateFormat.format(time.timeInMillis)
}
