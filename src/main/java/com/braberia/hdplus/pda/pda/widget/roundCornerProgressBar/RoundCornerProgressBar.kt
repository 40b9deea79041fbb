/*
 * Shows progress by setting layoutProgress's width to a share of layoutBackground's inner width.
 * Setting progress redraws at once. A size change posts a redraw so that it runs after the new
 * widths are laid out.
 */
package com.braberia.hdplus.pda.pda.widget.roundCornerProgressBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.braberia.hdplus.pda.databinding.LayoutRoundCornerProgressBarBinding

/**
 * A horizontal bar whose filled part takes progress/100 of the inner width.
 */
class RoundCornerProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding =
        LayoutRoundCornerProgressBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 0..100; values outside are clamped.
     */
    var progress: Float = 0f
        set(value) {
            // For example, 150f is stored as 100f and -5f as 0f.
            field = value.coerceIn(0f, MAX)
            drawProgress()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post { drawProgress() }
    }

    private fun drawProgress() {
        val background = binding.layoutBackground
        val total = background.width - background.paddingLeft - background.paddingRight
        val params = binding.layoutProgress.layoutParams
        // Example: a width of 220 with padding of 10 on each side gives a total of 200, so
        // progress 25 gives a width of 50. A negative total counts as 0.
        params.width = (total.coerceAtLeast(0) * progress / MAX).toInt()
        binding.layoutProgress.layoutParams = params
    }

    companion object {
        private const val MAX = 100f
    }
}
