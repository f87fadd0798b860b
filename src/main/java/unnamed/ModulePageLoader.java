/*
 * A Runnable that fetches a module page with ApiClient.loadModulePage and stores it on the view.
 * The view's loading flag guards it, so a run that starts while another load is in progress does
 * nothing. A page whose status reports failure is sent to showStatus through
 * ModulePageResultPoster on the result handler. A thrown exception clears the flag, closes the
 * progress dialog and posts ModulePageErrorDialog on the error handler.
 */
package unnamed;

import cn.ralrotra.client3451158.view.ModulePageView;

public final class ModulePageLoader
  implements Runnable
{
  final ModulePageView view;

  public ModulePageLoader(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      // When the flag is already set, run returns without doing any work.
      if (!ModulePageView.isLoading(this.view))
      {
        // The flag is set before the request, so a second run started during the network call is
        // skipped.
        ModulePageView.setLoading(this.view, true);
        ModulePageView.setPage(this.view, ApiClient.loadModulePage(ModulePageView.getActivity(this.view), ModulePageView.getModuleId(this.view), ModulePageView.getRequestParams(this.view)));
        // A failed status goes to showStatus; otherwise the page is treated as loaded.
        if (!ModulePageView.getPage(this.view).status.success)
        {
          ResponseStatus status = ModulePageView.getPage(this.view).status;
          ModulePageView.getResultHandler(this.view).post(new ModulePageResultPoster(this, status));
        }
        else
        {
          // The flag stays set on this path; in the code shown it is cleared by the native path of
          // ModulePageUpdater or by ModulePageWebViewClient.onPageFinished.
          ModulePageView.onPageLoaded(this.view);
          ModulePageView.getProgressDialog(this.view).dismiss();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The flag is cleared before the error dialog is posted, so its retry button is not skipped
      // by the guard.
      ModulePageView.setLoading(this.view, false);
      ModulePageView.getProgressDialog(this.view).dismiss();
      ModulePageView.getErrorHandler(this.view).post(new ModulePageErrorDialog(this, e));
    }
  }
}
