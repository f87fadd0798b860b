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
        catch(NumberFormatException numberformatexception) { }
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // Five digits matches the 99999 cap of the increment button. Each setText here runs this
        // watcher again with the new text, so truncated text is checked against the maximum by
        // that run. Example: with max 300, typing "450" replaces the text with "300".
        if(charsequence.length() > 5)
            MyRange.getEditText(range).setText(charsequence.subSequence(0, 5));
        else if(charsequence.length() != 0 && Integer.parseInt(charsequence.toString()) > MyRange.getMaxValue(range))
            MyRange.getEditText(range).setText(MyRange.getMaxValue(range) + "");
        MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
    }
}
