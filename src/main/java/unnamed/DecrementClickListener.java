/*
 * Lowers the number in a range widget's text field by one, never below 1, and reports the value to
 * the decrement listener.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.component.MyRange;

public final class DecrementClickListener implements View.OnClickListener
{
    private MyRange range;

    public DecrementClickListener(MyRange range)
    {
        this.range = range;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            // At 1 or below the text is left as it is, but the listener is still told the current
            // value.
            if(Integer.parseInt(MyRange.getEditText(range).getText().toString()) > 1)
            {
                MyRange.getEditText(range).setText(Integer.parseInt(MyRange.getEditText(range).getText().toString()) - 1 + "");
                MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
            }
            if(MyRange.getDecrementListener(range) != null)
            {
                MyRange.getDecrementListener(range).onValueChanged(Integer.parseInt(MyRange.getEditText(range).getText().toString()));
            }
        }
        catch(NumberFormatException e)
        {
            // Text that is not an integer, such as an empty field, resets to "1", and the listener
            // is not called.
            MyRange.getEditText(range).setText("1");
            MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
        }
        return;
    }
}
