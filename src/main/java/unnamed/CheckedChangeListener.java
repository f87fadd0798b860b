package unnamed;

import android.widget.CompoundButton;

import cn.ralrotra.client3451158.view.ActionView;

/**
 * Keeps the checked options of a block as a comma-terminated list in the StringPair keyed by the
 * block's name, for example "a,b,".
 */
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
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        CatalogOption catalogoption = (CatalogOption)compoundbutton.getTag();
        if(flag)
        {
            // The value is appended to the pair with this name unless it is already listed; a
            // block's first check adds its pair. Values are matched whole, between commas.
            boolean found = false;
            for(int i = 0; i < ActionView.getCheckedValues(view).size(); i++)
                if(((StringPair)ActionView.getCheckedValues(view).get(i)).key.equals(item.name))
                {
                    found = true;
                    StringPair stringpair = (StringPair)ActionView.getCheckedValues(view).get(i);
                    if(("," + stringpair.value).indexOf("," + catalogoption.value + ",") < 0)
                        stringpair.value = (new StringBuilder(String.valueOf(stringpair.value))).append(catalogoption.value).append(",").toString();
                }
            if(!found)
                ActionView.getCheckedValues(view).add(new StringPair(view, item.name, (new StringBuilder(String.valueOf(catalogoption.value))).append(",").toString()));
        } else
        {
            for(int j = 0; j < ActionView.getCheckedValues(view).size(); j++)
            {
                if(((StringPair)ActionView.getCheckedValues(view).get(j)).key.equals(item.name)
                   && ("," + ((StringPair)ActionView.getCheckedValues(view).get(j)).value).indexOf("," + catalogoption.value + ",") >= 0)
                {
                    StringPair stringpair = (StringPair)ActionView.getCheckedValues(view).get(j);
                    // Unchecking removes "value," from the string and keeps the pair. Example:
                    // unchecking b turns "a,b," into "a,".
                    stringpair.value = ("," + stringpair.value).replace("," + catalogoption.value + ",", ",").substring(1);
                }
            }
        }
        return;
    }
}
