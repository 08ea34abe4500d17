/*
 * Date picker dialog that keeps the chosen date between a lower bound and today, and shows the
 * current choice as dd/MM/yyyy in its title. The constructor fixes both bounds and seeds the
 * shared calendar and formatter. It then runs the initial date through onDateChanged, so an
 * out-of-range start date is clamped at once. Later picker changes pass through the same method.
 */
package com.selvivan.files;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class LimitedRangeDatePickerDialog extends DatePickerDialog {
	
	private final int minYear ;
	private final int minMonth ;
	private final int minDay ;
	private int maxYear ;
	private int maxMonth ;
	private int maxDay;
	private final Calendar mCalendar = Calendar.getInstance();
	private final SimpleDateFormat formatter;
	
	public LimitedRangeDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth,
            int m_minYear, int m_minMonth, int m_minDay) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		// The minimum year is fixed; m_minYear is not used
		this.minYear=2012;
		this.minMonth=m_minMonth;
		this.minDay=m_minDay;
		System.out.println("MIN");
		System.out.println(minYear);
		System.out.println(minMonth);
		System.out.println(minDay);
		// The maximum date is today
		this.mCalendar.setTime(new Date());
		this.maxYear=mCalendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, matching the 0–11 monthOfYear range the picker reports.
		this.maxMonth=mCalendar.get(Calendar.MONTH);
		this.maxDay=mCalendar.get(Calendar.DAY_OF_MONTH);
		System.out.println("MAX");
		System.out.println(year);
		System.out.println(monthOfYear);
		System.out.println(dayOfMonth);
		this.mCalendar.set(Calendar.YEAR, year);
		this.mCalendar.set(Calendar.MONTH, monthOfYear);
		this.mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		// Must be set before the onDateChanged call below, which formats the title with it.
		this.formatter = new SimpleDateFormat("dd/MM/yyyy");
		this.setTitle(formatter.format(mCalendar.getTime()));
		
		this.onDateChanged(this.getDatePicker(), year, monthOfYear, dayOfMonth);
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		// Clamp the picked date into the [min, max] range and show it in the title
		boolean min=false;
		boolean max=false;
		// Compares the year, then the month, then the day. For example, with a minimum of 2012,
		// month 3, day 10, the date 2012/3/5 counts as too early.
		if(year<this.minYear) {
			min=true;
		} else if (year==this.minYear) {
			if(month<this.minMonth) {
				min=true;
			} else if(month==this.minMonth) {
				if(day<this.minDay) {
					min=true;
				}
			}
		}
		
		// The upper check runs only when the date is not already below the minimum, so at most one
		// bound is applied.
		if(min==false) {
			if(year>this.maxYear) {
				max=true;
			} else if (year==this.maxYear) {
				if(month>this.maxMonth) {
					max=true;
				} else if(month==this.maxMonth) {
					if(day>this.maxDay) {
						max=true;
					}
				}
			}
		}
			
		if(min==true || max==true ) {
			if(min==true)
			{
				year=this.minYear;
				month=this.minMonth;
				day=this.minDay;
			} else {
				year=this.maxYear;
				month=this.maxMonth;
				day=this.maxDay;
			}
			System.out.println("view update called");
			// Moves the picker to the clamped date so the widget and the title agree.
			view.updateDate(year, month, day);
		}
			
		this.mCalendar.set(Calendar.YEAR, year);
		this.mCalendar.set(Calendar.MONTH, month);
		this.mCalendar.set(Calendar.DAY_OF_MONTH, day);	
		
		// For example, year 2013, month 2, day 5 gives 05/03/2013, since MM prints the zero-based
		// month plus one.
		this.setTitle(formatter.format(mCalendar.getTime()));
		
	}
}
