/*
 * Names each value a report can hold; ReportData is keyed by these names.
 */
package com.alrebex.trace

/**
 * The fields of a crash report.
 */
enum class ReportField {
    STACK_TRACE,
    STACK_TRACE_HASH,
    USER_APP_START_DATE,
    USER_CRASH_DATE,
    USER_ID
}
