// Stand-in for AndroidAutoSize's AutoSizeCompat. The library rescales the display density to a
// design width; that only changes how the renderer sizes things, so this stand-in leaves the
// Resources unchanged (a no-op).
package me.jessyan.autosize

import android.content.res.Resources

object AutoSizeCompat {
    @JvmStatic
    fun autoConvertDensityOfGlobal(resources: Resources) {}
}
