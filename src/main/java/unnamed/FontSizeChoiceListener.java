package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/**
 * A pick in the article viewer's text size list (small, medium, large): stored as the text
 * appearance style in "htmlshow" txtSize, and the article is shown again in that size.
 */
public final class FontSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * The order must match the list shown (small, medium, large); the choice index picks from it,
	 * so a fourth entry would overrun.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };
	private final FontSizeMenuListener owner;

	public FontSizeChoiceListener(FontSizeMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// commit() writes synchronously, so the new size is stored before the article is shown
		// again on this thread.
		owner.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		owner.contentView.dialog.dismiss();
		new LoadDataRunnable(owner.contentView).run();
	}
}
