/*
 * Click listener that opens ShareActivity for one action item. It passes the item under the
 * ActionItem extra and the group's title under Title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.ShareActivity;
import cn.ralrotra.client3451158.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener {

		private ContentShowView contentView;
		private ActionGroup group;
		private ActionItem item;
		
		public ShareClickListener(ContentShowView contentView, ActionItem item, ActionGroup group) {
			this.contentView=contentView;
			this.item=item;
			this.group=group;
		}

		@Override
		public final void onClick(View view) {
			Intent intent = new Intent(contentView.context, ShareActivity.class);
			// The ActionItem must be Serializable or Parcelable, or the putExtra call would not
			// compile.
			intent.putExtra("ActionItem", item);
			intent.putExtra("Title", group.title);
			contentView.context.startActivity(intent);			
		}

}
