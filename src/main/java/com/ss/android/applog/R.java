package com.ss.android.applog;

public final class R
{

	public static final class string
	{

		public static final int app_name = 0x7f090008;
		public static final int hours_ago = 0x7f090028;
		public static final int just_now = 0x7f090029;
		public static final int minutes_ago = 0x7f09002f;


		public string()
		{
		}
	}


}
