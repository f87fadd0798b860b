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

/**
 * List adapter for the order history. It shares the same list object with the view, so orders
 * added there show up after notifyDataSetChanged.
 */
public final class MyOrderAdapter extends BaseListAdapter
{
  final WeShopMyOrderView view;
  BaseActivity activity;
  private LayoutInflater inflater;
  ArrayList items = new ArrayList();

  public MyOrderAdapter(WeShopMyOrderView orderView, BaseActivity baseActivity, ShopOrderData orderData, ArrayList orders)
  {
    super(baseActivity, orderData, orders);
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
    return position;
  }

  /**
   * Only orders with an id above zero and at least one product are bound. Any other row returns
   * convertView just as it was passed in.
   */
  @Override
  public final View createItemView(int position, View convertView, ViewGroup parent)
  {
    OrderGroup order = (OrderGroup)this.items.get(position);
    Object holder;
    if ((order != null) && (order.id > 0) && (order.products != null) && (order.products.size() > 0))
    {
      // A recycled row is reused only if it carries a holder tag. Otherwise a new row is inflated
      // and tagged.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (OrderViewHolder)convertView.getTag();
      }
      else
      {
        holder = new OrderViewHolder(this.view);
        convertView = this.inflater.inflate(R.layout.order_row, null);
        ((OrderViewHolder)holder).titleText = ((TextView)convertView.findViewById(R.id.order_title));
        ((OrderViewHolder)holder).image = ((ImageView)convertView.findViewById(R.id.row_image));
        ((OrderViewHolder)holder).priceText = ((TextView)convertView.findViewById(R.id.order_total));
        ((OrderViewHolder)holder).quantityText = ((TextView)convertView.findViewById(R.id.row_name));
        ((OrderViewHolder)holder).dateText = ((TextView)convertView.findViewById(R.id.row_date_price));
        ((OrderViewHolder)holder).countText = ((TextView)convertView.findViewById(R.id.row_amount));
        ((OrderViewHolder)holder).firstActionText = ((TextView)convertView.findViewById(R.id.row_action_first));
        ((OrderViewHolder)holder).secondActionText = ((TextView)convertView.findViewById(R.id.row_action_second));
        convertView.setTag(holder);
      }
      ((OrderViewHolder)holder).titleText.setText(order.title);
      // The order's first product stands for the whole order, supplying both the image and the
      // name line.
      this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, order.products.get(0).imageUrl, 0, 0), ((OrderViewHolder)holder).image, 0, 0, null, 0);
      ((OrderViewHolder)holder).priceText.setText(order.totalPrice);
      ((OrderViewHolder)holder).quantityText.setText(order.products.get(0).name);
      ((OrderViewHolder)holder).dateText.setText(order.createTime.getText());
      ((OrderViewHolder)holder).countText.setText(this.activity.getString(R.string.order_item_count).replace("#", String.valueOf(order.products.size())));
      // Each action button is shown only when its action exists: the
      // first needs one action and the second needs two.
      if ((order.actions == null) || (order.actions.size() <= 0))
      {
        ((OrderViewHolder)holder).firstActionText.setVisibility(View.GONE);
      }
      else
      {
        ((OrderViewHolder)holder).firstActionText.setVisibility(View.VISIBLE);
        ((OrderViewHolder)holder).firstActionText.setText(order.actions.get(0).title);
        ((OrderViewHolder)holder).firstActionText.setOnClickListener(new OrderItemClickListener(this, order));
      }
      if ((order.actions == null) || (order.actions.size() < 2))
      {
        ((OrderViewHolder)holder).secondActionText.setVisibility(View.GONE);
      }
      else
      {
        ((OrderViewHolder)holder).secondActionText.setVisibility(View.VISIBLE);
        ((OrderViewHolder)holder).secondActionText.setText(order.actions.get(1).title);
        ((OrderViewHolder)holder).secondActionText.setOnClickListener(new OrderActionClickListener(this, order));
      }
      // A new listener is set on every bind, so a recycled row always points at the order it
      // currently shows.
      convertView.setOnClickListener(new OrderRowClickListener(this, order));
    }
    return convertView;
  }
}
