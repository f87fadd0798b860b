package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.view.ActionView;

/**
 * Input row with icon, send button, text field and counter. CharCountTextWatcher reads inputField
 * and counterText.
 */
public final class ActionViewInputLayout extends LinearLayout {
	public EditText inputField;
	public ImageView icon;
	public Button sendButton;
	public TextView counterText;
		
	public ActionViewInputLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, 2130903042, this);
		this.icon = ((ImageView) findViewById(2131361803));
		this.sendButton = ((Button) findViewById(2131361804));
		this.inputField = ((EditText) findViewById(2131361805));
		this.counterText = ((TextView) findViewById(2131361806));
	}
}
