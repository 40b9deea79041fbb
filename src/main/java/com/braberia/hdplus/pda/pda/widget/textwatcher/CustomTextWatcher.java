/*
 * TextWatcher that trims a numeric field after each edit to at most num integer digits and decimal
 * fraction digits. Edits to the Editable re-enter afterTextChanged, so the checks run again on the
 * changed text.
 */
package com.braberia.hdplus.pda.pda.widget.textwatcher;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 输入框小数点的数量控制控制器
 *
 */
public class CustomTextWatcher implements TextWatcher {

    /**
     * 限定输入整数数量
     */
    private int num;
    /**
     * 限定输入小数数量
     */
    private int decimal;

    /**
     * @param num     限定输入整数数量
     * @param decimal 限定输入小数数量
     */
    public CustomTextWatcher(int num, int decimal) {
        // A zero limit becomes 1; negative values are kept and turn off the integer checks, which
        // test num > 0.
        if (num == 0) {
            this.num = 1;
        } else {
            this.num = num;
        }
        this.decimal = decimal;
    }

    /**
     * 设置限定输入小数数量
     *
     * @param decimal 限定输入小数数量
     */
    public void setDecimal(int decimal) {
        this.decimal = decimal;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = s.toString();
        if (TextUtils.isEmpty(str)) {
            return;
        }
        //起头为"."自动删除
        if (str.length() == 1 && str.contains(".")) {
            s.delete(0, 1);
            return;
        }
        // Drops a leading zero unless a dot follows: "05" becomes "5", while "0.5" stays.
        if (str.length() >= 2 && str.startsWith("0") && str.charAt(1) != '.') {
            s.delete(0, 1);
            return;
        }

        //限制小数点输出
        if (str.contains(".")) {
            if (decimal == 0) {   //限定小数为零的时候,去掉.
                int index = str.indexOf(".");
                s.delete(index, index + 1);
            } else if (decimal > 0) {        //限定输入小数
                int posDot = str.indexOf(".") + 1;
                int Index_doInt = str.indexOf(".");
                if ((str.length() - posDot) > decimal) {
                    // With decimal 2, "1.2345" has posDot 2 and length 6, so indices 4 to 6 are
                    // removed, leaving "1.23".
                    s.delete(posDot + decimal, str.length());
                }
                if (num > 0) {
                    // Index_doInt counts integer digits; with num 3, "1234.5" loses the digit at
                    // index 3 and becomes "123.5".
                    if (Index_doInt > num) {
                        s.delete(Index_doInt - 1, Index_doInt);
                    }
                }
            }

         //限制整数输出
        } else {
            if (num > 0) {
                if (str.length() > num) {
                    if (decimal > 0) {
                        // When fractions are allowed, an extra integer digit is kept by inserting
                        // a dot after num digits: with num 3, "1234" becomes "123.4".
                        s.insert(num, ".");
                    } else {
                            s.delete(num, str.length());
                    }
                }
            }
        }
    }

}
