package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

/**
 * Receives activity results for the order detail page and hands the result code to
 * OrderDetailResultTask.
 */
public final class OrderDetailResultListener
        implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage paramWeShopOrderDetailPage) {
        this.page = paramWeShopOrderDetailPage;
    }

    @Override
    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
        if (paramInt1 == 60234) {
            new Thread(new OrderDetailResultTask(this, paramInt2)).start();
        }
    }
}
