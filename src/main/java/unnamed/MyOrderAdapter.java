/*
 * Binds the user's orders to list rows, one row per OrderGroup. Each row shows the title, the
 * first product's image and name, the total, the creation time, the product count and up to two
 * action buttons. MyOrderUpdateRunnable creates the adapter for the first page and later points
 * items at the grown order list; the scroll listener and the list also go to BaseListAdapter. Each
 * bind attaches fresh click listeners that hold the adapter and the current order.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class MyOrderAdapter extends BaseListAdapter
{
  final WeShopMyOrderView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * The list the row methods read; it starts as the constructor's list and MyOrderUpdateRunnable
   * may replace it.
   */
  ArrayList items = new ArrayList();

  public MyOrderAdapter(WeShopMyOrderView orderView, BaseActivity baseActivity, PageScrollListener scrollListener, ArrayList orders)
  {
    super(baseActivity, scrollListener, orders);
    this.view = orderView;
    this.activity = baseActivity;
    this.inflater = ((LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.items = orders;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position itself is the id, so ids change when orders shift.
    return position;
  }

  @Override
  public final View createItemView(int position, View convertView, ViewGroup parent)
  {
    OrderGroup order = (OrderGroup)this.items.get(position);
    OrderViewHolder holder;
    // Orders that are null, have a non-positive id or have no products are not bound, and
    // convertView is returned unchanged.
    if ((order != null) && (order.id > 0) && (order.products != null) && (order.products.size() > 0))
    {
      // A recycled row's holder comes from its tag, set when the row was inflated below, which
      // avoids repeating the findViewById lookups.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (OrderViewHolder)convertView.getTag();
      }
      else
      {
        holder = new OrderViewHolder(this.view);
        convertView = this.inflater.inflate(R.layout.order_row, null);
        holder.titleText = ((TextView)convertView.findViewById(R.id.order_title));
        holder.image = ((ImageView)convertView.findViewById(R.id.row_image));
        holder.priceText = ((TextView)convertView.findViewById(R.id.order_total));
        holder.nameText = ((TextView)convertView.findViewById(R.id.row_name));
        holder.dateText = ((TextView)convertView.findViewById(R.id.row_date_price));
        holder.countText = ((TextView)convertView.findViewById(R.id.row_amount));
        holder.firstActionText = ((TextView)convertView.findViewById(R.id.row_action_first));
        holder.secondActionText = ((TextView)convertView.findViewById(R.id.row_action_second));
        convertView.setTag(holder);
      }
      holder.titleText.setText(order.title);
      this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, order.products.get(0).imageUrl, 0, 0), holder.image, 0, 0, null, 0);
      holder.priceText.setText(order.totalPrice);
      holder.nameText.setText(order.products.get(0).name);
      holder.dateText.setText(order.createTime.getText());
      // The "#" in the count text is replaced by the number of products; for example, 3 products
      // turn "#" into "3".
      holder.countText.setText(this.activity.getString(R.string.order_item_count).replace("#", String.valueOf(order.products.size())));
      // Each action button is shown only when its action exists: the
      // first needs one action and the second needs two.
      if ((order.actions == null) || (order.actions.size() <= 0))
      {
        holder.firstActionText.setVisibility(View.GONE);
      }
      else
      {
        holder.firstActionText.setVisibility(View.VISIBLE);
        holder.firstActionText.setText(order.actions.get(0).title);
        // Listeners are set on every bind, so a recycled row never keeps the previous order; the
        // whole row opens the order through OrderRowClickListener.
        holder.firstActionText.setOnClickListener(new OrderItemClickListener(this, order));
      }
      if ((order.actions == null) || (order.actions.size() < 2))
      {
        holder.secondActionText.setVisibility(View.GONE);
      }
      else
      {
        holder.secondActionText.setVisibility(View.VISIBLE);
        holder.secondActionText.setText(order.actions.get(1).title);
        holder.secondActionText.setOnClickListener(new OrderActionClickListener(this, order));
      }
      convertView.setOnClickListener(new OrderRowClickListener(this, order));
    }
    return convertView;
  }
}
