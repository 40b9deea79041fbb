/*
 * Lets the user pick the current shop from the shared list in AppStatics.sShopVOList and narrow
 * that list with a search box. initView fills a RecyclerView with the full list, and each edit of
 * the search text rebuilds it through getFilteredData, which matches on pinyin initials, shop code
 * or shop name. Picking a shop stores it in AppStatics.sShopVO and finishes the host activity, as
 * the back button also does, so the choice is passed on only through that shared static field.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.promeg.pinyinhelper.Pinyin
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.ktExtension.isNotValid
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.adapter.TenantSelectAdapter
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.config.AppStatics

class TenantSwitchFragment : BaseFragment() , View.OnClickListener{
    private var tenantRv: RecyclerView?=null
    private var tenantSelectAdapter: TenantSelectAdapter?=null
    private var searchEt: EditText?=null

    /**
     * initView must run before any typing, because afterTextChanged calls setData on the adapter
     * it creates.
     */
    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener(view)
    }
    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.back_ifv).setOnClickListener(this)
    }
    override fun afterCreateView(savedInstanceState: Bundle?) {

    }

    override fun afterDestroyView() {
        
    }

    override fun getContentView(): Int = R.layout.tenant_switch_fragment_layout
    /**
     * Clicks that FastClickUtils reports as too quick are ignored before the view id is even
     * checked.
     */
    override fun onClick(v: View?) {
        if (FastClickUtils.isFastClick()){
            return
        }
        val viewId = v?.id
        when(viewId){
            R.id.back_ifv->{
                CLog.e("切换机构页 点击返回")
                // activity is checked first because requireActivity throws when the fragment is
                // not attached; finish is also skipped while the activity is already finishing.
                if (activity!=null&&!requireActivity().isFinishing){
                    requireActivity().finish()
                }
            }
        }
    }

    private fun initView(view: View) {
        tenantRv = view.findViewById(R.id.tenant_rv)
        tenantRv?.layoutManager = LinearLayoutManager(context)
        tenantSelectAdapter = TenantSelectAdapter()
        tenantRv?.adapter = tenantSelectAdapter
        // The adapter starts with the unfiltered shared list, passed as is, even when it is null.
        tenantSelectAdapter?.setData(AppStatics.sShopVOList)
        tenantSelectAdapter?.setListener { shopVO: ShopVO ->
            CLog.e("切换机构页 点击机构 ${shopVO.shopName}")
            // The selection is written to shared static state before closing, so code that reads
            // AppStatics.sShopVO after this screen ends sees the new shop.
            AppStatics.sShopVO = shopVO
            if (activity!=null&&!requireActivity().isFinishing){
                requireActivity().finish()
            }
        }
        searchEt = view.findViewById(R.id.search_et)
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filtering reruns over the whole shared list on every edit, so deleting characters
            // widens the result again.
            override fun afterTextChanged(s: Editable?) {
                tenantSelectAdapter?.setData(getFilteredData())
            }

        })
    }
    /**
     * Returns null when the shared list is null; otherwise keeps each shop whose lowercased pinyin
     * initials or code, or whose name, contains the lowercased search text, or any shop when
     * isNotValid holds for that text. The search text is reread for every shop. Example: name 北京01
     * yields initials BJ01, lowercased to bj01, so typing bj or 01 keeps it.
     */
    private fun getFilteredData(): List<ShopVO>? {
        return AppStatics.sShopVOList?.filter {
            // 将搜索词转换为小写
            val searchWords = searchEt?.text?.toString()?.lowercase() ?: ""

            // 将机构名称中的中文字符转换为拼音首字母
            val pinyinText = buildString {
                for (char in it.shopName!!.toCharArray()) {
                    // Each Chinese character contributes only the first letter of its pinyin;
                    // other characters are kept as they are, so digits and Latin letters in the
                    // name match too.
                    if (Pinyin.isChinese(char)) {
                        val pinyinList = Pinyin.toPinyin(char)
                        if (!TextUtils.isEmpty(pinyinList)) {
                            append(pinyinList[0])
                        }
                    } else {
                        append(char)
                    }
                }
            }

            // 搜索词为空，或者拼音首字母、机构编码、机构名称包含搜索词
            searchWords.isNotValid() ||
                    pinyinText.lowercase().contains(searchWords) ||
                    it.shopCode?.lowercase()?.contains(searchWords) == true ||
                    it.shopName?.contains(searchWords) == true
        }
    }
}
