package cn.ralrotra.client3451158.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.DecrementClickListener;
import unnamed.IncrementClickListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity picker: "-" button, number field and "+" button. The value stays between 1 and the
 * maximum; each typed value that parses is reported to the value listener.
 */
public class MyRange extends LinearLayout {

	/** Told of a new value. */
	public interface ValueListener {
		void onValueChanged(int value);
	}

	private EditText editText;
	private final int maxValue = 99999;
	private ValueListener incrementListener;
	private ValueListener decrementListener;
	private ValueListener valueListener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new DecrementClickListener(this));
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setText("1");
		editText.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new IncrementClickListener(this));
		addView(minus);
		addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		addView(plus);
	}

	public static EditText getEditText(MyRange range) {
		return range.editText;
	}

	public static int getMaxValue(MyRange range) {
		return range.maxValue;
	}

	public static ValueListener getIncrementListener(MyRange range) {
		return range.incrementListener;
	}

	public static ValueListener getDecrementListener(MyRange range) {
		return range.decrementListener;
	}

	public static ValueListener getValueListener(MyRange range) {
		return range.valueListener;
	}

	/** The value shown; 1 while the field is empty or not a number. */
	public int getValue() {
		try {
			return Integer.parseInt(editText.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}
}
