/*
 * Click handler for a form button built by LayoutBuildRunnable. It submits the button's action,
 * together with the form's field list, through the parent's action view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ActionView;

import java.util.ArrayList;

final class ButtonClickListener implements View.OnClickListener
{
    private LayoutBuildRunnable parent;
    private ActionItem button;
    private ArrayList fields;

    ButtonClickListener(LayoutBuildRunnable parent, ActionItem button, ArrayList fields)
    {
        this.parent = parent;
        this.button = button;
        this.fields = fields;
    }

    @Override
    public final void onClick(View view)
    {
        ActionView.submitAction(parent.view, view.getContext(), button, fields);
    }
}
