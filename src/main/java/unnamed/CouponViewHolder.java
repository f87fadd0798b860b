/*
 * Holds the views of a compact coupon row. CouponAdapter fills it and stores it as the row's tag
 * so the row can be reused.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.MyCouponActivity;

public final class CouponViewHolder {
    ImageView icon;
    TextView price;
    TextView title;
    TextView discount;
    TextView validity;

    CouponViewHolder(MyCouponActivity activity) {
    }
}
