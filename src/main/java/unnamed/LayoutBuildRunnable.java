/*
 * Builds an action view's form, then marks the view as loaded and hands over any activity result
 * that arrived earlier. Form type 0 adds each field in order, followed by a right-aligned row of
 * buttons, each wired to a ButtonClickListener. Other form types go to ActionView.buildForm. The
 * loaded flag and the pending result, which are shared with ActivityResultCallback, keep results
 * from reaching a half-built form.
 */
package unnamed;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.ActionView;

import java.util.ArrayList;

public final class LayoutBuildRunnable implements Runnable
{
    final ActionView view;

    public LayoutBuildRunnable(ActionView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // Both branches use the form already stored in the view, so it must be set before this
        // runs.
        if(ActionView.getForm(view).formType == 0)
        {
            int fieldCount = ActionView.getForm(view).fields.size();
            // A field that throws is skipped, and the remaining fields are still added with their
            // original index.
            for(int j = 0; j < fieldCount;j++) 
                try {
                    ActionView.addField(view, ActionView.getContainer(view), ActionView.getForm(view).fields.get(j), j);
                } catch(Exception e) { }
            ActionView.afterFieldsAdded(view);
            LinearLayout buttonRow = new LinearLayout(ActionView.getActivity(view));
            buttonRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            buttonRow.setGravity(Gravity.TOP | Gravity.RIGHT);
            if(ActionView.getForm(view).buttons != null && ActionView.getForm(view).buttons.size() > 0)
            {
                // Each pass removes and re-adds the row, so it appears once, last in the
                // container, below the fields.
                for(int index = 0; index < ActionView.getForm(view).buttons.size(); index++)
                {
                    Button button = new Button(ActionView.getActivity(view));
                    button.setBackgroundResource(R.drawable.form_button_bg);
                    button.setTextColor(view.getResources().getColor(R.color.form_button_text));
                    button.setText(ActionView.getForm(view).buttons.get(index).title);
                    button.setTextSize(20F);
                    // Padding and margins are raw pixels and are not scaled for screen density.
                    button.setPadding(60, 15, 60, 15);
                    ActionItem action = ActionView.getForm(view).buttons.get(index);
                    // Every button receives the same list of all form fields.
                    ArrayList fields = ActionView.getForm(view).fields;
                    button.setOnClickListener(new ButtonClickListener(this, action, fields));
                    android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 20, 8, 0);
                    buttonRow.addView(button, params);
                    ActionView.getContainer(view).removeView(buttonRow);
                    ActionView.getContainer(view).addView(buttonRow, new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }

            }
        } else
        {
            ActionView.buildForm(view, ActionView.getContainer(view), ActionView.getForm(view));
        }
        ActionView.getActivity(view).setTitleText(ActionView.getForm(view).title, null);
        // Loaded is set before the pending result is checked, so any result that arrives
        // afterwards goes straight to the view instead of being parked.
        ActionView.setLoaded(view, true);
        // deliver an activity result that arrived before loading finished
        if(ActionView.hasPendingResult(view))
        {
            view.handleActivityResult(ActionView.getPendingRequestCode(view), ActionView.getPendingResultCode(view), ActionView.getPendingData(view));
            ActionView.setHasPendingResult(view, false);
        }
    }
}
