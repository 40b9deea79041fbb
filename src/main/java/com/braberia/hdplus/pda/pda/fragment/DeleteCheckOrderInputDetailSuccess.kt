/*
 * After an input detail is deleted, reloads the fragment's detail data. The response body is
 * ignored.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity

internal class DeleteCheckOrderInputDetailSuccess(private val fragment: MultiFirstCheckFragment) :
    Function1<NewBaseEntity<List<String>>?, Unit> {
    override fun invoke(it: NewBaseEntity<List<String>>?) {
        fragment.refreshDetail()
    }
}
