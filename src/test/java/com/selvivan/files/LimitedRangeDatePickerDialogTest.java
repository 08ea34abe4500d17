/*
 * Drives a date dialog that keeps its picker within a range, checking after each change both the
 * picker's fields and the dialog title, which shows the same date as dd/MM/yyyy. A start after
 * today opens on today, and days before the minimum are raised to it. The listener records the
 * date handed over on confirm.
 */
package com.selvivan.files;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LimitedRangeDatePickerDialogTest {
	/**
	 * Last date handed to the listener, as day/month/year with month counted from 1 and no zero
	 * padding, e.g. "16/3/2012".
	 */
	private String set;

	/** Opens the dialog as a caller does, with 15 March 2012 as its minimum. */
	private LimitedRangeDatePickerDialog open(Calendar start) {
		LimitedRangeDatePickerDialog dialog = new LimitedRangeDatePickerDialog(RuntimeEnvironment.getApplication(),
				(view, y, m, d) -> set = d + "/" + (m + 1) + "/" + y, start.get(Calendar.YEAR),
				start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 1999, Calendar.MARCH, 15);
		// Showing creates the dialog's views, without which getButton returns null.
		dialog.show();
		return dialog;
	}

	private static void assertShows(LimitedRangeDatePickerDialog dialog, String shown) {
		DatePicker picker = dialog.getDatePicker();
		assertEquals(shown, String.format("%02d/%02d/%d", picker.getDayOfMonth(), picker.getMonth() + 1, picker.getYear()));
		assertEquals(shown, shadowOf(dialog).getTitle().toString());
	}

	private static void pick(LimitedRangeDatePickerDialog dialog, int day, int month, int year, String shown) {
		// Calendar months run from 0, so month 3 here becomes 2, which is March.
		dialog.getDatePicker().updateDate(year, month - 1, day);
		assertShows(dialog, shown);
	}

	@Test
	public void opensOnAStartDateAfterTodayAsToday() {
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		String today = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
		assertShows(open(tomorrow), today);
	}

	@Test
	public void clampsDatesBeforeTheMinimumAndKeepsAndHandsOnOnesInTheRange() {
		Calendar start = Calendar.getInstance();
		start.set(2013, Calendar.JUNE, 1);
		LimitedRangeDatePickerDialog dialog = open(start);
		// Both days before the minimum snap to 15/03/2012, while 16 March lies in range and stays.
		pick(dialog, 31, 12, 2011, "15/03/2012");
		pick(dialog, 14, 3, 2012, "15/03/2012");
		pick(dialog, 16, 3, 2012, "16/03/2012");

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button click reaches the listener through the main looper, so it is idled before set
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("16/3/2012", set);
	}
}
