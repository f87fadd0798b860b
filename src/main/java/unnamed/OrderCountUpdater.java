/*
 * Applies fetched order counts on the UI thread. It hides the progress view, then checks each of
 * the five counts: a count above zero shows its badge with the number, and any other count hides
 * the badge.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

final class OrderCountUpdater implements Runnable
{
	private OrderCountResult result;
	private OrderCountFetcher parent;

	OrderCountUpdater(OrderCountFetcher parent, OrderCountResult result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public void run()
	{
		// Every badge is set in both directions, so a count that drops to zero on a later fetch
		// hides a badge shown earlier.
		WeShopUserInfoView.getProgressView(parent.view).setVisibility(View.GONE);
		
		// Example: a firstCount of 3 shows "3", while 0 or a negative value hides the badge.
		if (result.firstCount > 0)
		{
			WeShopUserInfoView.getFirstCountView(parent.view).setVisibility(View.VISIBLE);
			// Concatenating with "" turns the int into text; setText given a bare int would treat
			// it as a string resource id.
			WeShopUserInfoView.getFirstCountView(parent.view).setText(result.firstCount + "");
		}
		else
		{
			WeShopUserInfoView.getFirstCountView(parent.view).setVisibility(View.GONE);
		}

		if (result.secondCount > 0)
		{
			WeShopUserInfoView.getSecondCountView(parent.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getSecondCountView(parent.view).setText(result.secondCount + "");
		}
		else
		{
			WeShopUserInfoView.getSecondCountView(parent.view).setVisibility(View.GONE);
		}
		if (result.thirdCount > 0)
		{
			WeShopUserInfoView.getThirdCountView(parent.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getThirdCountView(parent.view).setText(result.thirdCount + "");
		}
		else
		{
			WeShopUserInfoView.getThirdCountView(parent.view).setVisibility(View.GONE);
		}

		if (result.fourthCount > 0)
		{
			WeShopUserInfoView.getFourthCountView(parent.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFourthCountView(parent.view).setText(result.fourthCount + "");
		}
		else
		{
			WeShopUserInfoView.getFourthCountView(parent.view).setVisibility(View.GONE);
		}

		if (result.fifthCount > 0)
		{
			WeShopUserInfoView.getFifthCountView(parent.view).setVisibility(View.VISIBLE);
			WeShopUserInfoView.getFifthCountView(parent.view).setText(result.fifthCount + "");
		}
		else
		{
			WeShopUserInfoView.getFifthCountView(parent.view).setVisibility(View.GONE);
		}
	}

}
