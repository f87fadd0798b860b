/*
 * Reacts only to activity results with request code 60234. For those it starts a new thread that
 * runs OrderDetailResultTask with the result code; other request codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

public final class OrderDetailResultListener
        implements ActivityResultListener {
    final WeShopOrderDetailPage page;

    public OrderDetailResultListener(WeShopOrderDetailPage page) {
        this.page = page;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234) {
            new Thread(new OrderDetailResultTask(this, resultCode)).start();
        }
    }
}
