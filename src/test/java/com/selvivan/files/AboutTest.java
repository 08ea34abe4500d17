package com.selvivan.files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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
		assertEquals(About.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(About.class, launch).setup();
	}

	private static boolean logged(String message) {
		return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals(message));
	}

	@Test
	public void launcherOpensAboutWithItsButtonsAndReportsTheScreen() throws Exception {
		ActivityController<About> controller = start();
		About about = controller.get();
		int[] at = new int[2];
		about.findViewById(R.id.fb_button).getLocationInWindow(at);
		assertTrue(about.getSupportActionBar().isShowing() && at[1] >= about.getSupportActionBar().getHeight());
		for (int id : new int[] {R.id.fb_button, R.id.twit_button, R.id.contact_button}) {
			assertEquals(View.VISIBLE, about.findViewById(id).getVisibility());
		}
		assertTrue(logged("activityStart com.selvivan.files.About"));
		controller.stop();
		assertTrue(logged("activityStop com.selvivan.files.About"));
	}
}
