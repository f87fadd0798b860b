/*
 * Keeps an input row's counter in step with its text and holds the text to 140 characters. Attach
 * it to the inputField of the same ActionViewInputLayout whose counter it updates.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ActionView;

public final class CharCountTextWatcher implements TextWatcher {
	private ActionView actionView;
	private ActionViewInputLayout inputLayout;
	
	public CharCountTextWatcher(ActionView actionView,
			ActionViewInputLayout inputLayout) {
		this.actionView = actionView;
		this.inputLayout = inputLayout;
	}
	
	@Override
	public final void onTextChanged(CharSequence text, int start, int before,
			int count) {
		// The counter shows the current length followed by the suffix string, so 12 typed
		// characters show "12" and then the suffix.
		this.inputLayout.counterText.setText(this.inputLayout.inputField.getText().length()
                + this.actionView.getResources().getString(R.string.form_counter_suffix));

        // Over the limit, the counter turns red; afterTextChanged cuts the text back to its first
        // 140 characters, in place, so the cursor stays where it was.
        if (this.inputLayout.inputField.getText().length() > 140) {
        	this.inputLayout.counterText.setTextColor(Color.RED);
        	return;
        }
        this.inputLayout.counterText.setTextColor(this.actionView.getResources().getColor(R.color.text_gray));
	}

	@Override
	public final void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
		
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		if (this.inputLayout.inputField.getText().length() > 140) {
			// The delete re-enters this watcher, which sets the counter to 140 in gray. The red
			// color set just after runs last, so the counter ends red at 140.
			editable.delete(140, editable.length());
			this.inputLayout.counterText.setTextColor(Color.RED);
		}
	}
}
