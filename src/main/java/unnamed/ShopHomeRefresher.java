/*
 * Runnable wrapper that reloads the given shop home view, so the reload can be posted to a handler
 * or a thread.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopShopHomeView;

public final class ShopHomeRefresher implements Runnable
{

	public ShopHomeRefresher(WeShopShopHomeView view) {
		this.view = view;
	}

	private WeShopShopHomeView view;

	@Override
	public void run()
	{
		WeShopShopHomeView.reload(view);
	}

}
