/*
 * List adapter for an order's detail screen, with one row for each entry in data.items. An entry
 * with goods becomes a product row: image, optional tag, name, spec, price, quantity and up to two
 * action buttons. An entry without goods becomes a summary row, filled from data.summary and
 * data.payment rather than from the entry itself. A null entry gets no binding, and the
 * convertView is returned as passed, which may be null. Each row type inflates its own layout and
 * looks up its widgets into a holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopOrderDetailPage;

public final class OrderDetailAdapter extends BaseAdapter {
   /**
    * Supplies the inflater, the image loader, and the string and color resources.
    */
   BaseActivity activity;
   private LayoutInflater inflater;
   /**
    * Holds the rows in items, plus the summary and payment shown on every summary row.
    */
   private OrderDetailData data;

   public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetailData data)
   {
      this.activity = activity;
      // The inflater is obtained once from the activity and reused for every row.
      this.inflater = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      this.data = data;
   }

   public final int getCount()
   {
      // Every entry counts, summary entries included, and each gets a row.
      return this.data.items.size();
   }

   public final Object getItem(int position)
   {
      return this.data.items.get(position);
   }

   public final long getItemId(int position)
   {
      // The position serves as the id, so ids shift if items are reordered.
      return position;
   }

   public final View getView(int position, View view, ViewGroup parent)
   {
      OrderProduct product = this.data.items.get(position);
      if (product != null)
      {
         // A non-null goods field is what selects the product layout.
         if (product.goods != null)
         {
            OrderProductHolder holder;
            // A passed-in view is reused only when it carries a tag; otherwise a fresh row is
            // inflated.
            if ((view != null) && (view.getTag() != null))
            {
               holder = (OrderProductHolder)view.getTag();
            }
            else
            {
               holder = new OrderProductHolder(this);
               // The row is inflated with a null parent, so the layout params of the XML root are
               // not applied against the list.
               view = this.inflater.inflate(R.layout.order_product_row, null);
               holder.image = ((ImageView)view.findViewById(R.id.row_image));
               holder.tag = ((TextView)view.findViewById(R.id.product_tag));
               holder.name = ((TextView)view.findViewById(R.id.row_name));
               holder.spec = ((TextView)view.findViewById(R.id.product_spec));
               holder.price = ((TextView)view.findViewById(R.id.row_date_price));
               holder.quantity = ((TextView)view.findViewById(R.id.row_amount));
               holder.firstActionText = ((TextView)view.findViewById(R.id.row_action_first));
               holder.secondActionText = ((TextView)view.findViewById(R.id.row_action_second));
            }
            this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, product.imageUrl, 0), holder.image, 0, 0, null, 0);
            // A null or empty tag hides the label with GONE, so it takes no space.
            if ((product.tag != null) && (!product.tag.equals("")))
            {
               holder.tag.setVisibility(View.VISIBLE);
               holder.tag.setText(product.tag);
            }
            else
            {
               holder.tag.setVisibility(View.GONE);
            }
            holder.name.setText(product.name);
            holder.spec.setText(product.spec);
            holder.price.setText(product.price.format());
            // The quantity follows a localized prefix string; for example, quantity 3 appends "3"
            // to that prefix.
            holder.quantity.setText(this.activity.getString(R.string.order_quantity_prefix) + product.quantity);
            if (product.actions != null)
            {
               // Only the first two actions are shown: index 0 on firstActionText, index 1 on secondActionText. A
               // missing or null entry hides that button.
               if ((product.actions.size() > 0) && (product.actions.get(0) != null))
               {
                  holder.firstActionText.setVisibility(View.VISIBLE);
                  holder.firstActionText.setText(product.actions.get(0).title);
                  // Action types 244 and 245 get the secondary background with gray text; every
                  // other type gets the primary background with white text.
                  if ((product.actions.get(0).actionType != 244) && (product.actions.get(0).actionType != 245))
                  {
                     holder.firstActionText.setBackgroundResource(R.drawable.order_action_primary);
                     holder.firstActionText.setTextColor(Color.WHITE);
                  }
                  else
                  {
                     holder.firstActionText.setBackgroundResource(R.drawable.order_action_secondary);
                     holder.firstActionText.setTextColor(this.activity.getResources().getColor(R.color.text_gray));
                  }
                  // A new listener is bound on every getView call, so a reused row always acts on
                  // its current product.
                  holder.firstActionText.setOnClickListener(new OrderFirstActionListener(this, product));
               }
               else
               {
                  holder.firstActionText.setVisibility(View.GONE);
               }
               if ((product.actions.size() > 1) && (product.actions.get(1) != null))
               {
                  holder.secondActionText.setVisibility(View.VISIBLE);
                  holder.secondActionText.setText(product.actions.get(1).title);
                  if ((product.actions.get(1).actionType != 244) && (product.actions.get(1).actionType != 245))
                  {
                     holder.secondActionText.setBackgroundResource(R.drawable.order_action_primary);
                     holder.secondActionText.setTextColor(Color.WHITE);
                  }
                  else
                  {
                     holder.secondActionText.setBackgroundResource(R.drawable.order_action_secondary);
                     holder.secondActionText.setTextColor(this.activity.getResources().getColor(R.color.text_gray));
                  }
                  holder.secondActionText.setOnClickListener(new OrderSecondActionListener(this, product));
               }
               else
               {
                  holder.secondActionText.setVisibility(View.GONE);
               }
            }
            else
            {
               // Both buttons are hidden when the list is null, so a reused row does not keep
               // buttons from an earlier product.
               holder.firstActionText.setVisibility(View.GONE);
               holder.secondActionText.setVisibility(View.GONE);
            }
            // A click on the whole row goes to OrderItemClickListener with the same product.
            view.setOnClickListener(new OrderItemClickListener(this, product));
         }
         else
         {
            OrderSummaryHolder holder;
            if ((view != null) && (view.getTag() != null))
            {
               holder = (OrderSummaryHolder)view.getTag();
            }
            else
            {
               holder = new OrderSummaryHolder(this);
               view = this.inflater.inflate(R.layout.order_summary_row, null);
               holder.title = ((TextView)view.findViewById(R.id.summary_title));
               holder.subtitle = ((TextView)view.findViewById(R.id.summary_subtitle));
               holder.remark = ((TextView)view.findViewById(R.id.summary_remark));
               holder.total = ((TextView)view.findViewById(R.id.summary_total));
               holder.freight = ((TextView)view.findViewById(R.id.summary_freight));
            }
            // Summary rows ignore their own entry and always show the order-level texts, so
            // several summary entries would all look the same.
            holder.title.setText(this.data.summary.title);
            holder.subtitle.setText(this.data.summary.subtitle);
            holder.remark.setText(this.data.summary.remark);
            holder.total.setText(this.data.payment.total);
            holder.freight.setText(this.data.payment.freight);
         }
      }
      return view;
   }

}
