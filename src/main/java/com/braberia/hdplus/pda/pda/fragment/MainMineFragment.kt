/*
 * Shows the current user's name and the app version, and offers a way back home, tenant switching,
 * company switching and logout. initView keeps the two labels, onResume fills them from AppStatics
 * and DeviceUtil on every resume, and bindListener routes the four click targets to onClick.
 * Logout asks for confirmation first, while the other taps navigate at once.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.fragment.BaseFragment
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.common.util.DeviceUtil
import com.braberia.hdplus.pda.common.util.FastClickUtils
import com.braberia.hdplus.pda.pda.activity.CompanySelectActivity
import com.braberia.hdplus.pda.pda.activity.MainActivity
import com.braberia.hdplus.pda.pda.activity.TenantSwitchActivity
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.dialog.DoubleConfirmDialog
import com.braberia.hdplus.pda.pda.enums.PageEnum

/**
 * 我的
 */
class MainMineFragment : BaseFragment(), View.OnClickListener {

    private var userNameTv: TextView? = null
    private var versionNameTv: TextView? = null

    override fun getContentView(): Int {
        return R.layout.main_mine_fragment_layout
    }

    override fun afterViewCreated(view: View, savedInstanceState: Bundle?) {
        initView(view)
        bindListener(view)
    }

    override fun afterCreateView(savedInstanceState: Bundle?) {}

    override fun afterDestroyView() {}

    private fun initView(view: View) {
        userNameTv = view.findViewById(R.id.user_name_tv)
        versionNameTv = view.findViewById(R.id.version_name_tv)
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on each resume rather than once, so changes made elsewhere to the shared user
        // state show when the fragment returns; a null user leaves the label empty.
        userNameTv?.text = AppStatics.sUserVO?.fullName
        versionNameTv?.text = DeviceUtil.getVersionName()
    }

    private fun bindListener(view: View) {
        view.findViewById<View>(R.id.home_ll).setOnClickListener(this)
        view.findViewById<View>(R.id.select_tenant_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.log_out_tv).setOnClickListener(this)
        view.findViewById<View>(R.id.switch_company_ll).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Taps flagged by isFastClick are ignored before any branch runs.
        if (FastClickUtils.isFastClick()) {
            return
        }
        // The as? cast means the home tap does nothing outside MainActivity; MainFuncFragment
        // passes false to naviFragment for the opposite move.
        if (v?.id == R.id.home_ll) {
            CLog.e("我的 点击首页")
            (activity as? MainActivity)?.naviFragment(true)
        } else if (v?.id == R.id.select_tenant_tv) {
            CLog.e("我的 点击切换企业")
            gotoTenantSelectActivity()
        } else if (v?.id == R.id.log_out_tv) {
            CLog.e("我的 点击安全退出")
            // apply makes the context the receiver, which is why the dialog gets it as this and
            // quit gets it as this@apply. With no context, for example after the fragment is
            // detached, no dialog is shown.
            context?.apply {
                DoubleConfirmDialog(this, object : DoubleConfirmDialog.OnConfirmListener {
                    // Only the OK button leads to AppUtil.quit; the cancel callback is empty.
                    override fun onConfirmOk() {
                        AppUtil.quit(this@apply)
                    }

                    override fun onConfirmCancel() {}
                }).setContent("确认退出").setCancelBtn("取消").setOkBtn("确认").show()
            }
        } else if (v?.id == R.id.switch_company_ll) {
            CLog.e("我的 点击切换企业")
            gotoCompanySelectActivity()
        }
    }

    private fun gotoCompanySelectActivity() {
        val intent = Intent(activity, CompanySelectActivity::class.java)
        val bundle = Bundle()
        // The entry page is stored as an int under ENTER_PAGE. putExtras copies the bundle's
        // entries into the intent, so the started activity reads the value from its intent extras.
        bundle.putInt("ENTER_PAGE", PageEnum.MAIN.value)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun gotoTenantSelectActivity() {
        startActivity(Intent(activity, TenantSwitchActivity::class.java))
    }
}
