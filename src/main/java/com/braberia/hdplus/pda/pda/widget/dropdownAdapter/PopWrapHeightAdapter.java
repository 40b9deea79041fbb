/*
 * RecyclerView adapter for a list of strings that binds each row's left_text, colours the row
 * whose text equals currentText, and passes row clicks to an optional listener with the row's
 * position.
 */
package com.braberia.hdplus.pda.pda.widget.dropdownAdapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberia.hdplus.pda.R;

import java.util.List;

public class PopWrapHeightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String currentText = "";

    public PopWrapHeightAdapter(List list) {
        super(R.layout.pop_wrap_height_item, list);
    }


    @Override
    protected void convert(final BaseViewHolder helper, String item) {
         helper.setText(R.id.left_text, item);
         // Both branches set a colour because a recycled view holder keeps whatever colour its
         // previous item had.
         if (currentText.equals(item)){
             helper.setTextColor(R.id.left_text,Color.parseColor("#FF7D36"));
         }else {
             helper.setTextColor(R.id.left_text,Color.parseColor("#333333"));
         }
         helper.itemView.setOnClickListener(v -> {
             if (mMyItemClickListener != null){
                 // The position is read when the click happens, not captured at bind time, so it
                 // stays correct after items move.
                 mMyItemClickListener.onItemClick(v, helper.getAdapterPosition());
             }
         });

    }

    public interface MyItemClickListener {
        void onItemClick(View view, int position);
    }

    private MyItemClickListener mMyItemClickListener;

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        mMyItemClickListener = myItemClickListener;
    }
}
