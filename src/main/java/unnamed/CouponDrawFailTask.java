package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3451158.MyCouponActivity;
import cn.ralrotra.client3451158.R;

/**
 * 领取优惠券失败
 */
final class CouponDrawFailTask implements java.lang.Runnable
{
    private CouponDrawResponse result;
    private CouponDrawTask parent;

    CouponDrawFailTask(CouponDrawTask task, CouponDrawResponse response)
    {
        this.parent = task;
        this.result = response;
    }

    /**
     * Runs on the UI thread. Closes the progress dialog and shows the server's status message (or,
     * without a response, the network error) as a short toast.
     */
    public final void run()
    {
        MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
        Toast.makeText(MyCouponActivity.getContext(this.parent.activity), this.result == null ? MyCouponActivity.getContext(this.parent.activity).getString(R.string.net_error) : this.result.status.message, Toast.LENGTH_SHORT).show();
    }
}
