/*
 * Starts the sensor that CShakeView.getShakeSensor returns for the wrapped view.
 */
package unnamed;

import cn.ralrotra.client3451158.view.CShakeView;

public class CShakeHelper
{
  public final CShakeView shakeView;

  public CShakeHelper(CShakeView view)
  {
    this.shakeView = view;
  }

  public void startListening()
  {
    CShakeView.getShakeSensor(this.shakeView).start();
  }
}
