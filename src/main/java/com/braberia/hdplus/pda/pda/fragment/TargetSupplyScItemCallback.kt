/*
 * Sets up the callbacks on a supply item request's observer: success passes the data, the fragment
 * and scItemSet to InitBusScItemSetCallback, failure goes to InitBusScItemFailCallback, and a
 * network error shows a toast and hides the fragment's loading view.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseObserver
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.SupplyScItemVO
import java.util.HashSet

class TargetSupplyScItemCallback(
    private val fragment: DistributionByShopDetailListFragment,
    private val scItemSet: HashSet<ScItemVO>
) : (NewBaseObserver<List<SupplyScItemVO>>) -> Unit {
    override fun invoke(p1: NewBaseObserver<List<SupplyScItemVO>>) {
        p1.onSuccess{
          InitBusScItemSetCallback(fragment, scItemSet).invoke(it)
        }

        p1.onFail {
            InitBusScItemFailCallback(fragment).invoke(it)
        }

        p1.onError { _, _ ->
            AppUtil.showNetWorkErrorToast()
            fragment.hideLoading()
        }
    }
}
