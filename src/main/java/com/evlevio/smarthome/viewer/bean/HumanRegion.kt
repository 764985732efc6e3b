/*
 * Mutable rectangle holding a human region's X, Y, width and height. All four start at zero until
 * set.
 */
package com.evlevio.smarthome.viewer.bean

class HumanRegion {
    var humanRegionX = 0
    var humanRegionY = 0
    var humanRegionW = 0
    var humanRegionH = 0
    override fun toString(): String {
        return "HumanRegion(humanRegionX=$humanRegionX, humanRegionY=$humanRegionY, humanRegionW=$humanRegionW, humanRegionH=$humanRegionH)"
    }


}
