package obdv.cf.tool.musicassistant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.Toast;

public class WinActivity extends Activity {

	// The window has no title bar, so the activity's title is shown in the layout's title view.
	public void setActivityTitle() {
		((TextView) findViewById(R.id.ActivityTitle)).setText(getTitle());
	}

	public void winDialogOk(String title, final String msg) {
		new AlertDialog.Builder(this).setTitle(title).setMessage(msg)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					winDialogOkDoing(msg);
				}
			}).show();
	}

	// What OK does besides closing the dialog; subclasses add to it.
	public void winDialogOkDoing(String msg) {
	}

	public void makeToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
}
