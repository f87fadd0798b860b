/*
 * Saves each form field's current state into a bundle keyed by the field's block name: the text
 * for edit fields and the selected position for spinners.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.ralrotra.client3451158.view.ActionView;

public final class SaveStateCallback implements BundleSaver
{
    private ActionView view;

    public SaveStateCallback(ActionView view)
    {
        this.view = view;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle)
    {
        // Other widget types are not saved. Two fields with the same block name share one key, and
        // the later field wins.
        for(FieldItem fieldItem : ActionView.getFieldItems(view))
        {
            if(fieldItem.widget instanceof EditText)
            {
                bundle.putString(fieldItem.block.name, ((EditText)fieldItem.widget).getText().toString());
            } else
            if(fieldItem.widget instanceof Spinner)
            {
                bundle.putInt(fieldItem.block.name, ((Spinner)fieldItem.widget).getSelectedItemPosition());
            }
        }
    }
}
