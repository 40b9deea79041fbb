/*
 * Shared helpers for the handheld app, all on one stateless object: storage paths, date parsing,
 * toasts, connectivity checks, styled text, category-tree selection, batch-mode rules, keyboard
 * hiding, URL trimming and conversions between order detail beans. The category helpers work on
 * one tree of CategoryTreeVO nodes whose clickState and isExpanded fields they mutate in place. A
 * caller that lets the user tick nodes typically calls changeGoodsCategoryClickState on the
 * touched node, then refreshGoodsCategoryClickState on each root so parents reflect their
 * children, and finally counts or collects selected leaves. The batch rules read the current shop
 * from AppStatics, so results change when that shop changes.
 */
package com.braberia.hdplus.pda.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.EditText

import com.hjq.toast.ToastUtils
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.common.ktExtension.isValid
import com.braberia.hdplus.pda.common.ktExtension.keepDigit
import com.braberia.hdplus.pda.common.ktExtension.mul
import com.braberia.hdplus.pda.pda.activity.SplashActivity
import com.braberia.hdplus.pda.pda.bean.res.CategoryTreeVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderDetailVO
import com.braberia.hdplus.pda.pda.bean.res.CheckOrderInputDetailVO
import com.braberia.hdplus.pda.pda.bean.res.PurchaseOrderVO
import com.braberia.hdplus.pda.pda.bean.res.ScItemVO
import com.braberia.hdplus.pda.pda.bean.res.ShopVO
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.config.AppStatics
import com.braberia.hdplus.pda.pda.enums.CheckOrderStatusEnum
import com.braberia.hdplus.pda.pda.enums.CheckWorkTypeEnum
import com.braberia.hdplus.pda.pda.enums.ClickStateEnum
import com.braberia.hdplus.pda.pda.enums.InventoryManageTypeEnum
import com.braberia.hdplus.pda.pda.enums.ShopTypeEnum
import com.braberia.hdplus.pda.pda.enums.StockInOrderSourceTypeEnum

import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Date

object AppUtil {
    /**
     * 获取SD卡路径
     *
     * @return SD卡路径
     */
    fun getInnerSDCardPath(): String {
        // On Android Q and later the path is app-specific: the external files directory when
        // storage is mounted, else internal filesDir. Older versions return the shared external
        // storage root. MainApplication.instance must already be set, otherwise this throws.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                // getExternalFilesDir can return null even when mounted, so internal storage is
                // the fallback rather than a null path.
                MainApplication.instance.getExternalFilesDir(null)?.absolutePath
                    ?: MainApplication.instance.filesDir.absolutePath
            } else {
                MainApplication.instance.filesDir.absolutePath
            }
        } else {//存储卡根目录路径
            Environment.getExternalStorageDirectory().absolutePath
        }
    }

    /**
     * 日期转换为时间戳
     *
     * @param dateStr 日期
     * @param format 格式
     * @return 时间戳
     */
    fun date2TimeStamp(dateStr: String?, format: String?): Long {
        // Null or empty input yields 0 without creating a formatter.
        if (TextUtils.isEmpty(dateStr)) {
            return 0L
        }
        var reValue = 0L
        // A format or date that cannot be parsed is only logged, and 0 is returned, so callers
        // cannot tell a failure from the epoch itself. The formatter uses the device's default
        // locale and time zone, so the same text can give different millisecond values on
        // differently configured devices.
        try {
            val sf = SimpleDateFormat(format)
            val date: Date = sf.parse(dateStr)
            // Milliseconds since the epoch, not seconds.
            reValue = date.getTime()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return reValue
    }

    fun showToast(msg: String?) {
        ToastUtils.show(msg)
    }

    /***
     * 显示网络出错toast
     */
    fun showNetWorkErrorToast() {
        // Fixed network-failure message shown through the same toast path as every other toast
        // here.
        showToast("网络异常，请检查网络")
    }


    /**
     * 判断网络是否已连接
     *
     * @param context
     * @return
     */
    fun isConnected(context: Context): Boolean {
        // Any exception, including a missing system service, is swallowed and reported as not
        // connected.
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (connectivityManager != null) {
                val networkInfo = connectivityManager.activeNetworkInfo
                // True is returned only when an active network exists, reports isConnected and its
                // state is CONNECTED; every other case falls through to false.
                if (networkInfo != null && networkInfo.isConnected) {
                    if (networkInfo.state == NetworkInfo.State.CONNECTED) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * 获取可变换字体大小颜色的字符串
     *
     * @param text 原字符串
     * @param bold 是否加粗
     * @return 可变换字体大小颜色的字符串
     */
    fun getSpannable(text: String, size: Int, color: String, bold: Boolean): Spannable {
        // text is non-null, so only the empty string reaches this branch; the empty result carries
        // no spans.
        if (text.isNullOrEmpty()) {
            return SpannableString("")
        }
        // The true flag makes size a dip value, so the rendered size scales with screen density.
        val absoluteSizeSpan = AbsoluteSizeSpan(size, true)
        val styleSpan = StyleSpan(if (bold) Typeface.BOLD else Typeface.NORMAL)
        val spannable = SpannableString(text)
        // Each span covers the whole text with EXCLUSIVE_EXCLUSIVE, so characters later inserted
        // at either end do not pick up the size, color or style.
        spannable.setSpan(absoluteSizeSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (!TextUtils.isEmpty(color)) {
            // The color is only skipped when empty; any other value must be a string
            // Color.parseColor accepts, otherwise it throws IllegalArgumentException.
            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(color))
            spannable.setSpan(
                foregroundColorSpan,
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannable.setSpan(styleSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }


    /**
     * 更改商品分类点击状态
     *
     * @param categoryTreeVO 商品分类实体
     * @param clickState     点击状态
     */
    fun changeGoodsCategoryClickState(categoryTreeVO: CategoryTreeVO, clickState: Int) {
        // Sets the node, its direct children, and through the recursive call every deeper
        // descendant, so the whole subtree ends with the same clickState. Parents above this node
        // are left untouched; refreshGoodsCategoryClickState recomputes them.
        categoryTreeVO.clickState = clickState
        if (categoryTreeVO.children != null) {
            for (childGoodsCategoryBean in categoryTreeVO.children!!) {
                childGoodsCategoryBean.clickState = clickState
                if (childGoodsCategoryBean.children != null) {
                    for (itemGoodsCategoryBean in childGoodsCategoryBean.children!!) {
                        // The recursive call sets the grandchild and its own children, which is
                        // why this loop needs no further nesting.
                        changeGoodsCategoryClickState(itemGoodsCategoryBean, clickState)
                    }
                }
            }
        }
    }


    /**
     * 折叠分类
     *
     * @param categoryTreeVO 商品分类
     */
    fun collapseCategory(categoryTreeVO: CategoryTreeVO) {
        // Clears isExpanded on the node and every descendant, so re-expanding the node later shows
        // its children collapsed.
        categoryTreeVO.isExpanded = false
        val children = categoryTreeVO.children
        if (children != null) {
            for (item in children) {
                collapseCategory(item)
            }
        }
    }


    /**
     * 商品分类列表转化为 UI 实体列表
     *
     * @param goodsCategoryBeanList 商品分类实体列表
     * @return UI 实体列表
     */
    fun convertGoodsCategoryList2UIBeanList(goodsCategoryBeanList: List<CategoryTreeVO>): List<CategoryTreeVO> {
        // Flattens the tree depth-first in pre-order into the rows a list shows. A node's children
        // are included only when that node is expanded, so a collapsed node hides its whole
        // subtree regardless of the descendants' own flags. Example: roots A (expanded, children B
        // collapsed with child C, and D) and E give A, B, D, E. The list holds the same node
        // objects as the tree.
        val goodsCategoryBeanUIList: MutableList<CategoryTreeVO> = ArrayList<CategoryTreeVO>()
        for (goodsCategoryBean in goodsCategoryBeanList) {
            goodsCategoryBeanUIList.add(goodsCategoryBean)
            if (goodsCategoryBean.isExpanded && goodsCategoryBean.children.isValid()) {
                goodsCategoryBeanUIList.addAll(
                    convertGoodsCategoryList2UIBeanList(
                        goodsCategoryBean.children!!
                    )
                )
            }
        }
        return goodsCategoryBeanUIList
    }


    /**
     * 刷新商品分类点击状态
     *
     * @param categoryTreeVO 商品分类
     */
    fun refreshGoodsCategoryClickState(categoryTreeVO: CategoryTreeVO) {
        // Nodes whose children fail isValid are treated as leaves and keep their clickState; only
        // inner nodes are recomputed.
        if (categoryTreeVO.children.isValid()) {
            if (categoryTreeVO.children != null) {
                for (goodsCategoryBeanItem: CategoryTreeVO in categoryTreeVO.children!!) {
                    // Children are refreshed first, post-order, so each parent is derived from
                    // already-updated child states all the way down to the leaves.
                    refreshGoodsCategoryClickState(goodsCategoryBeanItem)
                }
            }
            // Both flags start true and each child that differs clears one. Example: children
            // NOT_CLICK and FULL_CLICK clear both flags, giving PART_CLICK; all children
            // FULL_CLICK give FULL_CLICK. A child in PART_CLICK clears both flags, so partial
            // selection propagates upward.
            var isAllNotClick = true
            var isAllFullClick = true
            if (categoryTreeVO.children != null) {
                for (goodsCategoryBeanItem: CategoryTreeVO in categoryTreeVO.children!!) {
                    if (goodsCategoryBeanItem.clickState != ClickStateEnum.NOT_CLICK.value) {
                        isAllNotClick = false
                    }
                    if (goodsCategoryBeanItem.clickState != ClickStateEnum.FULL_CLICK.value) {
                        isAllFullClick = false
                    }
                }
            }
            if (isAllNotClick) {
                categoryTreeVO.clickState = ClickStateEnum.NOT_CLICK.value
            } else if (isAllFullClick) {
                categoryTreeVO.clickState = ClickStateEnum.FULL_CLICK.value
            } else {
                categoryTreeVO.clickState = ClickStateEnum.PART_CLICK.value
            }
        }
    }

    /**
     * 统计叶子选中分类数量
     *
     * @param categoryTreeVO 商品分类
     */
    fun countSelectGoodsCategory(categoryTreeVO: CategoryTreeVO): Int {
        // Only leaves are counted; an inner node's own clickState is ignored, so a FULL_CLICK
        // parent with three FULL_CLICK leaves counts 3, not 4. If leaf states were changed without
        // the parents being refreshed, this count is still correct because it never reads parents.
        var selectGoodsCategoryNum = 0
        if (categoryTreeVO.children.isValid()) {
            if (categoryTreeVO.children != null) {
                for (goodsCategoryBeanItem: CategoryTreeVO in categoryTreeVO.children!!) {
                    selectGoodsCategoryNum += countSelectGoodsCategory(goodsCategoryBeanItem)
                }
            }
        } else {
            if (categoryTreeVO.clickState == ClickStateEnum.FULL_CLICK.value) {
                selectGoodsCategoryNum++
            }
        }
        return selectGoodsCategoryNum
    }


    /**
     * 统计叶子选中分类数量
     *
     * @param categoryTreeVOList 商品分类实体列表
     */
    fun countSelectGoodsCategory(categoryTreeVOList: List<CategoryTreeVO>?): Int {
        // Sums the per-tree leaf counts; a null or empty list gives 0.
        var selectGoodsCategoryNum = 0
        if (!categoryTreeVOList.isNullOrEmpty()) {
            for (goodsCategoryBean in categoryTreeVOList) {
                selectGoodsCategoryNum += countSelectGoodsCategory(goodsCategoryBean)
            }
        }
        return selectGoodsCategoryNum
    }



    /**
     * 获取所有叶子选中的商品分类
     *
     * @param categoryTreeVO 商品分类
     * @return 叶子选中的商品分类列表
     */
    fun getAllLeafSelectCategory(categoryTreeVO: CategoryTreeVO): List<CategoryTreeVO> {
        // Returns the selected leaves in depth-first order, the same nodes
        // countSelectGoodsCategory counts, so the list size equals that count for the same tree.
        val selectGoodsCategoryList: MutableList<CategoryTreeVO> = ArrayList()
        if (categoryTreeVO.children.isValid()) {
            if (categoryTreeVO.children != null) {
                for (goodsCategoryBeanItem: CategoryTreeVO in categoryTreeVO.children!!) {
                    selectGoodsCategoryList.addAll(getAllLeafSelectCategory(goodsCategoryBeanItem))
                }
            }
        } else {
            if (categoryTreeVO.clickState == ClickStateEnum.FULL_CLICK.value) {
                selectGoodsCategoryList.add(categoryTreeVO)
            }
        }
        return selectGoodsCategoryList
    }


    /**
     * 获取所有叶子选中的商品分类
     *
     * @param categoryTreeVOList 商品分类实体列表
     * @return 叶子选中的商品分类列表
     */
    fun getAllLeafSelectCategory(categoryTreeVOList: List<CategoryTreeVO>?): List<CategoryTreeVO> {
        // A null list yields an empty list rather than null; the returned elements are the tree's
        // own node objects.
        val selectGoodsCategoryList: MutableList<CategoryTreeVO> = java.util.ArrayList()
        if (categoryTreeVOList != null) {
            for (goodsCategoryBean in categoryTreeVOList) {
                selectGoodsCategoryList.addAll(getAllLeafSelectCategory(goodsCategoryBean))
            }
        }
        return selectGoodsCategoryList
    }

    fun quit(context: Context) {
        // Login state is cleared before the splash screen is launched.
        AppStatics.clearLogin()
        // NEW_TASK together with CLEAR_TASK removes every activity of the existing task, so Back
        // cannot return to a logged-in screen; NEW_TASK also lets a non-Activity context start the
        // activity.
        context.startActivity(
            Intent(context, SplashActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }


    /**
     * 是否开启本地批次模式，开启弹框记录批次编号
     *
     * @param inventoryManageType 库存管理类型
     * @param shopVO 店铺
     * @return true:开启本地批次模式 ; false:开启服务端批次模式
     */
    fun isBatchEnabled(inventoryManageType: Int?, shopVO: ShopVO?): Boolean {
        // Checks run in order: missing type or shop, ALL_NONE, then the direct-sale and franchise
        // exclusion for DISTRIBUTE_FINANCE_BATCH. Every type not rejected by these, including
        // unknown values, returns true. Example: DISTRIBUTE_FINANCE_BATCH gives false for a
        // franchise store but true for a distribution centre.
        if (inventoryManageType == null) {
            return false
        }
        if (shopVO == null) {
            return false
        }
        if (inventoryManageType == InventoryManageTypeEnum.ALL_NONE.value) {
            return false
        }

        if (inventoryManageType == InventoryManageTypeEnum.DISTRIBUTE_FINANCE_BATCH.value) {
            if (shopVO.shopType == ShopTypeEnum.DIRECT_SALE_STORE.value ||
                shopVO.shopType == ShopTypeEnum.FRANCHISE_STORE.value
            ) {
                return false
            }
        }
        return true
    }


    /**
     * 是否开启本地批次模式，开启弹框记录批次编号
     * 重载，按当前店铺判断
     *
     * @param inventoryManageType 库存管理类型
     * @return true:开启本地批次模式 ; false:开启服务端批次模式
     */
    fun isBatchEnabled(inventoryManageType: Int?): Boolean {
        // Uses the current shop in AppStatics rather than a parameter. For direct-sale and
        // franchise stores only ALL_BATCH, ALL_FINANCE_BATCH and DISTRIBUTE_FINANCE_BATCH enable
        // batches; in this overload DISTRIBUTE_FINANCE_BATCH returns true for these stores, while
        // the two-argument overload returns false for them.
        if (AppStatics.sShopVO?.shopType == ShopTypeEnum.DIRECT_SALE_STORE.value ||
            AppStatics.sShopVO?.shopType == ShopTypeEnum.FRANCHISE_STORE.value
        ) {
            return inventoryManageType == InventoryManageTypeEnum.ALL_BATCH.value ||
                    inventoryManageType == InventoryManageTypeEnum.ALL_FINANCE_BATCH.value ||
                    inventoryManageType == InventoryManageTypeEnum.DISTRIBUTE_FINANCE_BATCH.value
        }
        // A distribution centre enables batches for every type other than ALL_NONE, and a null
        // type also counts as different from ALL_NONE, so it returns true here.
        if (AppStatics.sShopVO?.shopType == ShopTypeEnum.DISTRIBUTION_CENTRE.value) {
            return inventoryManageType != InventoryManageTypeEnum.ALL_NONE.value
        }
        // No shop, or any other shop type, disables batches.
        return false
    }


    /**
     * 隐藏系统键盘
     * @param editText EditText
     */
    fun hideSystemSoftKeyboard(editText: EditText?) {
        // Very old versions fall back to TYPE_NULL, which stops the keyboard by making the field
        // accept no typed input type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            editText?.inputType = InputType.TYPE_NULL
        } else {
            try {
                val clazz = EditText::class.java
                // setShowSoftInputOnFocus(false) keeps focus and the cursor while preventing the
                // soft keyboard from opening on focus. It is looked up with getMethod, so only
                // public methods are found; any failure is printed and the field keeps its default
                // behaviour.
                @SuppressLint("DiscouragedPrivateApi") val method: Method =
                    clazz.getMethod("setShowSoftInputOnFocus", Boolean::class.java)
                method.isAccessible = true
                method.invoke(editText, false)
            } catch (e: SecurityException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取url地址中 协议+主机
     * 示例
     * 输入 http://www.baidu.com/index?token=TOKEN&orderId=12345678
     * 输出 http://www.baidu.com
     *
     * @param originUrl url地址
     * @return 获取后的url
     */
    fun getDomain(originUrl: String): String {
        if (originUrl.isEmpty()) {
            return ""
        }
        val tempArray = originUrl.split(Regex("/")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (tempArray.size >= 3) String.format("%s//%s", tempArray[0], tempArray[2]) else ""
    }


    /**
     * 转换ScItemVO至CheckOrderDetailVO
     *
     * @param scItemVO 物项
     * @return CheckOrderDetailVO
     */
    fun convertScItemVO2CheckOrderDetailVO(scItemVO: ScItemVO): CheckOrderDetailVO {
        // Builds a fresh first-count line for an item that has not been counted yet: status FIRST
        // and work type OPEN, with no detailId or orderId set.
        val result = CheckOrderDetailVO()
        result.scItemId = scItemVO.scItemId
        result.scItemName = scItemVO.scItemName
        result.scItemPicUrls = scItemVO.scItemPicUrls
        result.status = CheckOrderStatusEnum.FIRST.value
        // The preferred unit is the one whose preference equals the company's multiStockUnitIndex;
        // if there is none, the unit flagged isDefault == 1 is used, and if neither exists the
        // selection stays null.
        result.selectItemUnitRelationVO = scItemVO.itemUnitRelationVOList?.find { it.preference == AppStatics.sCompanySettingsVO?.multiStockUnitIndex }
        if (result.selectItemUnitRelationVO == null) {
            result.selectItemUnitRelationVO = scItemVO.itemUnitRelationVOList?.find { it.isDefault == 1 }
        }
        // The unit list is assigned, not copied, so the result shares it with scItemVO.
        result.itemUnitRelationVOList = scItemVO.itemUnitRelationVOList
        result.inventoryManageType = scItemVO.inventoryManageType
        result.barCode = scItemVO.barCode
        result.pluCode = scItemVO.pluCode
        result.unitName = scItemVO.measureUnitName
        result.measureType = scItemVO.measureType
        result.measureUnitId = scItemVO.measureUnitId
        result.scItemCode = scItemVO.scItemCode
        result.cost = scItemVO.cost
        result.workType = CheckWorkTypeEnum.OPEN.value
        return result
    }

    /**
     * 转换CheckOrderInputDetailVO至CheckOrderDetailVO
     *
     * @param checkOrderInputDetailVO 盘点单扫码信息
     * @param workType                作业类型
     * @return CheckOrderDetailVO
     */
    fun convertCheckOrderInputDetailVO2CheckOrderDetailVO(
        checkOrderInputDetailVO: CheckOrderInputDetailVO,
        workType: Int
    ): CheckOrderDetailVO {
        // Turns a scanned record into a detail line with status FIRST and the caller's workType,
        // carrying over ids, batch fields and updateTime.
        val result = CheckOrderDetailVO()
        result.detailId = checkOrderInputDetailVO.detailId
        result.orderId = checkOrderInputDetailVO.orderId
        result.scItemId = checkOrderInputDetailVO.scItemId
        result.status = CheckOrderStatusEnum.FIRST.value
        result.scItemCode = checkOrderInputDetailVO.scItemCode
        result.scItemName = checkOrderInputDetailVO.scItemName
        result.cost = checkOrderInputDetailVO.cost
        result.barCode = checkOrderInputDetailVO.barCode
        result.pluCode = checkOrderInputDetailVO.pluCode
        result.measureUnitId1 = checkOrderInputDetailVO.measureUnitId
        result.measureUnitId1Name = checkOrderInputDetailVO.measureUnitName
        result.unitName = checkOrderInputDetailVO.scItemUnitName
        result.measureType = checkOrderInputDetailVO.measureType
        // firstNum comes from mul of num and transferVal passed through keepDigit with 3, while
        // num1 keeps the raw num in the scanned unit.
        result.firstNum = keepDigit(
            mul(
                checkOrderInputDetailVO.num,
                checkOrderInputDetailVO.transferVal
            ), 3
        )
        result.num1 = checkOrderInputDetailVO.num
        result.itemUnitRelationVOList = checkOrderInputDetailVO.itemUnitRelationVOList
        // The selected unit is built new from the record's own unit id, name and transferVal
        // instead of being looked up in itemUnitRelationVOList, so it is a separate object from
        // any entry in that list.
        result.selectItemUnitRelationVO = ScItemVO.ItemUnitRelationVO().apply {
            measureUnitId = checkOrderInputDetailVO.measureUnitId
            measureUnitName = checkOrderInputDetailVO.measureUnitName
            transferVal = checkOrderInputDetailVO.transferVal
        }
        result.workType = workType
        result.scItemPicUrls = checkOrderInputDetailVO.scItemPicUrls
        result.inventoryManageType = checkOrderInputDetailVO.inventoryManageType
        result.inventoryBatchId = checkOrderInputDetailVO.inventoryBatchId
        result.inventoryBatchCode = checkOrderInputDetailVO.inventoryBatchCode
        result.id = checkOrderInputDetailVO.id
        result.updateTime = checkOrderInputDetailVO.updateTime
        return result
    }


    /**
     * 转换PurchaseOrderDetailVO至StockInOrderDetailVO
     * @param purchaseOrderDetailVO PurchaseOrderDetailVO
     * @return StockInOrderDetailVO
     */
    fun convertPurchaseOrderDetailVO2StockInOrderDetailVO(purchaseOrderDetailVO: PurchaseOrderVO.PurchaseOrderDetailVO): StockInOrderVO.StockInOrderDetailVO {
        // Copies a purchase line into a stock-in line whose source type is PURCHASE_ORDER.
        val stockInOrderDetailVO = StockInOrderVO.StockInOrderDetailVO()
        stockInOrderDetailVO.scItemId = purchaseOrderDetailVO.scItemId
        stockInOrderDetailVO.scItemCode = purchaseOrderDetailVO.scItemCode
        stockInOrderDetailVO.scItemName = purchaseOrderDetailVO.scItemName
        stockInOrderDetailVO.barCode = purchaseOrderDetailVO.barCode
        stockInOrderDetailVO.pluCode = purchaseOrderDetailVO.pluCode
        stockInOrderDetailVO.spec = purchaseOrderDetailVO.spec
        stockInOrderDetailVO.measureUnitId = purchaseOrderDetailVO.measureUnitId
        stockInOrderDetailVO.measureType = purchaseOrderDetailVO.measureType
        stockInOrderDetailVO.measureUnitName = purchaseOrderDetailVO.measureUnitName
        // Planned quantities come from the purchase's actual quantities, so plan and actual start
        // equal for both normal and gift numbers.
        stockInOrderDetailVO.planNum = purchaseOrderDetailVO.actualNum//实收为计划数量
        stockInOrderDetailVO.actualNum = purchaseOrderDetailVO.actualNum
        stockInOrderDetailVO.planGiftNum = purchaseOrderDetailVO.actualGiftNum
        stockInOrderDetailVO.actualGiftNum = purchaseOrderDetailVO.actualGiftNum
        stockInOrderDetailVO.cost = purchaseOrderDetailVO.cost
        stockInOrderDetailVO.actualAmount = purchaseOrderDetailVO.actualAmount
        stockInOrderDetailVO.actualTaxAmount = purchaseOrderDetailVO.actualTaxAmount
        stockInOrderDetailVO.planAmount = purchaseOrderDetailVO.planAmount
        stockInOrderDetailVO.taxRatio = purchaseOrderDetailVO.taxRatio
        stockInOrderDetailVO.measureType2 = purchaseOrderDetailVO.measureType2
        stockInOrderDetailVO.measureUnitId2 = purchaseOrderDetailVO.measureUnitId2
        stockInOrderDetailVO.measureUnitName2 = purchaseOrderDetailVO.measureUnitName2
        stockInOrderDetailVO.num2 = purchaseOrderDetailVO.num2
        stockInOrderDetailVO.transferVal2 = purchaseOrderDetailVO.transferVal2
        stockInOrderDetailVO.cost2 = purchaseOrderDetailVO.cost2
        stockInOrderDetailVO.inventoryManageType = purchaseOrderDetailVO.inventoryManageType
        stockInOrderDetailVO.sourceType = StockInOrderSourceTypeEnum.PURCHASE_ORDER.value
        // Uses the one-argument overload, so whether a batch code is generated depends on the shop
        // currently held in AppStatics.
        if (isBatchEnabled(purchaseOrderDetailVO.inventoryManageType)) {
            // The batch code is the current time as yyyyMMddHHmmss, so lines converted within the
            // same second get the same code.
            stockInOrderDetailVO.inventoryBatchCode =
                TimeUtils.timeStamp2String(System.currentTimeMillis().toString(), "yyyyMMddHHmmss")
        }
        return stockInOrderDetailVO
    }

}
