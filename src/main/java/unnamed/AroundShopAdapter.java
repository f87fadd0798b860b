package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.component.RoundImageView;
import cn.ralrotra.client3451158.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Lists shops from the same ArrayList the view fills, so added shops appear after a change
 * notification.
 */
public final class AroundShopAdapter extends BaseListAdapter
{

    private WeShopAroundView aroundView;
    private ArrayList shops;
    private LayoutInflater inflater;
    private BaseActivity activity;

    AroundShopAdapter(WeShopAroundView weshoparoundview, BaseActivity baseactivity, ShopOrderData shoporderdata, ArrayList arraylist, ListView listview)
    {
        super(baseactivity, shoporderdata, arraylist);
        shops = new ArrayList();
        aroundView = weshoparoundview;
        activity = baseactivity;
        // This replaces the empty list above with the caller's list itself; no copy is made.
        shops = arraylist;
        inflater = (LayoutInflater)baseactivity.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount()
    {
        return shops.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return (ShopInfo)shops.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The ID is just the position.
        return i;
    }

    @Override
    protected final View createItemView(int i, View view, ViewGroup viewgroup)
    {
    	AroundShopViewHolder holder;
        // A view is reused only if its tag is a shop holder. Otherwise a new row is inflated.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof AroundShopViewHolder))
        {
            view = inflater.inflate(hujiang.join.R.layout.around_shop_list_item, null);
            holder = new AroundShopViewHolder(aroundView);
            holder.logoView = (RoundImageView)view.findViewById(hujiang.join.R.id.shop_image);
            holder.nameView = (TextView)view.findViewById(hujiang.join.R.id.shop);
            holder.addressView = (TextView)view.findViewById(hujiang.join.R.id.address);
            holder.hoursView = (TextView)view.findViewById(hujiang.join.R.id.hours);
            holder.distanceView = (TextView)view.findViewById(hujiang.join.R.id.distance);
            view.setTag(holder);
        } else
        {
            holder = (AroundShopViewHolder)view.getTag();
        }
        ShopInfo shopinfo = (ShopInfo)shops.get(i);
        // A null entry returns the row unchanged.
        if (shopinfo != null)
        {
            // Logos load at 70x70. Empty logo, address and distance fields clear the row's picture
            // and texts, so a reused row shows nothing of its former shop.
            if (!shopinfo.logoUrl.equals("")) {
                activity.imageLoader.loadImage((Context) activity, shopinfo.logoUrl, (ImageView) holder.logoView, 70, 70, "", 0);
            } else {
                holder.logoView.setImageDrawable(null);
            }
            if (!shopinfo.address.equals("")) {
                holder.addressView.setText(shopinfo.address);
            } else {
                holder.addressView.setText("");
            }
            // Hours always get the fixed label. An empty value shows a placeholder instead.
            if (!shopinfo.businessHours.equals("")) {
            	holder.hoursView.setText((new StringBuilder("营业时间: ")).append(shopinfo.businessHours).toString());
            } else {
            	holder.hoursView.setText("营业时间: 暂无");
            }
            if (!shopinfo.distance.equals("")) {
                holder.distanceView.setText(shopinfo.distance);
            } else {
                holder.distanceView.setText("");
            }
            // Tag type 1 shows a one-character badge on a yellow background. Any other type hides
            // the name view.
            switch (shopinfo.discountFlag)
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
        return view;
    }
}
