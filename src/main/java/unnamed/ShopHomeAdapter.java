/*
 * Shows products two to a row. Each item is a ShopRowPair: its first product fills the left half,
 * and its optional second product fills the right half. getView sets each image box height from
 * the screen width, requests the images through the activity's image loader, sets title and price,
 * and attaches click listeners that carry the product.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopShopHomeView;

import java.util.ArrayList;

public final class ShopHomeAdapter extends BaseAdapter
{
	/**
	 * Raw list of ShopRowPair items. setItems swaps it without calling notifyDataSetChanged, so
	 * the list on screen refreshes only when a caller does that.
	 */
	private ArrayList items = new ArrayList();// 记录商品信息
	private LayoutInflater inflater;// 该对象可将一个layout的xml文件转换为其相应的View对象
	BaseActivity activity;
	private WeShopShopHomeView shopView;

	public ShopHomeAdapter(WeShopShopHomeView shopView, BaseActivity activity,
		ArrayList values)
	{
		this.shopView = shopView;
		this.activity = activity;
		this.items = values;
		// 将LayoutInflater初始化为当前的Context
		inflater = LayoutInflater.from(activity);
	}

	public final void setItems(ArrayList items)
	{
		this.items = items;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int pos)
	{
		return items.get(pos);
	}

	@Override
	public final long getItemId(int pos)
	{
		return pos;
	}

	@Override
	public final View getView(final int position, View convertView,
		ViewGroup parent)
	{
		// 取得左边界面
		ListItemData leftRowData = ((ShopRowPair) items.get(position)).first;
		// 取得右边界面
		ListItemData rightRowData = ((ShopRowPair) items.get(position)).second;
		ShopRowHolder holder = null;

		if (convertView == null)
		{
			holder = new ShopRowHolder(shopView);

			// 通过LayoutInflater 取得该convertView对象(shop_row)
			convertView = inflater.inflate(R.layout.shop_row, null);
			// 设定相关控件
			holder.leftLayout =
				(LinearLayout) convertView.findViewById(R.id.shop_row_left_layout);
			holder.leftImage =
				(ImageView) convertView.findViewById(R.id.shop_row_image_left);
			holder.leftTitle =
				(TextView) convertView.findViewById(R.id.shop_row_text_left);
			holder.leftPrice =
				(TextView) convertView.findViewById(R.id.shop_row_price_left);
			holder.leftImageBox =
				(RelativeLayout) convertView.findViewById(R.id.shop_row_left);
			holder.rightImageBox =
				(RelativeLayout) convertView.findViewById(R.id.shop_row_right);
			holder.rightLayout =
				(LinearLayout) convertView.findViewById(R.id.shop_row_right_layout);
			holder.rightImage =
				(ImageView) convertView.findViewById(R.id.shop_row_image_right);
			holder.rightTitle =
				(TextView) convertView.findViewById(R.id.shop_row_text_right);
			holder.rightPrice =
				(TextView) convertView.findViewById(R.id.shop_row_price_right);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ShopRowHolder) convertView.getTag();
		}

		if (leftRowData == null)
		{
			return null;
		}

		// 相关属性设定
		RelativeLayout.LayoutParams croppedImageParams =
			(RelativeLayout.LayoutParams) holder.leftImage.getLayoutParams();
		LinearLayout.LayoutParams rowParams =
			(LinearLayout.LayoutParams) holder.leftImageBox.getLayoutParams();

		// Height is (screen width − 30dp) / 2 in integer pixels. For example, on a 1080 px screen
		// where 30dp is 90 px, this gives (1080 − 90) / 2 = 495.
		croppedImageParams.height =
			(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
				activity, 30.0F)) / 2;

		// The box and the image get the same height, so the image fills its container.
		rowParams.height =
			(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
				activity, 30.0F)) / 2;
		holder.leftImageBox.setLayoutParams(rowParams);
		holder.leftImage.setLayoutParams(croppedImageParams);

		// The image is requested at (screen width − 15dp) / 2 in both directions. With 15dp = 45
		// px on a 1080 px screen, that is 1035 / 2 = 517, with the .5 dropped by integer division.
		// Only the first URL in imageUrls is used, and an empty list throws
		// IndexOutOfBoundsException.
		activity.imageLoader
			.loadImage(
				activity,
				ApiClient.buildImageUrl(
					activity,
					leftRowData.imageUrls.get(0),
					(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
						activity, 15.0F)) / 2),
				holder.leftImage,
				(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
					activity, 15.0F)) / 2,
				(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
					activity, 15.0F)) / 2, null, 0);

		holder.leftTitle.setText(leftRowData.title);
		holder.leftPrice.setText(leftRowData.price.format());

		// A new listener on each bind ties the click to this row's current left product.
		holder.leftLayout.setOnClickListener(new ShopLeftClickListener(this, leftRowData));

		// 右半边界面，有可能没有数据
		if (rightRowData == null)
		{
			// INVISIBLE keeps the right half's layout space, so the left product keeps its place.
			holder.rightLayout.setVisibility(View.INVISIBLE);
		}
		else
		{
			// Visibility is restored explicitly because a recycled row may have had its right half
			// hidden.
			holder.rightLayout.setVisibility(View.VISIBLE);
			// Same sizing as the left half: box and image height are both (screen width − 30dp) /
			// 2.
			croppedImageParams =
				(RelativeLayout.LayoutParams) holder.rightImage.getLayoutParams();
			rowParams =
				(LinearLayout.LayoutParams) holder.rightImageBox.getLayoutParams();
			croppedImageParams.height =
				(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
					activity, 30.0F)) / 2;

			rowParams.height =
				(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
					activity, 30.0F)) / 2;

			holder.rightImageBox.setLayoutParams(rowParams);
			holder.rightImage.setLayoutParams(croppedImageParams);

			activity.imageLoader
				.loadImage(
					activity,
					ApiClient.buildImageUrl(
						activity,
						rightRowData.imageUrls.get(0),
						(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
							activity, 15.0F)) / 2),
					holder.rightImage,
					(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
						activity, 15.0F)) / 2,
					(WeShopShopHomeView.getScreenWidth(shopView) - DensityUtils.dpToPx(
						activity, 15.0F)) / 2, null, 0);
			holder.rightTitle.setText(rightRowData.title);
			holder.rightPrice.setText(rightRowData.price.format());

			holder.rightLayout.setOnClickListener(new ShopRightClickListener(this, rightRowData));
		}

		return convertView;
	}

	
}
