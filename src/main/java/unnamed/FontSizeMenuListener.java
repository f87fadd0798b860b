/*
 * Menu handler that opens a single-choice font size dialog. It preselects the size stored under
 * txtSize in the htmlshow preferences and passes the user's pick to FontSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ContentShowView;

public final class FontSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView contentView;
	
	public FontSizeMenuListener(ContentShowView contentView) {
		this.contentView=contentView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuitem) {
		// The preference holds a TextAppearance style resource id and falls back to
		// TextAppearance_Small when unset.
		final int value = contentView.context.getSharedPreferences("htmlshow", 
				Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
		final int defaultSelect;
		if (value == android.R.style.TextAppearance_Small) {
			defaultSelect = 0;
		} else if (value == android.R.style.TextAppearance_Medium) {
			defaultSelect = 1;
		} else {
			// Any other stored value, Large included, preselects the third entry.
			defaultSelect = 2;
		}
		// The shown dialog is kept in contentView.dialog, so other code can reach it after a
		// choice is made.
		contentView.dialog =(new AlertDialog.Builder(contentView.context)).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.text_size)
				.setSingleChoiceItems(new CharSequence[] {
						contentView.context.getString(R.string.small),
						contentView.context.getString(R.string.medium),
						contentView.context.getString(R.string.large) }, defaultSelect, new FontSizeChoiceListener(this)).show();
		return false;
	}

}
