/*
 * Drops the chosen attachment from the action view and brings the picker back in place of the
 * preview, so a new file can be chosen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener
{
    private ActionView view;

    public ClearImageClickListener(ActionView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View view)
    {
        ActionView.setAttachmentUri(this.view, null);
        ActionView.getAttachmentPicker(this.view).setVisibility(View.VISIBLE);
        ActionView.getAttachmentPreview(this.view).setVisibility(View.GONE);
    }
}
