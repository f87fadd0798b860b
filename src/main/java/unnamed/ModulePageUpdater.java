/*
 * Puts a loaded module page on screen. A page with html goes into the WebView and hides the native
 * content view. A page without html shows the content view, sets an optional background colour and
 * image, and hands the page to the page renderer. Both paths end with updateRefresh.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3451158.view.ModulePageView;

public final class ModulePageUpdater
  implements Runnable
{
  private ModulePageView view;

  public ModulePageUpdater(ModulePageView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // An empty html string selects native rendering.
    if (!ModulePageView.getPage(this.view).html.equals(""))
    {
      ModulePageView.getContentView(this.view).setVisibility(View.GONE);
      ModulePageView.getWebView(this.view).setVisibility(View.VISIBLE);
      // The base URL comes from UrlBuilder so that relative links in the html resolve. The loading
      // flag stays set until ModulePageWebViewClient.onPageFinished clears it.
      ModulePageView.getWebView(this.view).loadDataWithBaseURL(UrlBuilder.getBaseUrl(ModulePageView.getActivity(this.view), ""), ModulePageView.getPage(this.view).html, "text/html", "utf-8", "");
    }
    else
    {
      ModulePageView.getWebView(this.view).setVisibility(View.GONE);
      ModulePageView.getContentView(this.view).setVisibility(View.VISIBLE);
      // Zero means no colour, so a colour value of 0 can never be applied.
      if (ModulePageView.getPage(this.view).backgroundColor != 0)
        ModulePageView.getContentView(this.view).setBackgroundColor(ModulePageView.getPage(this.view).backgroundColor);
      // A background image needs a non-null, non-empty value and is loaded by
      // BackgroundImageLoadTask off this call.
      if ((ModulePageView.getPage(this.view).backgroundImage != null) && (!ModulePageView.getPage(this.view).backgroundImage.equals("")))
        new BackgroundImageLoadTask(ModulePageView.getActivity(this.view), ModulePageView.getContentView(this.view), ModulePageView.getPage(this.view).backgroundImage).execute();
      ModulePageView.getPageRenderer(this.view).render(ModulePageView.getPage(this.view), ModulePageView.getActivity(this.view));
      // On the native path rendering is complete here, so the loading flag is cleared now.
      ModulePageView.setLoading(this.view, false);
    }
    ModulePageView.updateRefresh(this.view);
  }
}
