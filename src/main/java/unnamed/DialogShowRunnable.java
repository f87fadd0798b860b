/*
 * Runnable that creates and shows a prepared alert dialog when it runs, so it can be posted to a
 * handler. The content view passed to the constructor is not stored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3451158.view.ContentShowView;

public final class DialogShowRunnable implements Runnable {
	
	public DialogShowRunnable(ContentShowView contentShowView, AlertDialog.Builder dialogBuilder) {
		builder=dialogBuilder;
	}
	
	private AlertDialog.Builder builder;
	
	@Override
	public final void run() {        	
		
			builder.create().show();			    
      	}
}
