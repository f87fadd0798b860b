/*
 * Menu handler that opens the content view's web URL in another activity through an ACTION_VIEW
 * intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView contentView;
	
	public OpenInBrowserMenuListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {	
    	// With no web URL the click does nothing. Either way the method returns false, so the
    	// click is not reported as consumed.
    	if(contentView.webUrl!=null){
    		Intent intent = new Intent(Intent.ACTION_VIEW);
    		intent.setData(Uri.parse(contentView.webUrl));
    		contentView.context.startActivity(intent);
    	}
    	return false;
	}
}
