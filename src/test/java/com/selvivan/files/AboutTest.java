/*
 * Checks the About screen reached from the package's launcher intent: its action bar, its three
 * buttons, and the intent each button starts. Analytics calls are checked through the log lines
 * that EasyTracker and Tracker write, matched word for word. Each click builds and sets up a new
 * activity, so a package installed between two clicks changes what the second click yields. The
 * Facebook and Twitter tests check the web case first and the installed-app case after.
 */
package com.selvivan.files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the app as Android does, from its launcher intent. */
	private ActivityController<About> start() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.selvivan.files");
		// Fails here if the launcher entry names a class other than About.
		assertEquals(About.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(About.class, launch).setup();
	}

	private Intent click(int button) throws Exception {
		About about = start().get();
		about.findViewById(button).performClick();
		// Reads the intent the click passed to startActivity, without launching anything.
		return shadowOf(about).getNextStartedActivity();
	}

	private void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		// Registers the package with Robolectric's package manager, so later lookups for it from
		// the app's code find it.
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	private static boolean logged(String message) {
		// Needs an exact match: Tracker joins category, action, label and value with ", ", so an
		// empty label and a value of 0 read "Fb, , 0".
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(message));
	}

	@Test
	public void launcherOpensAboutWithItsButtonsAndReportsTheScreen() throws Exception {
		ActivityController<About> controller = start();
		About about = controller.get();
		int[] at = new int[2];
		about.findViewById(R.id.fb_button).getLocationInWindow(at);
		// The first button's top in the window must sit at or below the bar's height, so content
		// starts under the shown action bar rather than behind it.
		assertTrue(about.getSupportActionBar().isShowing() && at[1] >= about.getSupportActionBar().getHeight());
		for (int id : new int[] {R.id.fb_button, R.id.twit_button, R.id.contact_button}) {
			assertEquals(View.VISIBLE, about.findViewById(id).getVisibility());
		}
		// setup runs onStart, which logs the start; the stop line appears only after stop() below.
		assertTrue(logged("activityStart com.selvivan.files.About"));
		controller.stop();
		assertTrue(logged("activityStop com.selvivan.files.About"));
	}

	@Test
	public void facebookOpensThePageOrTheInstalledApp() throws Exception {
		Intent web = click(R.id.fb_button);
		assertTrue(logged("trackEvent Buttons Category, Fb, , 0"));
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertTrue(web.getDataString().startsWith("https://www.facebook.com/pages/"));

		install("com.facebook.katana");
		// The same button now yields the app's URI in place of the web page.
		assertEquals("fb://profile/000000000000000", click(R.id.fb_button).getDataString());
	}

	@Test
	public void twitterOpensTheProfilePageOrTheInstalledApp() throws Exception {
		Intent web = click(R.id.twit_button);
		assertTrue(logged("trackEvent Buttons Category, Twitter, , 0"));
		assertEquals("https://twitter.com/ExampleDrawingApp", web.getDataString());

		install("com.twitter.android");
		Intent profile = click(R.id.twit_button);
		assertEquals(Intent.ACTION_VIEW, profile.getAction());
		assertEquals("com.twitter.android.ProfileActivity", profile.getComponent().getClassName());
		// getLongExtra returns the default 0 when the extra is absent or not a long, so a missing
		// id fails this check.
		assertEquals(1145897676L, profile.getLongExtra("user_id", 0));
	}

	@Test
	public void contactOpensTheSendMailChooser() throws Exception {
		Intent chooser = click(R.id.contact_button);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send mail", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the actual send intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/html", send.getType());
		assertArrayEquals(new String[] {"contact@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("[SelviVanApp] Demande de contact", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
