package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client3451158.view.ActionView;

/**
 * Item row with left and right panels, avatar and action button, all looked up once after
 * inflating into this view.
 */
public final class ActionViewItemLayout extends LinearLayout {	
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView avatar;
	public Button actionButton;
	
	public ActionViewItemLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, 2130903043, this);
		this.leftPanel = ((RelativeLayout)findViewById(2131361810));
		this.rightPanel = ((RelativeLayout)findViewById(2131361813));
		this.avatar = ((ImageView)findViewById(2131361808));
		this.actionButton = ((Button)findViewById(2131361809));
	}
}
