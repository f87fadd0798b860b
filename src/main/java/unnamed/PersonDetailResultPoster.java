/*
 * Posted by PersonDetailLoader when the loaded detail's status reports failure; it passes that
 * status and the view's activity to showStatus.
 */
package unnamed;

import cn.ralrotra.client3451158.view.PersonDetailPageView;

final class PersonDetailResultPoster
  implements Runnable
{
  private ResponseStatus status;
  private PersonDetailLoader loader;

  PersonDetailResultPoster(PersonDetailLoader loader, ResponseStatus status)
  {
    this.loader = loader;
    this.status = status;
  }

  @Override
  public final void run()
  {
    this.loader.view.showStatus(PersonDetailPageView.getActivity(this.loader.view), this.status);
  }
}
