/*
 * Shows an about screen as a list filled from a string-array resource, where tapping a row opens a
 * web page, a share chooser or a donation dialog, chosen by the row's position. WinActivity
 * supplies the title, dialog and toast helpers. Confirming the dialog reaches the winDialogOkDoing
 * override, which puts the account on the clipboard.
 */
package obdv.cf.tool.musicassistant;

import adrt.ADRTLogCatReader;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AboutActivity extends WinActivity {

	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle bundle) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(bundle);
		// This must run before setContentView, since Android rejects window features requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		setActivityTitle();

		ListView listView = (ListView) findViewById(R.id.AboutList);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.about, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
		// getDrawable(int) is the deprecated call that the method's SuppressWarnings covers.
		listView.setSelector(this.getResources().getDrawable(R.drawable.list_bg));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions map to the entry order in the about array, so reordering that resource
				// changes which action a row runs; positions above 5 do nothing.
				switch (position) {
					case 0:
						Uri uri = Uri.parse("http://apps.example/search?q=developer:sample");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						break;
					case 1:
						uri = Uri.parse("http://group.example/join?k=0000000");
						intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						break;
					case 2:
						intent = new Intent(Intent.ACTION_SEND);
						intent.setType("text/plain");
						intent.putExtra(Intent.EXTRA_TEXT, "不错哟！我正在使用“拾乐”这个软件。音乐，自由畅享！下载地址" + "http://store.example/apk/obdv.cf.tool.musicassistant");
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// createChooser shows the app picker every time instead of using a default
						// share target.
						startActivity(Intent.createChooser(intent, "分享我"));
						break;
					case 3:
						// This only opens a dialog; the copy happens when its OK button reaches
						// winDialogOkDoing.
						winDialogOk("捐赠", "如果你喜欢拾乐，可以赏我一包辣条！\n支付宝帐号:donate@mail.example");
						break;
					case 4:
						uri = Uri.parse("http://store.example/apk/obdv.cf.tool.musicassistant");
						intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						break;
					case 5:
						uri = Uri.parse("http://forum.example/p/0000000000");
						intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
						break;
				}
			}
		});
	}

	// Copies the donation account shown in the dialog to the clipboard
	@Override
	public void winDialogOkDoing(String msg) {
		super.winDialogOkDoing(msg);
		ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		// msg is ignored and the copied text is fixed, so it must be kept equal to the account
		// shown in the dialog text.
		cmb.setText("donate@mail.example");
		makeToast("已复制");
	}
}
