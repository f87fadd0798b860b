/*
 * On refresh, passes the view's most recently loaded detail to the activity's updateContent
 * without fetching again.
 */
package unnamed;

import cn.ralrotra.client3451158.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback
  implements RefreshCallback
{
  private PersonDetailPageView view;

  public PersonDetailRefreshCallback(PersonDetailPageView view)
  {
    this.view = view;
  }

  @Override
  public final void refresh()
  {
    PersonDetailPageView.getActivity(this.view).updateContent(PersonDetailPageView.getDetail(this.view));
  }
}
