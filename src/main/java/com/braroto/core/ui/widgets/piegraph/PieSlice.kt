/*
 * Holds the mutable drawing data of one pie graph slice: outline path, hit region, label, value,
 * color and icon.
 */
package com.braroto.core.ui.widgets.piegraph

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Path
import android.graphics.Region

class PieSlice {
    var region: Region? = null
    var path: Path? = null
    var title: String? = null
    var value = 0f
    var color = Color.BLACK
    var icon: Bitmap? = null
}
