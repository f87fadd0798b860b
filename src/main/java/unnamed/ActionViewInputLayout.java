/*
 * Inflates the input row resource into this LinearLayout and exposes its text field, icon, send
 * button and counter so the owning view can wire them up; CharCountTextWatcher writes the typed
 * length into counterText and trims inputField.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ActionView;

public final class ActionViewInputLayout extends LinearLayout {
	public EditText inputField;
	public ImageView icon;
	public Button sendButton;
	public TextView counterText;
		
	public ActionViewInputLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.form_input_row, this);
		this.icon = ((ImageView) findViewById(R.id.form_input_icon));
		this.sendButton = ((Button) findViewById(R.id.form_input_send));
		this.inputField = ((EditText) findViewById(R.id.form_input_field));
		this.counterText = ((TextView) findViewById(R.id.form_input_counter));
	}
}
