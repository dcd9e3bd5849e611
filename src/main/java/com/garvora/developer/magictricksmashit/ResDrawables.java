/*
 * Lists integer mipmap resource IDs under readable names in one nested class. It covers the card
 * designs offered by ChooseCard, each with a matching _trick entry, plus the character image,
 * launcher and other icons, and a background image. It holds only constants and has no behaviour.
 */
package com.garvora.developer.magictricksmashit;

/**
 * App mipmap IDs. They are compile-time constants inlined into callers, so changing one needs a
 * recompile of every user.
 */
public final class ResDrawables {
    /**
     * Each of the eleven card keys passed as the second Card argument in ChooseCard.loadCards
     * appears here under the same name, with a partner carrying a _trick suffix. Renaming a card
     * therefore touches the list and both fields of its pair.
     */
    public static final class Mipmap {
        public static final int activity_background_image = 0x7f0e0000;
        /**
         * Entries run in alphabetical order of name.
         */
        public static final int aviator_blue = 0x7f0e0001;
        public static final int aviator_blue_trick = 0x7f0e0002;
        public static final int aviator_red = 0x7f0e0003;
        public static final int aviator_red_trick = 0x7f0e0004;
        public static final int bicycle_black_scorpion = 0x7f0e0005;
        public static final int bicycle_black_scorpion_trick = 0x7f0e0006;
        public static final int bicycle_black_tiger = 0x7f0e0007;
        public static final int bicycle_black_tiger_trick = 0x7f0e0008;
        public static final int bicycle_standard_blue = 0x7f0e0009;
        public static final int bicycle_standard_blue_trick = 0x7f0e000a;
        public static final int bicycle_standard_green = 0x7f0e000b;
        public static final int bicycle_standard_green_trick = 0x7f0e000c;
        public static final int bicycle_standard_red = 0x7f0e000d;
        public static final int bicycle_standard_red_trick = 0x7f0e000e;
        public static final int cancelupload = 0x7f0e000f;
        /**
         * ChooseCard reads the magician picture through R.mipmap.character, not through this
         * field.
         */
        public static final int character = 0x7f0e0010;
        public static final int ic_about_us_foreground = 0x7f0e0011;
        public static final int ic_code_foreground = 0x7f0e0012;
        public static final int ic_launcher = 0x7f0e0013;
        public static final int ic_launcher_foreground = 0x7f0e0014;
        public static final int ic_launcher_round = 0x7f0e0015;
        public static final int ic_palette_foreground = 0x7f0e0016;
        public static final int info = 0x7f0e0017;
        public static final int memento_mori = 0x7f0e0018;
        public static final int memento_mori_blue = 0x7f0e0019;
        public static final int memento_mori_blue_trick = 0x7f0e001a;
        public static final int memento_mori_trick = 0x7f0e001b;
        public static final int phoenix_back_blue = 0x7f0e001c;
        public static final int phoenix_back_blue_trick = 0x7f0e001d;
        public static final int phoenix_back_red = 0x7f0e001e;
        public static final int phoenix_back_red_trick = 0x7f0e001f;
        public static final int request_card = 0x7f0e0020;
        public static final int tick_green = 0x7f0e0021;
        public static final int uploadimage = 0x7f0e0022;
    }
}
