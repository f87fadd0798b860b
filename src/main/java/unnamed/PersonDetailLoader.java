/*
 * A Runnable that loads person detail content and hands it to the view, with the view's loading
 * flag as a guard against overlapping runs. On success it shows the content, clears the flag and
 * closes the progress dialog. A failed status is posted to showStatus through
 * PersonDetailResultPoster. A thrown exception clears the flag, closes the progress dialog and
 * posts PersonDetailErrorDialog, all through the same UI handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.PersonDetailPageView;

public final class PersonDetailLoader
  implements Runnable
{
  final PersonDetailPageView view;

  public PersonDetailLoader(PersonDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // When a load is already running, this run does nothing.
    if (!PersonDetailPageView.isLoading(this.view))
    {
      // The flag is set before the request, so a run started during the network call is skipped.
      PersonDetailPageView.setLoading(this.view, true);
      ApiClient.logDebug("ZhuiDebug", "StartLoadingHtml");
      try
      {
        // The source id, action id and action param come from the view's stored request, and the
        // request object itself is passed along as well.
        PersonDetailPageView.setDetail(this.view, ApiClient.loadContentInfo(PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getRequest(this.view).sourceId, PersonDetailPageView.getRequest(this.view).actionId, "", PersonDetailPageView.getRequest(this.view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getRequest(this.view), true));
        ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
        // A failed status is posted for showStatus; otherwise the page content is shown and the
        // flag is cleared.
        if (!PersonDetailPageView.getDetail(this.view).status.success)
        {
          ResponseStatus status = PersonDetailPageView.getDetail(this.view).status;
          PersonDetailPageView.getUiHandler(this.view).post(new PersonDetailResultPoster(this, status));
        }
        else
        {
          PersonDetailPageView.showContent(this.view, PersonDetailPageView.getActivity(this.view), PersonDetailPageView.getDetail(this.view).detail.content);
          PersonDetailPageView.setLoading(this.view, false);
          PersonDetailPageView.getProgressDialog(this.view).dismiss();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // The flag is cleared before the error dialog is posted, so its retry button can start a
        // new load.
        PersonDetailPageView.setLoading(this.view, false);
        PersonDetailPageView.getProgressDialog(this.view).dismiss();
        PersonDetailPageView.getUiHandler(this.view).post(new PersonDetailErrorDialog(this, e));
      }
    }
  }
}
