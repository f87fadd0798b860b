/*
 * Opens FileListActivity with the isExtends flag set, for a result with request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.FileListActivity;
import cn.ralrotra.client3451158.view.ActionView;

public final class FileChooserClickListener implements View.OnClickListener
{
    private ActionView view;

    public FileChooserClickListener(ActionView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(view.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        // The activity is started from the action view's activity, not from the clicked view's
        // context, so the result reaches that activity.
        ActionView.getActivity(this.view).startActivityForResult(intent, 3);
    }
}
