/*
 * Handles a save response that reports failure by hiding the fragment's loading indicator and
 * toasting the entity's message, passing null when the entity is null.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil

internal class SaveCheckOrderFailureHandler(
    private val fragment: SecondCheckFragment
) : (NewBaseEntity<Boolean>?) -> Unit {
    override fun invoke(entity: NewBaseEntity<Boolean>?) {
        fragment.hideLoading()
        AppUtil.showToast(entity?.message)
    }
}
