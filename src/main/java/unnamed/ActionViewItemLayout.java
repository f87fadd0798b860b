/*
 * Inflates the item row resource into this LinearLayout and keeps its left and right panels,
 * avatar and action button in public fields, so the caller can fill and wire each part after
 * construction without looking the views up again.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ActionView;

public final class ActionViewItemLayout extends LinearLayout {	
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView avatar;
	public Button actionButton;
	
	public ActionViewItemLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.form_item_row, this);
		this.leftPanel = ((RelativeLayout)findViewById(R.id.form_item_left));
		this.rightPanel = ((RelativeLayout)findViewById(R.id.form_item_right));
		this.avatar = ((ImageView)findViewById(R.id.form_item_avatar));
		this.actionButton = ((Button)findViewById(R.id.form_item_button));
	}
}
