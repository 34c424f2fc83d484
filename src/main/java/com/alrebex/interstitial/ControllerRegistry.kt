/*
 * Keeps a process-wide map from unit id to UnitController, where registering an id again replaces
 * its controller and unknown ids look up as null.
 */
package com.alrebex.interstitial

import java.util.HashMap

object ControllerRegistry {
    private val controllers = HashMap<String,UnitController>()
    fun register(unitId: String, controller: UnitController) {
        controllers[unitId] = controller
    }
    fun unregister(unitId: String) {
        controllers.remove(unitId)
    }

    fun getController(unitId: String): UnitController? {
        return controllers[unitId]
    }


}
