package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ActionView;

/**
 * Clears the photo: forgets its uri, blanks the thumbnail and hides the delete button.
 */
public final class ClearPhotoClickListener implements View.OnClickListener
{
    private ActionView view;

    public ClearPhotoClickListener(ActionView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View view)
    {
        ActionView.setPhotoUri(this.view, null);
        ActionView.getPhotoHolder(this.view).imageView.setImageBitmap(null);
        ActionView.getPhotoHolder(this.view).deleteButton.setVisibility(View.GONE);
    }
}
