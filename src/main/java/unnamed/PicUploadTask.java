package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client3451158.view.WeShopEvaluationView;

/**
 * Uploads one chosen picture of the evaluation; once the server has it, it counts as uploaded
 * (progress 100) and its id is kept for the submission.
 */
public final class PicUploadTask extends AsyncTask<Void, Void, UploadedPicGroup> {
	private WeShopEvaluationView view;
	private AlbumPhoto photo;
	private String error;

	public PicUploadTask(WeShopEvaluationView view, int position) {
		this.view = view;
		// The photo is taken at construction, so a later change of positions does not redirect
		// this upload.
		this.photo = WeShopEvaluationView.getPicAdapter(view).getPic(position);
	}

	@Override
	protected UploadedPicGroup doInBackground(Void... params) {
		try {
			return ApiClient.uploadPicture(WeShopEvaluationView.getActivity(view), photo.id);
		} catch (Exception e) {
			// Only the message is kept, for the toast.
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(UploadedPicGroup group) {
		// Network failure and server refusal both end here. The picture then stays not uploaded,
		// and no group is added.
		if (group == null || !group.status.success) {
			Toast.makeText(WeShopEvaluationView.getActivity(view), group == null ? error : group.status.message,
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Marked done only after the server accepted the picture. Groups are added in the order
		// uploads finish, not in position order.
		photo.uploadProgress = 100;
		WeShopEvaluationView.getPicGroups(view).add(group);
		WeShopEvaluationView.getPicAdapter(view).notifyDataSetChanged();
	}
}
