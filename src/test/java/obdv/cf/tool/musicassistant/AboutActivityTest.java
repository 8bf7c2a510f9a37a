/*
 * Drives AboutActivity under Robolectric: each test clicks a row of its six-row list and inspects
 * the intent the activity started, or the dialog, clipboard and toast it produced. A new activity
 * is set up for every test, because JUnit creates a fresh test instance per method and the fields
 * build it.
 */
package obdv.cf.tool.musicassistant;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

	private final AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
	private final ListView list = (ListView) activity.findViewById(R.id.AboutList);

	private Intent click(int position) {
		list.performItemClick(null, position, position);
		// Returns null when the click started no activity, which linkRowsOpenTheirPages checks for
		// position 6, one past the last row.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void screenShowsTitleAndSixRows() {
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertEquals("关于", ((TextView) activity.findViewById(R.id.ActivityTitle)).getText().toString());
		assertEquals(6, list.getAdapter().getCount());
		// A divider colour of 0 is fully transparent in ARGB.
		assertEquals(0, ((ColorDrawable) list.getDivider()).getColor());
		assertEquals(R.drawable.list_bg, shadowOf(list.getSelector()).getCreatedFromResId());
	}

	@Test
	public void linkRowsOpenTheirPages() {
		String[] links = { "http://apps.example/search?q=developer:sample", "http://group.example/join?k=0000000",
				"http://store.example/apk/obdv.cf.tool.musicassistant", "http://forum.example/p/0000000000" };
		// Rows 2 and 3 share and donate instead of opening a page, so they are tested separately.
		int[] rows = { 0, 1, 4, 5 };
		for (int i = 0; i < rows.length; i++) {
			Intent intent = click(rows[i]);
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(links[i], intent.getDataString());
		}
		assertNull(click(6));
	}

	@Test
	public void shareRowOpensChooser() {
		Intent chooser = click(2);
		assertEquals("分享我", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual send intent as its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("下载地址http://store.example/apk/obdv.cf.tool.musicassistant"));
	}

	@Test
	public void donateOkCopiesAccount() {
		click(3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("捐赠", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith("donate@mail.example"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The clipboard write and toast are checked only after the main looper runs its queued
		// work; without idle they may not have happened yet.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("donate@mail.example", activity.getSystemService(ClipboardManager.class).getText().toString());
		assertEquals("已复制", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isShowing());
	}
}
