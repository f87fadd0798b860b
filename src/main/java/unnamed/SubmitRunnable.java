/*
 * Sends the evaluation away from the main thread and reports back by posting runnables to the
 * view's handler. It takes the typed text, or a default when only pictures were given. It then
 * either posts the comment through ApiClient or calls the order-finish page with the URL-encoded
 * text and picture ids and reads its StatusInfo. Each outcome posts one runnable: a failure
 * message, a finish-and-close, or the exception's message.
 */
package unnamed;

import cn.ralrotra.client3451158.BaseActivity;
import cn.ralrotra.client3451158.R;
import cn.ralrotra.client3451158.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * 提交任务
 */
final class SubmitRunnable implements Runnable {
    final SubmitClickListener listener;
    private String picIds;

    SubmitRunnable(SubmitClickListener listener, String picIds) {
        this.listener = listener;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String msg = WeShopEvaluationView.getInputEdit(listener.view).getText().toString();
            // The default text is used only when the box is empty and at least one picture id was
            // collected; with neither, msg stays empty.
            if (msg.equals("") && !picIds.equals("")) {
                msg = WeShopEvaluationView.getActivity(listener.view).getString(R.string.evaluation_default_text); // 默认的图片评论内容
            }
            if (listener.actionItem.useApi) {
                // 一般提交
                SubmitResult result = ApiClient.postComment(
                        WeShopEvaluationView.getActivity(listener.view),
                        0,
                        msg, 0, 0, 0,
                        picIds,
                        WeShopEvaluationView.getSourceParams(listener.view)
                );
                if (!result.status.success) {
                    WeShopEvaluationView.getHandler(listener.view).post(new ShowServerMessageRunnable(this, result));
                } else {
                    WeShopEvaluationView.getHandler(listener.view).post(new FinishOnSuccessRunnable(this));
                }
            } else {
                // 通过订单完成页面提交
                BaseActivity activity = WeShopEvaluationView.getActivity(listener.view);
                String params = WeShopEvaluationView.getSourceParams(listener.view);
                // The one-argument URLEncoder.encode uses the platform default charset; the
                // picture ids are encoded too, so their commas become %2C.
                String comment = URLEncoder.encode(msg);
                String encodedPicIds = URLEncoder.encode(picIds);
                // The query starts with the view's source params, followed by msg and PicIds, then
                // UrlBuilder's common params.
                String url = UrlBuilder.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + UrlBuilder.extension + "?"
                        + params + "&msg=" + comment + "&PicIds=" + encodedPicIds + UrlBuilder.getCommonParams(activity);

                ResponseStatus result = new ResponseStatus(HttpClient.request(activity, url, 0, true, false).getJSONObject("StatusInfo"));
                if (!result.success) {
                    WeShopEvaluationView.getHandler(listener.view).post(new ShowStatusMessageRunnable(this, result));
                } else {
                    WeShopEvaluationView.getHandler(listener.view).post(new FinishOnSubmitRunnable(this));
                }
            }
        } catch (Exception e) {
            // Any exception on either path, including a failed request or a missing StatusInfo,
            // ends here and is reported by posting its message.
            WeShopEvaluationView.getHandler(listener.view).post(new ShowExceptionRunnable(this, e));
        }
    }
}
