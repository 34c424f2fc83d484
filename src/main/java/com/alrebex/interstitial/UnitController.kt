package com.alrebex.interstitial

/**
 * The controller of one interstitial unit, as [ControllerRegistry] keeps it.
 */
interface UnitController
