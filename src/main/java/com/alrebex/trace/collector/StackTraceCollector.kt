package com.alrebex.trace.collector

import android.content.Context
import android.text.TextUtils
import com.alrebex.trace.ReportField
import com.alrebex.trace.builder.ReportBuilder
import com.alrebex.trace.config.ReporterConfig
import com.alrebex.trace.data.ReportData
import java.io.PrintWriter
import java.io.StringWriter

/**
 * An [Collector] for [ReportField.STACK_TRACE] & [ReportField.STACK_TRACE_HASH].
 */
class StackTraceCollector : BaseCollector(ReportField.STACK_TRACE, ReportField.STACK_TRACE_HASH) {

    override fun fillReport(
        reportField: ReportField,
        context: Context,
        config: ReporterConfig,
        reportBuilder: ReportBuilder,
        target: ReportData
    ) {
        // Only the two fields given to the base constructor are expected here; any other field is
        // rejected with IllegalArgumentException.
        when (reportField) {
            ReportField.STACK_TRACE -> {
                target[ReportField.STACK_TRACE] = formatTrace(reportBuilder.message, reportBuilder.throwable)
            }
            ReportField.STACK_TRACE_HASH -> {
                target[ReportField.STACK_TRACE_HASH] = computeStackHash(reportBuilder.throwable)
            }
            else -> throw IllegalArgumentException()
        }
    }

    private fun formatTrace(msg: String?, throwable: Throwable?): String {
        val result = StringWriter()
        // A non-empty message goes on its own line before the trace; with both null the result is
        // an empty string.
        return PrintWriter(result).use { printWriter ->
            msg?.let { if (!TextUtils.isEmpty(msg)) printWriter.println(msg) }
            throwable?.printStackTrace(printWriter)
            result.toString()
        }
    }

    /**
     * Computes a hash for the stack frames in the stack trace, including all causes.
     * Only class and method names are used, so line numbers do not affect the hash.
     *
     * @param throwable The throwable for which the hash is computed.
     * @return The computed hash.
     */
    private fun computeStackHash(throwable: Throwable?): String {
        // Frames of the throwable and then of each cause are joined in order; a null throwable
        // hashes the empty string, giving "0".
        val frames = StringBuilder()
        var t: Throwable? = throwable
        while (t != null) {
            for (frame in t.stackTrace) {
                frames.append(frame.className).append(frame.methodName)
            }
            t = t.cause
        }
        // Hex of a signed Int has no leading zeros, e.g. -1 gives "ffffffff".
        return Integer.toHexString(frames.toString().hashCode())
    }
}
