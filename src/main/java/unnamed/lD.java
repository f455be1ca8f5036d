package unnamed;

import com.gallaren.java.R;

/**
 * The library's resource ids under the names its classes use: a colours, b drawables, d layouts.
 */
public final class lD {
    public static final class a {
        public static final int a = R.color.segment_tint;
    }

    public static final class b {
        public static final int e = R.drawable.button_rounded_rect;
        public static final int l = R.drawable.button_detail_disclosure;
        public static final int m = R.drawable.button_info_light;
        public static final int n = R.drawable.button_info_dark;
        public static final int af = R.drawable.button_contact_add;
        public static final int K = R.drawable.slider_progress;
        public static final int J = R.drawable.slider_track_progress;
        public static final int h = R.drawable.facebook_login_background;
    }

    public static final class d {
        public static final int f = R.layout.segment_button;
        public static final int h = R.layout.segmented_group;
    }
}
