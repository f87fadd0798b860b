/*
 * Refresh callback that shows a held API result's title in the title bar of the action view's
 * activity.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ActionView;

public final class ActionCallback implements RefreshCallback
{
    private ActionView view;
    private ApiResult result;

    public ActionCallback(ActionView view, ApiResult result)
    {
        this.view = view;
        this.result = result;
    }

    @Override
    public final void refresh()
    {
        // A null title leaves the existing title text in place.
        if(result.title != null)
            ActionView.getActivity(view).setTitleText(result.title, null);
    }

}
