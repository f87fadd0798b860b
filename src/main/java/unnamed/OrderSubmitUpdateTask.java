/*
 * Applies a submit-info result to the submit view. On success it stores the result, and for a
 * non-empty selected coupon or reward value it swaps the old deduction for the new one in the
 * running total and redraws the total text. On failure it only shows the status message. Coupon
 * and reward amounts are kept separately on the view, so either can be replaced without touching
 * the other.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderSubmitView;

final class OrderSubmitUpdateTask
        implements Runnable {
    private OrderSubmitLoadTask loadTask;
    private OrderSubmitResult result;

    OrderSubmitUpdateTask(OrderSubmitLoadTask loadTask, OrderSubmitResult result) {
        this.loadTask = loadTask;
        this.result = result;
    }

    public final void run() {
        if (this.result.status.success) {
            // The result is stored on success even when neither a coupon nor a reward changes the
            // total.
            WeShopOrderSubmitView.setSubmitInfo(this.loadTask.owner.view, this.result);
            // The coupon step needs a coupon count above zero and a non-null, non-empty selected
            // value. Double.parseDouble throws NumberFormatException if that value is not a
            // number.
            if ((this.result.coupons.count > 0) && (this.result.coupons.selected != null) && (this.result.coupons.selected.value != null) && (!this.result.coupons.selected.value.equals(""))) {
                // The old coupon amount goes back onto the total before the new one is stored and
                // taken off, so repeated results don't pile up. Total 50, old 5, new 8: 50 + 5 - 8 = 47.
                WeShopOrderSubmitView.addTotal(this.loadTask.owner.view, WeShopOrderSubmitView.getCouponAmount(this.loadTask.owner.view));
                WeShopOrderSubmitView.setCouponAmount(this.loadTask.owner.view, Double.parseDouble(this.result.coupons.selected.value));
                WeShopOrderSubmitView.subtractTotal(this.loadTask.owner.view, WeShopOrderSubmitView.getCouponAmount(this.loadTask.owner.view));
                // Two decimals after the currency symbol, e.g. 47 shows as symbol + "47.00".
                WeShopOrderSubmitView.getTotalView(this.loadTask.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.loadTask.owner.view) + String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotal(this.loadTask.owner.view))}));
            }
            // Same restore-old, store, take-off-new order as the coupon step, applied to the reward
            // amount.
            if ((this.result.reward != null) && (this.result.reward.selected != null) && (this.result.reward.selected.value != null) && (!this.result.reward.selected.value.equals(""))) {
                // The reward step checks for a non-null reward but no count. With a total of 47,
                // an old reward of 0 and a new one of 2, the total becomes 47 + 0 - 2 = 45 and
                // shows as 45.00.
                WeShopOrderSubmitView.addTotal(this.loadTask.owner.view, WeShopOrderSubmitView.getRewardAmount(this.loadTask.owner.view));
                WeShopOrderSubmitView.setRewardAmount(this.loadTask.owner.view, Double.parseDouble(this.result.reward.selected.value));
                WeShopOrderSubmitView.subtractTotal(this.loadTask.owner.view, WeShopOrderSubmitView.getRewardAmount(this.loadTask.owner.view));
                WeShopOrderSubmitView.getTotalView(this.loadTask.owner.view).setText(WeShopOrderSubmitView.getCurrencySymbol(this.loadTask.owner.view) + String.format("%.2f", new Object[]{Double.valueOf(WeShopOrderSubmitView.getTotal(this.loadTask.owner.view))}));
            }
        } else {
            // On failure the stored info, amounts and total stay as they were.
            WeShopOrderSubmitView.showMessage(this.loadTask.owner.view, WeShopOrderSubmitView.getActivity(this.loadTask.owner.view), this.result.status.message);
        }
    }
}
