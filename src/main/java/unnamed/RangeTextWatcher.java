package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3451158.component.MyRange;

/**
 * Limits a MyRange field to five characters and the range's maximum, and reports each value that
 * parses.
 */
public final class RangeTextWatcher implements TextWatcher
{
    private MyRange range;

    public RangeTextWatcher(MyRange range)
    {
        this.range = range;
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        try
        {
            // Empty or non-numeric text is not reported; the parse failure is swallowed.
            if(MyRange.getValueListener(range) != null)
            {
                MyRange.getValueListener(range).onValueChanged(Integer.parseInt(MyRange.getEditText(range).getText().toString()));
            }
        }
        catch(NumberFormatException e) { }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Five digits matches the 99999 cap of the increment button. Each setText here runs this
        // watcher again with the new text, so truncated text is checked against the maximum by
        // that run. Example: with max 300, typing "450" replaces the text with "300".
        if(s.length() > 5)
            MyRange.getEditText(range).setText(s.subSequence(0, 5));
        else if(s.length() != 0 && Integer.parseInt(s.toString()) > MyRange.getMaxValue(range))
            MyRange.getEditText(range).setText(MyRange.getMaxValue(range) + "");
        MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
    }
}
