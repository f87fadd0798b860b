package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form field on screen: its block, the widget holding its input, and the options its choice
 * list shows now (in the list's order).
 */
public class FieldItem {
	public ActionBlock block;
	public View widget;
	public ArrayList<CatalogOption> options;

	public FieldItem(ActionBlock block, View widget) {
		this.block = block;
		this.widget = widget;
		// This is a separate list: narrowing or reordering the shown options leaves block.options
		// unchanged.
		this.options = new ArrayList<CatalogOption>(block.options);
	}
}
