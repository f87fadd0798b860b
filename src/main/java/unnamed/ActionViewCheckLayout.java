/*
 * A single-row form layout: the constructor inflates the checkbox row resource into this
 * LinearLayout and keeps the inflated checkbox in a public field for callers.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ActionView;

public final class ActionViewCheckLayout extends LinearLayout {
	public CheckBox checkBox;
	
	public ActionViewCheckLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.form_check_row, this);
		this.checkBox = ((CheckBox) findViewById(R.id.form_check));
	}
}
