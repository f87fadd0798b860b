/*
 * Lists a directory in BaseActivity's content area. FileListLayout supplies the list view.
 * showDirectory titles the screen with the directory, fills entries with the directory followed by
 * each file's path, and binds them through a FileListAdapter.
 */
package cn.ralrotra.client3451158;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

public class FileListActivity
  extends BaseActivity
{
  public ListView listView;
  private ArrayList entries = null;

  public static ArrayList getEntries(FileListActivity activity)
  {
    return activity.entries;
  }

  public static void showDirectory(FileListActivity activity, String dir, File[] files)
  {
    try
    {
      activity.titleView.setText(dir);
              
      // Index 0 always holds the directory itself, so file entries start at 1; a null files array
      // throws and its message appears as a toast.
      activity.entries = new ArrayList();
      activity.entries.add(dir);

      for (File file : files)
      {
        activity.entries.add(file.getPath());
      }

      FileListAdapter fileListAdapter = new FileListAdapter(activity, activity, activity.entries);
      activity.listView.setAdapter(fileListAdapter);
    }
    catch (Exception e)
    {
      Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    this.contentLayout.removeAllViews();
    this.contentLayout.addView(new FileListLayout(this, this));
  }
}
