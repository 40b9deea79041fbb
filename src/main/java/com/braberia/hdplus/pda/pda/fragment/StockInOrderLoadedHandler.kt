/*
 * Applies a loaded stock-in order to the fragment: it refreshes item details and amounts from the
 * detail lines, then rebuilds the photo strip from the image URLs. Each URL is fetched as a bitmap
 * through Glide. Its row is added to photoLl and its URL to imgUrls only once the bitmap is ready.
 * Delete buttons remove the row and the URL together. The add-photo view is hidden at three photos
 * and shown again below three.
 */
package com.braberia.hdplus.pda.pda.fragment

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.braberia.hdplus.pda.MainApplication
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.CLog
import com.braberia.hdplus.pda.pda.bean.res.StockInOrderVO
import com.braberia.hdplus.pda.pda.widget.IconFontView
import java.util.concurrent.Callable

class StockInOrderLoadedHandler(private val fragment: PurchaseStockInDetailFragment)
    : Function1<NewBaseEntity<StockInOrderVO>?, Unit> {
    override fun invoke(it: NewBaseEntity<StockInOrderVO>?) {
        fragment.hideLoading()
        // A null response or null data keeps the order already set on the fragment instead of
        // clearing it.
        fragment.stockInOrderVO = it?.data ?: fragment.stockInOrderVO

        val detailList = it?.data?.stockInOrderDetailVOList
        if (detailList != null) {
            // An empty list skips the detail refresh; the photo strip below is still rebuilt.
            if (detailList.isNotEmpty()) {
                fragment.queryScItemListWithInfoForStockInOrder(detailList)
                fragment.refreshAmountAndTax(detailList)
            }
        }

        // Cleared before the loop, and each URL is added back only from onResourceReady, so the
        // count follows images that actually loaded.
        fragment.imgUrls.clear()
        it?.data?.imgUrls?.forEach {
            // With attachToRoot false, the row gets photoLl's layout params but is attached only
            // after its image loads.
            val imageView = fragment.layoutInflater.inflate(R.layout.stock_in_order_image_view, fragment.photoLl, false)
            val photoIv = imageView.findViewById<ImageView>(R.id.photo_iv)
            val deleteIfv = imageView.findViewById<IconFontView>(R.id.delete_ifv)

            // Load the image asynchronously and attach it once the bitmap is ready
            val url = it
            Glide.with(fragment).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    try {
                        photoIv.setOnClickListener {
                            fragment.showBigImage(bitmap)
                        }
                        deleteIfv.setOnClickListener { view ->
                            fragment.photoLl.removeView(view.parent as View)
                            // Here url is the image URL from the outer loop, not the clicked view.
                            fragment.imgUrls.remove(url)
                            // Deleting one of three photos leaves two, so the add button
                            // reappears.
                            if (fragment.imgUrls.size < 3) {
                                fragment.addPhotoView.visible()
                            }
                        }
                        // The already decoded bitmap is passed to a second Glide load that fills
                        // the ImageView.
                        Glide.with(fragment.requireContext()).load(bitmap).into(photoIv)
                        fragment.photoLl.addView(imageView)
                        fragment.imgUrls.add(url)
                    } catch (e: Exception) {
                        CLog.e(e.message)
                    }
                    // Checked after every loaded image, so the add button hides once three photos show.
                    if (fragment.imgUrls.size >= 3) {
                        fragment.addPhotoView.gone()
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    CLog.e("image load failed")
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
    }
}
