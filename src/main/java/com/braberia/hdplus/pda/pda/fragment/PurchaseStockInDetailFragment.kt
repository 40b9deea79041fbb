package com.braberia.hdplus.pda.pda.fragment

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.braberia.hdplus.pda.R
import com.braberia.hdplus.pda.common.ktExtension.gone
import com.braberia.hdplus.pda.common.ktExtension.visible
import com.braberia.hdplus.pda.common.retrofit.NewBaseEntity
import com.braberia.hdplus.pda.common.util.AppUtil
import com.braberia.hdplus.pda.pda.widget.IconFontView

class PurchaseStockInDetailFragment : Fragment() {

    /**
     * Each successful upload gets its own instance, so the preview and the enlarged view show the
     * local bitmap rather than the returned URL.
     */
    private inner class UploadBitmapSuccess(private val bitmap: Bitmap) : (NewBaseEntity<String>?) -> Unit {

        override fun invoke(it: NewBaseEntity<String>?) {
            // A null response or null data adds no URL and no thumbnail.
            it?.data?.let { httpImgUrl ->
                imgUrls.add(httpImgUrl)
                // Inflated with photoLl only for layout params; it is attached by the addView
                // below.
                val imgView: View = layoutInflater.inflate(
                    R.layout.stock_in_order_image_view,
                    photoLl,
                    false
                ).apply {
                    val imageView = findViewById<ImageView>(R.id.photo_iv)
                    val deleteIfv = findViewById<IconFontView>(R.id.delete_ifv)
                    imageView.setOnClickListener { showBigImage(bitmap) }
                    deleteIfv.setOnClickListener { view ->
                        photoLl.removeView(view.parent as View)
                        // Removes only the first entry equal to this URL.
                        imgUrls.remove(httpImgUrl)
                        // Show the add button again once there is room for another photo
                        if (imgUrls.size < 3) {
                            addPhotoView.visible()
                        }
                    }
                    Glide.with(requireContext()).load(bitmap).into(imageView)
                }
                photoLl.addView(imgView)
                // At most three photos can be attached
                if (imgUrls.size >= 3) {
                    addPhotoView.gone()
                }
            }
        }
    }

    private inner class UpdateStockInOrderFailure : (Throwable?, Boolean) -> Unit {

        override fun invoke(t: Throwable?, netExp: Boolean) {
            // Both the error type and netExp are ignored; every failure shows the same network
            // toast.
            hideLoading()
            AppUtil.showNetWorkErrorToast()
        }
    }

    object UploadBitmapFailure : (Throwable?, Boolean) -> Unit {
        override fun invoke(t: Throwable?, netExp: Boolean) {
            AppUtil.showNetWorkErrorToast()
        }
    }

    object UploadBitmapMessage : (NewBaseEntity<String>?) -> Unit {
        override fun invoke(it: NewBaseEntity<String>?) {
            AppUtil.showToast(it?.message)
        }
    }
}
