/*
 * Shows the home screen's function tiles and sends taps on them to other screens. After the view
 * is built, initView keeps references to the shop name label, the grid and each tile, and
 * bindListener points every click target at this fragment's onClick. Each onResume refills the
 * grid from the shared AppStatics state, so the tiles shown follow the current shop type and the
 * user's menu list. onClick drops rapid repeat taps, then either asks MainActivity to switch
 * fragment or starts the matching activity.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CheckOrderActivity
import com.braberia.hdplus.pda.pda.activity.DistributionTypeSelectActivity
import com.braberia.hdplus.pda.pda.activity.InventoryQueryActivity
import com.braberia.hdplus.pda.pda.activity.MainActivity
import com.braberia.hdplus.pda.pda.activity.PurchaseStockInActivity
import com.braberia.hdplus.pda.pda.activity.TenantSwitchActivity
import com.braberia.hdplus.pda.pda.bean.res.UserMenuVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.ShopTypeEnum

/**
 * 功能Fragment
 */
class MainFuncFragment : BaseFragment(), View.OnClickListener {

    /**
     * These references are null until initView runs, and every use goes through a safe call, so
     * any update made while a reference is still null is skipped.
     */
    private var tenantNameTv: TextView? = null
    /**
     * The tile layouts are kept as fields because onResume detaches them and adds them back to the
     * grid on every resume.
     */
    private var funcDistributionLl: LinearLayout? = null
    private var funcTempCheckLl: LinearLayout? = null
    private var funcGroupGl: GridLayout? = null
    private var funcCheckLl: LinearLayout? = null
    private var funcPurchaseStockInLl: LinearLayout? = null
    private var funcInventoryQueryLl: LinearLayout? = null

    override fun getContentView(): Int {
        return R.layout.main_func_fragment_layout
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener(view)
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {}

    override fun afterDestroyView() {}

    private fun initView(view: View) {
        tenantNameTv = view.findViewById(R.id.tenant_name_tv)
        funcDistributionLl = view.findViewById(R.id.func_distribution_ll)
        funcTempCheckLl = view.findViewById(R.id.func_temp_check_ll)
        funcGroupGl = view.findViewById(R.id.func_group_gl)
        funcCheckLl = view.findViewById(R.id.func_check_ll)
        funcPurchaseStockInLl = view.findViewById(R.id.func_purchase_stock_in_ll)
        funcInventoryQueryLl = view.findViewById(R.id.func_inventory_query_ll)
    }

    override fun onResume() {
        super.onResume()
        // Read on each resume so a shop switch made in another screen shows when the user comes
        // back; a null shop leaves the label empty.
        tenantNameTv?.text = AppStatics.sShopVO?.shopName
        // The grid is emptied first because adding a view that already has a parent throws
        // IllegalStateException. The tiles are then added back in display order, so a tile's
        // position follows the order of the addView calls below.
        funcGroupGl?.removeAllViews()
        // 是否是配送中心
        val isDistributionCentre = AppStatics.sShopVO?.shopType == ShopTypeEnum.DISTRIBUTION_CENTRE.value
        // The distribution tile appears only for a distribution-centre shop. For example, a shop
        // of another type whose user lacks menu 010311 gets three tiles: check, purchase stock-in
        // and inventory query.
        if (isDistributionCentre) {
            funcGroupGl?.addView(funcDistributionLl)
        }
        funcGroupGl?.addView(funcCheckLl)
        // 用户拥有临时盘点菜单时才显示临时盘点
        var tempCheckMenu: UserMenuVO? = null
        // A null menu list is treated like a list with no match, so the temporary check tile is
        // left out. The loop stops at the first matching menu code, and only whether a match was
        // found is used.
        val userMenuList = AppStatics.sUserMenuList
        if (userMenuList != null) {
            for (userMenuVO in userMenuList) {
                if (userMenuVO.menuCode.equals("010311")) {
                    tempCheckMenu = userMenuVO
                    break
                }
            }
        }
        tempCheckMenu?.let { funcGroupGl?.addView(funcTempCheckLl) }
        funcGroupGl?.addView(funcPurchaseStockInLl)
        funcGroupGl?.addView(funcInventoryQueryLl)
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.mine_ll).setOnClickListener(this)
        // The distribution tile keeps this listener even when onResume leaves it out of the grid,
        // because listeners are bound once here while grid membership changes on each resume.
        view.findViewById<View>(R.id.func_distribution_ll).setOnClickListener(this)
        view.findViewById<View>(R.id.func_check_ll).setOnClickListener(this)
        view.findViewById<View>(R.id.tenant_select_ll).setOnClickListener(this)
        view.findViewById<View>(R.id.func_temp_check_ll).setOnClickListener(this)
        view.findViewById<View>(R.id.func_purchase_stock_in_ll).setOnClickListener(this)
        view.findViewById<View>(R.id.func_inventory_query_ll).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A tap that isFastClick flags is dropped before any branch runs.
        if (FastClickUtils.isFastClick()) {
            return
        }
        // Ids are compared one by one, so a null view or an id not listed here falls through with
        // no effect. The as? cast means a tap on mine_ll does nothing outside MainActivity;
        // MainMineFragment passes true to naviFragment for the move back.
        if (v?.id == R.id.mine_ll) {
            CLog.e("主页 点击我的")
            (activity as? MainActivity)?.naviFragment(false)
        } else if (v?.id == R.id.func_distribution_ll) {
            CLog.e("主页 点击分拨出库")
            gotoDistributionTypeSelectActivity()
        } else if (v?.id == R.id.func_check_ll) {
            CLog.e("主页 点击盘点")
            gotoCheckOrderActivity(tempCheck = false)
        } else if (v?.id == R.id.tenant_select_ll) {
            CLog.e("主页 点击头部切换门店")
            gotoTenantSelectActivity()
        } else if (v?.id == R.id.func_temp_check_ll) {
            CLog.e("主页 点击临时盘点")
            gotoCheckOrderActivity(tempCheck = true)
        } else if (v?.id == R.id.func_purchase_stock_in_ll) {
            CLog.e("主页 点击采购入库")
            gotoPurchaseStockInActivity()
        } else if (v?.id == R.id.func_inventory_query_ll) {
            CLog.e("主页 点击库存查询")
            gotoInventoryQueryActivity()
        }
    }

    private fun gotoTenantSelectActivity() {
        startActivity(Intent(activity, TenantSwitchActivity::class.java))
    }

    private fun gotoDistributionTypeSelectActivity() {
        startActivity(Intent(activity, DistributionTypeSelectActivity::class.java))
    }

    /**
     * The plain check and the temporary check both open CheckOrderActivity and differ only in this
     * boolean extra. The receiver has to read the key spelled exactly as here.
     */
    private fun gotoCheckOrderActivity(tempCheck: Boolean) {
        val intent = Intent(requireContext(), CheckOrderActivity::class.java)
        intent.putExtra("NAVIGATE_TO_TEMP_CHECK_FRAGMETN", tempCheck)
        startActivity(intent)
    }

    private fun gotoPurchaseStockInActivity() {
        startActivity(Intent(requireContext(), PurchaseStockInActivity::class.java))
    }

    private fun gotoInventoryQueryActivity() {
        startActivity(Intent(requireContext(), InventoryQueryActivity::class.java))
    }

}
