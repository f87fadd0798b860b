package cn.ralrotra.client3451158;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;

/**
 * Shares a title (and the shared item's title, if one is given) through the system's share
 * chooser, then closes.
 */
public class ShareActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		String title = getIntent().getStringExtra("Title");
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String text = item == null || item.title.equals("") ? title : title + ": " + item.title;
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(send, title));
		finish();
	}
}
