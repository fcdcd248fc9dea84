package com.itheima.wheelpicker;

public final class R {
	public static final class attr {
		public static final int wheel_item_align = 0x7f01024c;

		public static final int wheel_item_space = 0x7f010243;

		public static final int wheel_atmospheric = 0x7f01024a;

		public static final int wheel_item_text_size = 0x7f01023c;

		public static final int wheel_item_text_color = 0x7f01023d;

		public static final int wheel_same_width = 0x7f01023f;

		public static final int wheel_visible_item_count = 0x7f010242;

		public static final int wheel_data = 0x7f01023a;

		public static final int wheel_cyclic = 0x7f010244;

		public static final int wheel_indicator_color = 0x7f010246;

		public static final int wheel_indicator_size = 0x7f010247;

		public static final int wheel_curtain = 0x7f010248;

		public static final int wheel_indicator = 0x7f010245;

		public static final int wheel_curved = 0x7f01024b;

		public static final int wheel_curtain_color = 0x7f010249;

		public static final int wheel_maximum_width_text_position = 0x7f010241;

		public static final int wheel_selected_item_position = 0x7f01023b;

		public static final int wheel_maximum_width_text = 0x7f010240;

		public static final int wheel_selected_item_text_color = 0x7f01023e;
	}

	public static final class array {
		public static final int WheelArrayDefault = 0x7f0e0000;

		public static final int WheelArrayWeek = 0x7f0e0001;
	}

	public static final class dimen {
		public static final int WheelItemSpace = 0x7f090020;

		public static final int WheelItemTextSize = 0x7f090021;

		public static final int WheelMargins = 0x7f090022;

		public static final int WheelIndicatorSize = 0x7f09001f;
	}

	public static final class id {
		public static final int right = 0x7f0f0055;

		public static final int center = 0x7f0f004f;

		public static final int wheel_date_picker_month = 0x7f0f085d;

		public static final int wheel_date_picker_month_tv = 0x7f0f085e;

		public static final int wheel_date_picker_year_tv = 0x7f0f085c;

		public static final int wheel_date_picker_day = 0x7f0f085f;

		public static final int wheel_date_picker_year = 0x7f0f085b;

		public static final int wheel_date_picker_day_tv = 0x7f0f0860;

		public static final int left = 0x7f0f0054;
	}

	public static final class layout {
		public static final int view_wheel_date_picker = 0x7f0401f2;
	}

	public static final class string {
		public static final int Month = 0x7f080032;

		public static final int Year = 0x7f080033;

		public static final int Day = 0x7f080031;
	}

	public static final class styleable {
		public static final int WheelPicker_wheel_item_space = 9;

		public static final int WheelPicker_wheel_atmospheric = 16;

		public static final int WheelPicker_wheel_data = 0;

		public static final int WheelPicker_wheel_item_text_color = 3;

		public static final int WheelPicker_wheel_selected_item_text_color = 4;

		public static final int WheelPicker_wheel_same_width = 5;

		public static final int WheelPicker_wheel_item_align = 18;

		public static final int WheelPicker_wheel_indicator_color = 12;

		public static final int WheelPicker_wheel_indicator = 11;

		public static final int WheelPicker_wheel_item_text_size = 2;

		public static final int WheelPicker_wheel_curved = 17;

		public static final int WheelPicker_wheel_cyclic = 10;

		public static final int WheelPicker_wheel_maximum_width_text_position = 7;

		public static final int WheelPicker_wheel_indicator_size = 13;

		public static final int WheelPicker_wheel_visible_item_count = 8;

		public static final int WheelPicker_wheel_curtain = 14;

		public static final int WheelPicker_wheel_curtain_color = 15;

		public static final int WheelPicker_wheel_maximum_width_text = 6;

		public static final int WheelPicker_wheel_selected_item_position = 1;

		public static final int[] WheelPicker = { 0x7f01023a, 0x7f01023b, 0x7f01023c, 0x7f01023d, 0x7f01023e,
				0x7f01023f, 0x7f010240, 0x7f010241, 0x7f010242, 0x7f010243, 0x7f010244, 0x7f010245, 0x7f010246,
				0x7f010247, 0x7f010248, 0x7f010249, 0x7f01024a, 0x7f01024b, 0x7f01024c, };
	}
}
