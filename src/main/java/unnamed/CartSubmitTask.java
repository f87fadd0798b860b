package unnamed;

import cn.ralrotra.client3451158.view.WeShopOrderCartView;

/**
 * Posted by the submit button: starts this submit's parameters afresh and sends the cart on a
 * worker thread (CartSubmitRunnable).
 */
public final class CartSubmitTask implements Runnable {
	final CartSubmitClickListener owner;

	public CartSubmitTask(CartSubmitClickListener clickListener) {
		this.owner = clickListener;
	}

	@Override
	public final void run() {
		// Cleared first, so this submit never carries parameters left from an earlier attempt.
		WeShopOrderCartView.clearSubmitParams(this.owner.view);
		// The network call runs off the UI thread.
		new Thread(new CartSubmitRunnable(this)).start();
	}
}
