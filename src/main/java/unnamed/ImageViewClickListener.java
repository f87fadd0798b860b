/*
 * Click handler for an image block. It starts ImageViewDialogActivity, passing the block's
 * sourceId as the SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3451158.ImageViewDialogActivity;
import cn.ralrotra.client3451158.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener
{
    private ActionView view;
    private ActionBlock item;

    public ImageViewClickListener(ActionView view, ActionBlock item)
    {
        this.view = view;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        // The intent is built on the action view's activity rather than on the clicked view's
        // context.
        Intent intent = new Intent(ActionView.getActivity(this.view), ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(this.view).startActivity(intent);
    }
}
