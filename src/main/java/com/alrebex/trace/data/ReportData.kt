/*
 * Stores string values by field, in insertion order. Setting a field again replaces its value, and
 * toJson keys the object by each field's name.
 */
package com.alrebex.trace.data

import com.alrebex.trace.ReportField
import org.json.JSONObject

/**
 * The values a crash report collected, by field.
 */
class ReportData {
    private val values = LinkedHashMap<ReportField, String>()

    operator fun set(field: ReportField, value: String) {
        values[field] = value
    }

    operator fun get(field: ReportField): String? = values[field]

    fun toJson(): JSONObject = JSONObject(values.mapKeys { it.key.name })
}
