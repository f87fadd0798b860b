/*
 * Turns a list of path strings into tappable text rows for the file picker. Each row builds a File
 * from its entry; a tap either lists a directory through FileListActivity.showDirectory or returns
 * a file's Uri as the activity result. Entry 0 is always labelled ".." whatever its path, and its
 * tap moves to that entry's parent instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.ralrotra.client3451158.FileListActivity;

/**
 * The rows of FileListActivity: row 0 ("..") goes up to the parent directory, a directory opens,
 * and a file is the choice: it goes back to the opener (data = the file's Uri) and the list closes.
 */
public final class FileListAdapter extends BaseAdapter {
	private final FileListActivity activity;
	private final Context context;
	/**
	 * Raw list: every entry must be a String path, because getView casts it to String.
	 */
	private final ArrayList entries;

	public FileListAdapter(FileListActivity activity, Context context, ArrayList entries) {
		this.activity = activity;
		this.context = context;
		this.entries = entries;
	}

	public int getCount() {
		return entries.size();
	}

	public Object getItem(int position) {
		return entries.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is a TextView; anything else gets a new row.
		TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		row.setPadding(16, 20, 16, 20);
		final File file = new File((String) entries.get(position));
		row.setText(position == 0 ? ".." : file.isDirectory() ? file.getName() + "/" : file.getName());
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				File target = position == 0 ? file.getParentFile() : file;
				// getParentFile returns null for a path with no parent, so ".." there ignores the
				// tap.
				if (target == null)
					return;
				if (target.isDirectory()) {
					FileListActivity.showDirectory(activity, target.getPath(), target.listFiles());
				} else {
					activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));
					activity.finish();
				}
			}
		});
		return row;
	}
}
