package unnamed;

import android.content.Context;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;

import cn.ralrotra.client3451158.FileListActivity;

/**
 * The page of FileListActivity: the list of a directory's entries, starting at the storage root.
 */
public final class FileListLayout extends LinearLayout {
	public FileListLayout(FileListActivity activity, Context context) {
		super(context);
		activity.listView = new ListView(context);
		addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The list starts at external storage, and FileListActivity.showDirectory fills it from
		// there.
		File root = Environment.getExternalStorageDirectory();
		FileListActivity.showDirectory(activity, root.getPath(), root.listFiles());
	}
}
