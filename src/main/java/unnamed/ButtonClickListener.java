package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ActionView;

import java.util.ArrayList;

/**
 * Submits all form fields through the button's action, using the clicked view's context.
 */
final class ButtonClickListener implements View.OnClickListener
{
    private LayoutBuildRunnable parent;
    private ActionItem item;
    private ArrayList items;

    ButtonClickListener(LayoutBuildRunnable parent, ActionItem item, ArrayList items)
    {
        this.parent = parent;
        this.item = item;
        this.items = items;
    }

    @Override
    public final void onClick(View view)
    {
        ActionView.submitAction(parent.view, view.getContext(), item, items);
    }
}
