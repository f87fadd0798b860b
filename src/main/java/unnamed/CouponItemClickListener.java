/*
 * Opens the action of the tapped coupon through Dialogs.openAction, looking the coupon up in the
 * activity's coupon list. A coupon whose action is null is ignored. Example: tapping position 3
 * reads coupon index 2.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3451158.MyCouponActivity;

/**
 * ListView条目单击事件的监听
 */
public final class CouponItemClickListener implements AdapterView.OnItemClickListener
{
    private MyCouponActivity activity = null;

    public CouponItemClickListener(MyCouponActivity activity)
    {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // 列表有头部, 位置要减一
        if (((CouponItem)MyCouponActivity.getCoupons(this.activity).get(position - 1)).action != null)
            Dialogs.openAction(MyCouponActivity.getContext(this.activity), ((CouponItem)MyCouponActivity.getCoupons(this.activity).get(position - 1)).action, null);
    }
}
