/*
 * A ClickCallback that starts PersonDetailPageView.loadMore with the view's activity; the retry
 * button of the person error dialog uses it as well.
 */
package unnamed;

import cn.ralrotra.client3451158.view.PersonDetailPageView;

public final class PersonDetailClickCallback
  implements ClickCallback
{
  private PersonDetailPageView view;

  public PersonDetailClickCallback(PersonDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick()
  {
    PersonDetailPageView.loadMore(this.view, PersonDetailPageView.getActivity(this.view));
  }
}
