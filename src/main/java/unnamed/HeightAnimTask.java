/*
 * Animates the detail page's panel height by feeding signed pixel deltas into the view's expand
 * offset. doInBackground works out how many steps cover the total and publishes a triple (total,
 * step, step number) for each, with short sleeps between. onProgressUpdate turns each triple into
 * a delta, so the deltas add up to exactly the total. An expansion, a positive step, ends with a
 * brief 10% dip and return. The animating flag that ExpandClickListener checks is set before the
 * run and cleared after it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client3451158.view.WeShopDetailPageView;

/**
 * 高度动画
 */
public final class HeightAnimTask extends AsyncTask<Integer, Integer, Void> {

    private WeShopDetailPageView view;

    HeightAnimTask(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    protected final Void doInBackground(Integer... params) {
        return animate(params);
    }

    private Void animate(Integer... params) {
        // Any other argument count publishes nothing, but onPostExecute still flips the hidden
        // state.
        if (params.length == 2) {
            // The step count is the height divided by the step size, rounded up: a height of 100
            // with step 15 gives 6, plus 1 for the remainder of 10, so 7 steps.
            int count = params[0] / Math.abs(params[1]);  // 相加次数
            if (params[0] % Math.abs(params[1]) != 0) {
                count += 1;
            }
            for (int i = 0; i < count; i++) {
                publishProgress(params[0], params[1], i + 1);
                try {
                    Thread.sleep(2);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (params[1] > 0) {
                // 扩展高度
                // 高度过冲
                int overshoot = params[0] * 10 / 100; // 原始高度的10%
                // With a height of 100 and step 15, overshoot is 10 and the sub-step is 15/4 = 3
                // in integer division, so 3 steps plus 1 for the remainder, 4 in all.
                int overshootSteps = overshoot / Math.abs(params[1] / 4);
                if (overshoot % Math.abs(params[1] / 4) != 0) {
                    overshootSteps += 1;
                }
                // 向上过冲
                for (int i = 0; i < overshootSteps; i++) {
                    // This pass publishes negative sub-steps and takes the 10% off; the next pass
                    // adds the same amount back, so the net offset does not change.
                    publishProgress(overshoot, -params[1] / 4, i + 1);
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // 回弹
                for (int i = 0; i < overshootSteps; i++) {
                    publishProgress(overshoot, params[1] / 4, i + 1);
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        int displacement = Math.abs(values[1]) * values[2];   // 线性位移
        int remaining = values[0] - displacement;   // 剩余高度
        // Full steps pass through while height remains, and the final step is trimmed to what is
        // left, keeping its sign. With a height of 100 and step 15, step 7 has a displacement of
        // 105 and a remaining of -5, so its delta is 15 - 5 = 10 and the seven deltas add up to
        // 100.
        int result = values[1] < 0 ? (remaining > 0 ? values[1] : -(Math.abs(values[1]) - Math.abs(remaining)))
                : (remaining > 0 ? values[1] : (Math.abs(values[1]) - Math.abs(remaining)));
        WeShopDetailPageView.addExpandOffset(view, result);
    }

    @Override
    protected final void onPostExecute(Void result) {
        // Hides the layout after a collapse, then flips the hidden flag and clears the animating
        // flag.
        if (!WeShopDetailPageView.isPanelHidden(view)) {
            WeShopDetailPageView.getPanelLayout(view).setVisibility(View.INVISIBLE);
        }
        WeShopDetailPageView.setPanelHidden(view, !WeShopDetailPageView.isPanelHidden(view));
        // Clearing the flag lets the next click in ExpandClickListener start a new animation.
        WeShopDetailPageView.setAnimating(view, false);
        super.onPostExecute(result);
    }

    @Override
    protected final void onPreExecute() {
        WeShopDetailPageView.setAnimating(view, true);
        // setThreadPriority applies to the calling thread, and onPreExecute runs on the main
        // thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        super.onPreExecute();
    }
}
