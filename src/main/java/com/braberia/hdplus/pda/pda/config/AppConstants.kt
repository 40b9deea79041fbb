package com.braberia.hdplus.pda.pda.config

import com.braberia.hdplus.pda.common.util.AppUtil

object AppConstants {
    /**
     * App storage root; read on each use, so it follows the current application.
     */
    val APP_ROOT_PATH: String
        get() = AppUtil.getInnerSDCardPath()

    /**
     * Under APP_ROOT_PATH; ends with "/" so a file name can be appended.
     */
    const val DOWNLOAD_DIR = "/download/"
}
