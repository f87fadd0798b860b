/*
 * Supplies the rows of the around view's shop list on top of BaseListAdapter, which receives the
 * activity, the scroll listener and the shop list. This class builds each row in createItemView,
 * recycling row views through an AroundShopViewHolder kept in the tag. The image loader of the
 * activity fills each row's logo.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.component.RoundImageView;
import cn.ralrotra.client3451158.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends BaseListAdapter
{

    private WeShopAroundView aroundView;
    private ArrayList shops;
    private LayoutInflater inflater;
    private BaseActivity activity;

    /**
     * The shops list is the around view's own list, so pages that AroundLoadSuccessTask appends
     * appear after notifyDataSetChanged.
     */
    AroundShopAdapter(WeShopAroundView view, BaseActivity baseActivity, PageScrollListener scrollListener, ArrayList shopList, ListView listView)
    {
        super(baseActivity, scrollListener, shopList);
        shops = new ArrayList();
        aroundView = view;
        activity = baseActivity;
        shops = shopList;
        inflater = (LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount()
    {
        return shops.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return (ShopInfo)shops.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    protected final View createItemView(int position, View convertView, ViewGroup parent)
    {
    	AroundShopViewHolder holder;
        // A view is reused only when its tag is an AroundShopViewHolder; any other row view gets a
        // fresh inflation, so the later cast cannot fail.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof AroundShopViewHolder))
        {
            convertView = inflater.inflate(hujiang.join.R.layout.around_shop_list_item, null);
            holder = new AroundShopViewHolder(aroundView);
            holder.logoView = (RoundImageView)convertView.findViewById(hujiang.join.R.id.shop_image);
            holder.nameView = (TextView)convertView.findViewById(hujiang.join.R.id.shop);
            holder.addressView = (TextView)convertView.findViewById(hujiang.join.R.id.address);
            holder.hoursView = (TextView)convertView.findViewById(hujiang.join.R.id.hours);
            holder.distanceView = (TextView)convertView.findViewById(hujiang.join.R.id.distance);
            convertView.setTag(holder);
        } else
        {
            holder = (AroundShopViewHolder)convertView.getTag();
        }
        ShopInfo shop = (ShopInfo)shops.get(position);
        // A null shop returns the row without binding it, so a recycled row keeps its old
        // contents.
        if (shop != null)
        {
            // Logos load at 70x70. Empty logo, address and distance fields clear the row's picture
            // and texts, so a reused row shows nothing of its former shop.
            if (!shop.logoUrl.equals("")) {
                activity.imageLoader.loadImage(activity, shop.logoUrl, holder.logoView, 70, 70, "", 0);
            } else {
                holder.logoView.setImageDrawable(null);
            }
            if (!shop.address.equals("")) {
                holder.addressView.setText(shop.address);
            } else {
                holder.addressView.setText("");
            }
            // The hours view always starts with the same fixed label. When the hours field is
            // empty, a fixed placeholder follows the label instead.
            if (!shop.businessHours.equals("")) {
            	holder.hoursView.setText("营业时间: " + shop.businessHours);
            } else {
            	holder.hoursView.setText("营业时间: 暂无");
            }
            if (!shop.distance.equals("")) {
                holder.distanceView.setText(shop.distance);
            } else {
                holder.distanceView.setText("");
            }
            // Only discount flag 1 shows the name view, with a one-character label on the yellow
            // color. Any other value hides it with INVISIBLE, which keeps its space in the layout.
            switch (shop.discountFlag)
            {
            case 1:
            	holder.nameView.setVisibility(View.VISIBLE);
            	holder.nameView.setText("折");
            	holder.nameView.setBackgroundColor(aroundView.getResources().getColor(hujiang.join.R.color.yellow));
                break;

            default:
            	holder.nameView.setVisibility(View.INVISIBLE);
                break;
            }
        }
        return convertView;
    }
}
