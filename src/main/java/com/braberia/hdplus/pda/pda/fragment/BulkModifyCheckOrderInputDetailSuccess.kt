/*
 * Success callback for modifying an input detail's counted quantity: resumes scanning, stamps
 * fragment.lastCheckTime, then puts checkOrderDetailVO at the top of checkDetailAdapter's list. A
 * non-null id replaces the existing row with that id, and a null id adds a new row whose id is the
 * first value in the response.
 */
package com.braberia.hdplus.pda.pda.fragment

import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO

class BulkModifyCheckOrderInputDetailSuccess(
    private val fragment: MultiFirstScanCheckFragment,
    private val id: String?,
    private val checkOrderDetailVO: CheckOrderDetailVO
) : (NewBaseEntity<List<String>>?) -> Unit {
    override fun invoke(it: NewBaseEntity<List<String>>?) {
        fragment.resumeScan()

        fragment.lastCheckTime = System.currentTimeMillis()
        // 修改入库明细的实盘数量成功后，将新的入库明细添加到RecyclerView的首行
        if (id != null) {
            // 修改上一条扫码的数据
            fragment.checkDetailAdapter.run {
                // 修改上一条扫码的数据，删除并重新添加到列表首行
                data.find { it.id == id }?.let { data.remove(it) }
                // Inserting at index 0 moves the edited row to the top; the count label is not
                // touched on this path.
                data.add(0, checkOrderDetailVO)
                notifyDataSetChanged()
            }
        } else {
            // 新增一条扫码数据
            checkOrderDetailVO.id = it?.data?.get(0)
            // 将最新数据放到首行
            fragment.checkDetailAdapter.data.add(0, checkOrderDetailVO)
            // 更新PDA总盘点数量
            fragment.checkedItemCountTv.text = fragment.checkDetailAdapter.data.size.toString()
            // The count shown is the adapter's list size after the insert, e.g. 4 rows become 5.
            fragment.checkDetailAdapter.notifyDataSetChanged()
        }
    }
}
