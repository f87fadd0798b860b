/*
 * Tracks a closing animation on the menu bar: the animating flag is set when it starts, and when
 * it ends the bar is marked closed and no longer animating.
 */
package unnamed;

import android.view.animation.Animation;

import cn.ralrotra.client3451158.view.BaseMenuBar;

public final class MenuBarCloseAnimationListener implements
		Animation.AnimationListener {
	private BaseMenuBar menuBar;
	
	public MenuBarCloseAnimationListener(BaseMenuBar menuBar) {
		this.menuBar = menuBar;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setOpened(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}
}
