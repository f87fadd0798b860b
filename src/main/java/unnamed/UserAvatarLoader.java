/*
 * Loads the current user's avatar into the avatar view through the activity's image loader. It
 * asks for an image 70dp square, converted to pixels, and displays it at that size.
 */
package unnamed;

import cn.ralrotra.client3451158.view.WeShopUserInfoView;

public final class UserAvatarLoader implements Runnable
{
	public UserAvatarLoader(WeShopUserInfoView view) {
		this.view = view;
	}

	private WeShopUserInfoView view;
	
	@Override
	public void run()
	{
		WeShopUserInfoView.getActivity(view).imageLoader
			.loadImage(WeShopUserInfoView.getActivity(view), ApiClient.buildImageUrl(WeShopUserInfoView.getActivity(view),
					WeShopUserInfoView.getUserData(view).avatarUrl, DensityUtils.dpToPx(WeShopUserInfoView.getActivity(view), 70.0F)),
					WeShopUserInfoView.getAvatarView(view),
					DensityUtils.dpToPx(WeShopUserInfoView.getActivity(view), 70.0F), DensityUtils.dpToPx(WeShopUserInfoView.getActivity(view),
							70.0F), null, 0);

	}

}
