/*
 * Menu handler that flips the NightMode flag in the htmlshow preferences, retitles the menu item
 * and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView contentView;
	
	public NightModeToggleListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {		 
      	SharedPreferences preferences = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE); //实例化SharedPreferences对象（第一步）
      	SharedPreferences.Editor editor = preferences.edit();//实例化SharedPreferences.Editor对象（第二步）
      	boolean nightmode = preferences.getBoolean("NightMode", false);
      	editor.putBoolean("NightMode", !nightmode);
      	editor.commit();//提交当前数据
      	// After night mode is turned on, the title becomes the night_mode string. After it is
      	// turned off, the title becomes normal_mode.
      	menuItem.setTitle((!nightmode) ? contentView.context.getString(R.string.night_mode):contentView.context.getString(R.string.normal_mode));
      	// Resetting to page 1 makes LoadContentTask start a new buffer and read the new NightMode
      	// value.
      	contentView.CurrentPage=1;    		
      	new Thread(contentView.loadContent).start();
          return false;
	}
	
}
