package unnamed;

import cn.ralrotra.client3451158.view.PersonDetailPageView;

/**
 * Posted to the UI handler, so showStatus runs on that handler's thread.
 */
final class PersonDetailResultPoster
  implements Runnable
{
  private ResponseStatus info;
  private PersonDetailLoader loader;

  PersonDetailResultPoster(PersonDetailLoader loader, ResponseStatus status)
  {
    this.loader = loader;
    this.info = status;
  }

  @Override
  public final void run()
  {
    this.loader.view.showStatus(PersonDetailPageView.getActivity(this.loader.view), this.info);
  }
}
