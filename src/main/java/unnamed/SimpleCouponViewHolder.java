package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * Holds the three views of the simple row used for type 2 coupons in state 0.
 */
public final class SimpleCouponViewHolder {
    ImageView icon;
    TextView title;
    TextView validity;

    SimpleCouponViewHolder(MyCouponActivity activity) {
    }
}
