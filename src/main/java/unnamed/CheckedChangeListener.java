/*
 * Keeps the action view's checked-values list in step with the checkboxes of a multi-choice block.
 * Each block has one StringPair keyed by the block name. Its value is a comma-terminated list of
 * option values, read from the tag of each toggled button.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3451158.view.ActionView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener
{
    private ActionBlock item;
    private ActionView view;

    public CheckedChangeListener(ActionView view, ActionBlock item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The button's tag must hold a CatalogOption.
        CatalogOption option = (CatalogOption)buttonView.getTag();
        if(isChecked)
        {
            // The value is appended to the pair with this name unless it is already listed; a
            // block's first check adds its pair. Values are matched whole, between commas.
            boolean found = false;
            for(int i = 0; i < ActionView.getCheckedValues(view).size(); i++)
                if(ActionView.getCheckedValues(view).get(i).key.equals(item.name))
                {
                    found = true;
                    StringPair pair = ActionView.getCheckedValues(view).get(i);
                    // Prefixing a comma lets the first value match too: "a,b," becomes ",a,b,", in
                    // which ",a," is found.
                    if(("," + pair.value).indexOf("," + option.value + ",") < 0)
                        pair.value = pair.value + option.value + ",";
                }
            if(!found)
                ActionView.getCheckedValues(view).add(new StringPair(view, item.name, option.value + ","));
        } else
        {
            // Unchecking removes the value from each matching pair. Example: removing b from
            // "a,b,c," gives ",a,c," and then, after substring(1), "a,c,". A pair emptied this way
            // stays in the list with "".
            for(int j = 0; j < ActionView.getCheckedValues(view).size(); j++)
            {
                if(ActionView.getCheckedValues(view).get(j).key.equals(item.name)
                   && ("," + ActionView.getCheckedValues(view).get(j).value).indexOf("," + option.value + ",") >= 0)
                {
                    StringPair pair = ActionView.getCheckedValues(view).get(j);
                    pair.value = ("," + pair.value).replace("," + option.value + ",", ",").substring(1);
                }
            }
        }
        return;
    }
}
