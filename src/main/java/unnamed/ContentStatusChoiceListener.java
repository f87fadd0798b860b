/*
 * Handles a choice in a list dialog built from a response status, where the status's actions come
 * first and one retry entry follows them.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class ContentStatusChoiceListener implements DialogInterface.OnClickListener {
	
	    private ContentShowView contentView;
	    private ResponseStatus status;
	    private Context context;
	    private CharSequence[] items;
	    public ContentStatusChoiceListener(ContentShowView contentView, ResponseStatus status,
				Context context, CharSequence[] items)
	    {
	      this.contentView=contentView;
	      this.status = status;
	      this.context = context;
	      this.items = items;
	    }
	    
	@Override
	public final void onClick(DialogInterface dialog, int which) {
			// An index below the action count opens that action. The index equal to the count is
			// the retry entry, which restarts loadContent on a new thread unless retries are
			// disabled. For example, with 2 actions, which 2 is the retry. Any higher index does
			// nothing.
			if (which < this.status.actions.size())
				Dialogs.openAction(this.context,
						this.status.actions.get(which), null);
			else if ((which == this.status.actions.size())
					&& (!this.status.retryDisabled))
				new Thread(this.contentView.loadContent).start();
		}

}
