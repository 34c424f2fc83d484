/*
 * Holds the adapter version string as a compile-time constant.
 */
package com.alrebex.max

object MaxConst {
    const val ADAPTER_VERSION = "2"
}
