/*
 * Holds the views of a full coupon row, used by all three coupon types. CouponAdapter fills it
 * after inflating and keeps it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.MyCouponActivity;

public final class FullCouponViewHolder {
    ImageView icon;
    TextView price;
    TextView title;
    TextView quantity;
    TextView note;
    TextView useButton;
    TextView detailButton;
    TextView discountLabel;

    FullCouponViewHolder(MyCouponActivity activity) {
    }
}
