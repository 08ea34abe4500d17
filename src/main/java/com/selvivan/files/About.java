/*
 * Shows an about screen whose three buttons open a social profile, a second social profile or a
 * mail composer. The two profile buttons record an analytics event first. onCreate sets up the
 * tracker before wiring the buttons, because the click handlers read the tracker field.
 */
package com.selvivan.files;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

public class About extends SherlockActivity {
	private Button buttonFb, buttonTwitter, buttonContact;
	private Tracker tracker;
	protected String facebookId = "000000000000000";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_layout);
		// The tracker singleton needs a context before getTracker returns the instance the click
		// handlers use.
		EasyTracker.getInstance().setContext(getApplicationContext());
		tracker = EasyTracker.getTracker();
		addListenerOnButton();
	}
	
	
	
	public void addListenerOnButton() {
		buttonFb = (Button) findViewById(R.id.fb_button);
		buttonTwitter = (Button) findViewById(R.id.twit_button);
		buttonContact = (Button) findViewById(R.id.contact_button);


		buttonFb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					// The event is recorded before the install check, so it is counted whether the
					// app or the browser opens.
					tracker.trackEvent("Buttons Category", "Fb", "", 0L);
					// Throws NameNotFoundException when the Facebook app is not installed
					getPackageManager().getPackageInfo("com.facebook.katana", 0);
					String facebookScheme = "fb://profile/" + facebookId;
					Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookScheme));
					startActivity(facebookIntent);
				} catch (PackageManager.NameNotFoundException e) {
					// Reached only when the Facebook app is missing; opens the page in whatever
					// handles web links.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/Example-Studio/000000000000000?fref=ts")));
				}
			}

		});
		
		buttonTwitter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				try {
					tracker.trackEvent("Buttons Category", "Twitter", "", 0L);
					// Throws NameNotFoundException when the Twitter app is not installed
					getPackageManager().getPackageInfo("com.twitter.android", 0);
					final Intent intent = new Intent(Intent.ACTION_VIEW);
					// Targets the Twitter app's profile screen directly by package and class name,
					// passing the numeric user id as an extra.
					intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity");
					intent.putExtra("user_id", 1145897676L);
					startActivity(intent);
				} catch (PackageManager.NameNotFoundException e) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/ExampleDrawingApp")));
				}
			}

		});
		
		buttonContact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent i = new Intent(Intent.ACTION_SEND);    
				String[] recipients = new String[]{"contact@mail.example"};
				i.putExtra(Intent.EXTRA_EMAIL, recipients);
				i.putExtra(Intent.EXTRA_SUBJECT, "[SelviVanApp] Demande de contact");
				i.setType("text/html");
				// A chooser lets the user pick a mail app, with the recipient and subject
				// prefilled and no body.
				startActivity(Intent.createChooser(i, "Send mail"));
			}

		});

	}


	@Override
	protected void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so analytics sees when this screen is visible.
		EasyTracker.getInstance().activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

}
