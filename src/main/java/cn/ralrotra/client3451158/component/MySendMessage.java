package cn.ralrotra.client3451158.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.HideKeyboardClickListener;

/**
 * A message bar: a text field and a send button. Sending tells the send listener and hides the
 * keyboard.
 */
public class MySendMessage extends LinearLayout {

	/** Told when the send button is tapped. */
	public interface SendListener {
		void onSend();
	}

	private EditText inputView;
	private SendListener sendListener;
	private InputMethodManager inputMethodManager;

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputView = new EditText(context);
		Button send = new Button(context);
		send.setText(android.R.string.ok);
		send.setOnClickListener(new HideKeyboardClickListener(this));
		addView(inputView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		addView(send);
	}

	public static SendListener getSendListener(MySendMessage view) {
		return view.sendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage view) {
		return view.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage view) {
		return view.inputView;
	}
}
