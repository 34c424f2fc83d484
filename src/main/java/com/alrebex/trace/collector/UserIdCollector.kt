/*
 * Fills USER_ID from IdentityUtils, using the primary id when it has content and the fallback id
 * otherwise.
 */
package com.alrebex.trace.collector

import android.content.Context
import android.text.TextUtils
import com.alrebex.rcommonlib.utils.IdentityUtils
import com.alrebex.trace.ReportField
import com.alrebex.trace.builder.ReportBuilder
import com.alrebex.trace.config.ReporterConfig
import com.alrebex.trace.data.ReportData

/**
 * An [com.alrebex.trace.collector.Collector] for [com.alrebex.trace.ReportField.USER_ID].
 */
class UserIdCollector : BaseCollector(ReportField.USER_ID) {

    override fun fillReport(
        reportField: ReportField,
        context: Context,
        config: ReporterConfig,
        reportBuilder: ReportBuilder,
        target: ReportData
    ) {
        when (reportField) {
            // TextUtils.isEmpty treats null as empty, so a null primary id also picks the
            // fallback; getPrimaryId is called a second time to get the value it just checked.
            ReportField.USER_ID -> {
                // Prefer the primary id, fall back when it is empty
                target[ReportField.USER_ID] =
                    if (!TextUtils.isEmpty(IdentityUtils.getPrimaryId(context))) IdentityUtils.getPrimaryId(context)
                    else IdentityUtils.getFallbackId(context)
            }
            else -> throw IllegalArgumentException()
        }
    }
}
