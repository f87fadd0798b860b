/*
 * Raises the number in a range widget's text field by one and reports the value to the increment
 * listener. The value only rises while it is below both 99999 and the widget's maximum.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.component.MyRange;

public final class IncrementClickListener implements View.OnClickListener
{
    private MyRange range;

    public IncrementClickListener(MyRange range)
    {
        this.range = range;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            // Example: with a maximum of 10, a value of 10 stays 10, and the listener still
            // receives 10.
            if(Integer.parseInt(MyRange.getEditText(range).getText().toString()) < 99999 
               && Integer.parseInt(MyRange.getEditText(range).getText().toString()) < MyRange.getMaxValue(range))
                MyRange.getEditText(range).setText(Integer.parseInt(MyRange.getEditText(range).getText().toString()) + 1 + "");
            MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
            if(MyRange.getIncrementListener(range) != null)
            {
                MyRange.getIncrementListener(range).onValueChanged(Integer.parseInt(MyRange.getEditText(range).getText().toString()));
            }
        }
        catch(NumberFormatException e)
        {
            // Non-numeric text, such as an empty field, resets to "1" without calling the
            // listener.
            MyRange.getEditText(range).setText("1");
            MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
        }
        return;
    }
}
