/*
 * Holds int constants in the nested ErrorCode class, with no methods or state. Each name except
 * ijkplayer_dummy also appears in PlayerStrings.StringIds with the same value, so the two tables
 * have to be changed together to stay in step.
 */
package com.qualevel.stbemu.player.ids;

/**
 * String resource ids.
 */
public final class PlayerErrors {

    /**
     * Every member is static, so it is read as PlayerErrors.ErrorCode.NAME without an instance.
     * Because these are compile-time constants, Java copies their values into the classes that use
     * them, so a changed value takes effect there only after those callers are recompiled.
     */
    public static final class ErrorCode {

        /**
         * The twelve font family entries take consecutive values from 2131427931 to 2131427942, in
         * the order they are declared.
         */
        public static final int abc_font_family_body_1_material = 2131427931;
        public static final int abc_font_family_body_2_material = 2131427932;
        public static final int abc_font_family_button_material = 2131427933;
        public static final int abc_font_family_caption_material = 2131427934;
        public static final int abc_font_family_display_1_material = 2131427935;
        public static final int abc_font_family_display_2_material = 2131427936;
        public static final int abc_font_family_display_3_material = 2131427937;
        public static final int abc_font_family_display_4_material = 2131427938;
        public static final int abc_font_family_headline_material = 2131427939;
        public static final int abc_font_family_menu_material = 2131427940;
        public static final int abc_font_family_subhead_material = 2131427941;
        public static final int abc_font_family_title_material = 2131427942;

        /**
         * MEDIA_ERROR_IO is declared apart from the other MEDIA_ERROR entries, but its value
         * 2131427920 falls in the same run, between ERROR_PLAYING_MEDIA at 2131427919 and
         * MEDIA_ERROR_MALFORMED at 2131427921.
         */
        public static final int MEDIA_ERROR_IO = 2131427920;

        /**
         * Values in this group do not follow declaration order: internal_player_name is
         * 2131427617, while external_player_name, declared after it, is 2131427610.
         */
        public static final int internal_player_name = 2131427617;
        public static final int external_player_name = 2131427610;
        public static final int exo_player_name = 2131427985;
        /**
         * ijkplayer_dummy, 2131427998, is one above ijk_player_name and is the only entry here
         * with no match in PlayerStrings.StringIds.
         */
        public static final int ijkplayer_dummy = 2131427998;
        public static final int ijk_player_name = 2131427997;
        public static final int auto_player_name = 2131427481;

        /**
         * The searchview description values are not in line order: clear is 2131427339, and query
         * and search come after it at 2131427340 and 2131427341. Constants are read by name, so
         * the order of the lines carries no meaning.
         */
        public static final int abc_action_bar_home_description = 2131427328;
        public static final int abc_action_bar_up_description = 2131427331;
        public static final int abc_action_menu_overflow_description = 2131427332;
        public static final int abc_action_mode_done = 2131427333;
        public static final int abc_activity_chooser_view_see_all = 2131427334;
        public static final int abc_activitychooserview_choose_application = 2131427335;
        public static final int abc_capital_off = 2131427336;
        public static final int abc_capital_on = 2131427337;
        public static final int abc_search_hint = 2131427338;
        public static final int abc_searchview_description_search = 2131427341;
        public static final int abc_searchview_description_query = 2131427340;
        public static final int abc_searchview_description_clear = 2131427339;
        public static final int abc_searchview_description_submit = 2131427342;
        public static final int abc_searchview_description_voice = 2131427343;
        public static final int abc_shareactionprovider_share_with_application = 2131427345;
        public static final int abc_shareactionprovider_share_with = 2131427344;
        public static final int abc_toolbar_collapse_description = 2131427346;
        public static final int search_menu_title = 2131427439;
        public static final int status_bar_notification_info_overflow = 2131427440;
        public static final int abc_action_bar_home_subtitle_description_format = 2131427330;
        public static final int abc_action_bar_home_description_format = 2131427329;

        /**
         * Together with MEDIA_ERROR_IO and ERROR_PLAYING_MEDIA, these fill the run from 2131427919
         * to 2131427926 with one value each.
         */
        public static final int MEDIA_ERROR_TIMED_OUT = 2131427924;
        public static final int MEDIA_ERROR_MALFORMED = 2131427921;
        public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 2131427922;
        public static final int MEDIA_ERROR_SERVER_DIED = 2131427923;
        public static final int MEDIA_ERROR_UNKNOWN = 2131427925;
        public static final int MEDIA_ERROR_UNSUPPORTED = 2131427926;

        /**
         * The decoder and DRM entries fill 2131427602 to 2131427608 with no gaps, although they
         * are declared in a different order.
         */
        public static final int error_no_secure_decoder = 2131427607;
        public static final int error_no_decoder = 2131427606;
        public static final int error_drm_unsupported_scheme = 2131427604;
        public static final int error_drm_not_supported = 2131427602;
        public static final int error_drm_unknown = 2131427603;
        public static final int error_querying_decoders = 2131427608;
        public static final int error_instantiating_decoder = 2131427605;
        public static final int ERROR_PLAYING_MEDIA = 2131427919;

        /**
         * The two auth entries have adjacent values, 2131427699 and 2131427700.
         */
        public static final int USER_AUTH_ERROR = 2131427699;
        public static final int USER_AUTH_FAILED_ON_PROXY = 2131427700;

    }
}
