/*
 * Gathers integer resource IDs for the toast code into three nested groups: drawables, view IDs
 * and layouts. ToastFactory inflates adt_layout_toast, finds its adt_toast_icon and adt_toast_text
 * views, and loads adt_ic_error and adt_toast_frame as drawables. The adt_hint and notification
 * entries sit alongside them. Each value is passed straight to Android lookup calls, so it must
 * match the resource actually packaged with the app.
 */
package com.pelderix.toasts.lib.toast;

public final class ResIds {

    /**
     * Drawable IDs passed to ContextCompat.getDrawable.
     */
    public static final class Drawable {


        /**
         * Default toast background, used only when ToastFactory has no custom frame. It is tinted
         * with MULTIPLY, so its own shading is multiplied by the toast colour, not replaced.
         */
        public static final int adt_toast_frame = 0x7f08005f;


        /**
         * Icon that makeErrorToast places in the toast.
         */
        public static final int adt_ic_error = 0x7f08005c;


        public static final int notification_tile_bg = 0x7f08009c;
        public static final int notify_panel_notification_icon_bg = 0x7f08009d;


        public static final int adt_ic_success = 0x7f08005d;
        public static final int adt_ic_warning = 0x7f08005e;
        /**
         * Frame for the hint layout, paired with adt_layout_hint and the adt_hint views below.
         */
        public static final int adt_hint_frame = 0x7f08005b;


        public static final int notification_template_icon_bg = 0x7f08009a;
        public static final int notification_template_icon_low_bg = 0x7f08009b;


        /**
         * These notification_ drawables share a prefix with the notification_ views and layouts in
         * the other groups.
         */
        public static final int notification_action_background = 0x7f080092;
        public static final int notification_bg = 0x7f080093;
        public static final int notification_bg_low = 0x7f080094;
        public static final int notification_bg_low_normal = 0x7f080095;
        public static final int notification_bg_low_pressed = 0x7f080096;
        public static final int notification_bg_normal = 0x7f080097;
        public static final int notification_bg_normal_pressed = 0x7f080098;
        public static final int notification_icon_background = 0x7f080099;
    }


    /**
     * View IDs looked up with findViewById inside inflated layouts. If an ID is missing from the
     * layout, findViewById returns null and ToastFactory fails as soon as it touches the view.
     */
    public static final class Id {

        /**
         * TextView that receives the message, its colour and any custom typeface or size.
         */
        public static final int adt_toast_text = 0x7f090026;
        public static final int adt_toast = 0x7f090024;
        public static final int blocking = 0x7f09002e;

        /**
         * ImageView that shows the tinted icon, or is set to GONE when there is none.
         */
        public static final int adt_toast_icon = 0x7f090025;


        public static final int action_container = 0x7f090010;
        public static final int action_divider = 0x7f090012;
        public static final int action_image = 0x7f090013;
        public static final int action_text = 0x7f09001a;
        public static final int actions = 0x7f09001b;
        public static final int async = 0x7f09002a;
        public static final int chronometer = 0x7f090043;
        public static final int forever = 0x7f09006b;
        public static final int icon = 0x7f090078;
        public static final int icon_group = 0x7f090079;
        public static final int info = 0x7f09007f;
        public static final int italic = 0x7f090089;
        public static final int line1 = 0x7f090094;
        public static final int line3 = 0x7f090095;
        public static final int normal = 0x7f0900a8;
        public static final int notification_background = 0x7f0900a9;
        public static final int notification_main_column = 0x7f0900aa;
        public static final int notification_main_column_container = 0x7f0900ab;
        public static final int right_icon = 0x7f0900c0;
        public static final int right_side = 0x7f0900c1;
        public static final int tag_transition_group = 0x7f0900f6;
        public static final int text = 0x7f0900f9;
        public static final int text2 = 0x7f0900fa;
        public static final int time = 0x7f090105;
        public static final int title = 0x7f090106;


        public static final int adt_hint = 0x7f090021;
        public static final int adt_hint_icon = 0x7f090022;
        public static final int adt_hint_text = 0x7f090023;
    }


    /**
     * Layout IDs passed to LayoutInflater.inflate.
     */
    public static final class Layout {

        public static final int notification_action = 0x7f0c0041;
        public static final int notification_action_tombstone = 0x7f0c0042;
        public static final int notification_template_custom_big = 0x7f0c0049;
        public static final int notification_template_icon_group = 0x7f0c004a;
        public static final int notification_template_part_chronometer = 0x7f0c004e;
        public static final int notification_template_part_time = 0x7f0c004f;


        public static final int adt_layout_hint = 0x7f0c0023;
        /**
         * Root of each toast built by makeToast. It must contain an ImageView with adt_toast_icon
         * and a TextView with adt_toast_text, because makeToast casts the found views to those
         * types.
         */
        public static final int adt_layout_toast = 0x7f0c0024;
    }


}
