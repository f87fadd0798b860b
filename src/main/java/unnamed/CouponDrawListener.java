/*
 * Click handler for the confirm button of the coupon-code dialog. When the text field holds any
 * characters, it passes their string form to MyCouponActivity.drawCoupon. It dismisses the dialog
 * in every case, including empty input.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * 确定按钮监听
 */
public final class CouponDrawListener implements View.OnClickListener
{
    private Dialog dialog = null;
    private MyCouponActivity activity = null;
    private EditText text = null;

    public CouponDrawListener(MyCouponActivity activity, EditText text, Dialog dialog)
    {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    public final void onClick(View view)
    {
        if ((this.text.getText().length() > 0) && (!this.text.getText().equals("")))
            MyCouponActivity.drawCoupon(this.activity, this.text.getText().toString());
        this.dialog.dismiss();
    }
}
