package com.alrebex.trace.builder

/**
 * What a report is about: a message and the throwable that was caught.
 */
class ReportBuilder(val message: String? = null, val throwable: Throwable? = null)
