/*
 * Menu handler that switches NoOptimize between 0 and 1 in the htmlshow preferences, retitles the
 * menu item and reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ContentShowView;

public final class OptimizeToggleListener implements MenuItem.OnMenuItemClickListener {
	
	private ContentShowView contentView;
	
	public OptimizeToggleListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {		 
      	SharedPreferences preferences = contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE); //实例化SharedPreferences对象（第一步）
      	SharedPreferences.Editor editor = preferences.edit();//实例化SharedPreferences.Editor对象（第二步）
      	// Adding 1 and taking the result modulo 2 flips the value. An unset key reads as 0 and
      	// becomes 1, and 1 becomes 0.
      	int noOptimize = (preferences.getInt("NoOptimize", 0)+1)%2;
      	editor.putInt("NoOptimize", noOptimize);
      	editor.commit();//提交当前数据
      	// A value of 0 gives the show_no_optimization title, and 1 gives show_use_optimization.
      	menuItem.setTitle((noOptimize == 0) ? contentView.context.getString(R.string.show_no_optimization):contentView.context.getString(R.string.show_use_optimization));
      	// Reloading from page 1 lets LoadContentTask pass the new NoOptimize value when it loads
      	// the content.
      	contentView.CurrentPage=1;    		
      	new Thread(contentView.loadContent).start();
          return false;
	}
}
