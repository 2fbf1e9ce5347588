/*
 * Keeps an EditText to a money-style number as the user types: onTextChanged cuts digits beyond
 * two after the point, puts "0" before a lone ".", and after a leading 0 allows only a point. Each
 * correction calls setText, which calls this watcher again if it is registered on that same field.
 */
package app.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * @类名: DecimalInputWatcher
 * @描述: 2位小数的输入， 如290.00
 */
public final class DecimalInputWatcher implements TextWatcher {

    public final EditText editText;

    public DecimalInputWatcher(EditText chargeNum){
        this.editText = chargeNum;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text.toString().contains(".")) {
            //判断小数点后只能输入两位
            if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                text = text.toString().subSequence(0, text.toString().indexOf(".") + 3);
                editText.setText(text);
                editText.setSelection(text.length());
            }
        }

        // 只输入小数点时，前面补0
        String trim = text.toString().trim();
        // Entering only "." becomes "0." with the cursor after the point.
        if (trim.equals(".")) {
            text = "0" + text;
            editText.setText(text);
            editText.setSelection(2);
        }

        // 以0开头时，第二位只能是小数点
        if (text.toString().startsWith("0")) {
            // "05" is cut back to "0", while "0" and "0.5" are kept.
            if (text.toString().trim().length() > 1) {
                if (!text.toString().substring(1, 2).equals(".")) {
                    editText.setText(text.subSequence(0, 1));
                    editText.setSelection(1);
                    return;
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) { }
}
