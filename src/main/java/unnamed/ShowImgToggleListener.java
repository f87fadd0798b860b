/*
 * Menu handler that switches ShowImg between 0 and 1 in the htmlshow preferences, retitles the
 * menu item and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ContentShowView;

public final class ShowImgToggleListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView contentView;
	
	public ShowImgToggleListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {		 
      		SharedPreferences preferences = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE); //实例化SharedPreferences对象（第一步）
      		SharedPreferences.Editor editor = preferences.edit();//实例化SharedPreferences.Editor对象（第二步）
	      	// ShowImg defaults to 1 when unset, so the first toggle stores 0 and each later toggle
	      	// flips it.
	      	int showImg = (preferences.getInt("ShowImg", 1)+1)%2;
	      	editor.putInt("ShowImg", showImg);
	      	editor.commit();//提交当前数据
	      	// A value of 0 gives the show_no_image title, and 1 gives show_use_image.
	      	menuItem.setTitle((showImg == 0) ? contentView.context.getString(R.string.show_no_image):contentView.context.getString(R.string.show_use_image));
	      	contentView.CurrentPage=1;    		
	    	new Thread(contentView.loadContent).start();
	        return false;
	}
	
}
