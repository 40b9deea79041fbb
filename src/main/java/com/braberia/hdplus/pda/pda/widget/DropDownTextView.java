/*
 * Compound view that inflates drop_down_view and styles its left_text TextView from
 * DropDownTextView attributes, then lets callers only set and read that text. It intercepts every
 * touch, so taps are handled by this view rather than by the inner TextView.
 */
package com.braberia.hdplus.pda.pda.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.common.util.DensityUtils;

public class DropDownTextView extends FrameLayout {

    private TextView mTextView;

    /**
     * Delegates to the attrs constructor so mTextView is always inflated.
     */
    public DropDownTextView(Context context) {
        this(context, null);
    }

    public DropDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.drop_down_view, this);
        mTextView = findViewById(R.id.left_text);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DropDownTextView);

        // styleable indices: 0 hint text, 1 hint color, 2 text color, 3 text size
        mTextView.setHint(ta.getString(0));
        // The dimension is read in pixels, hence COMPLEX_UNIT_PX; without the attribute it falls
        // back to 13dp converted to pixels by DensityUtils.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(3, DensityUtils.dp2px(context, 13.0F)));
        mTextView.setTextColor(ta.getInt(2, Color.parseColor("#333333")));
        mTextView.setHintTextColor(ta.getInt(1, Color.parseColor("#666666")));
        ta.recycle();
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public String getTextView() {
        return mTextView.getText().toString();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true sends every gesture to this view's own onTouchEvent, so the inner
        // TextView never receives it.
        return true;
    }
}
