/*
 * Holds int constants in the nested StringIds class, with no methods or state. It repeats every
 * name and value of PlayerErrors.ErrorCode except ijkplayer_dummy, and it adds
 * audio_tracks_not_supported and seven exo_controls entries. An id read by a shared name from
 * either table therefore gives the same int.
 */
package com.qualevel.stbemu.player.strings;

/**
 * String resource ids.
 */
public final class PlayerStrings {

    /**
     * All members are static compile-time constants, so callers get their values copied in at
     * compile time. A changed value therefore needs those callers recompiled before it takes
     * effect.
     */
    public static final class StringIds {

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
         * audio_tracks_not_supported, 2131427948, appears only in this class and sits six above
         * the last font family entry.
         */
        public static final int audio_tracks_not_supported = 2131427948;

        /**
         * The five player name entries share their values with PlayerErrors.ErrorCode. A change in
         * one table has to be made in the other as well, or code that mixes the two will disagree.
         */
        public static final int internal_player_name = 2131427617;
        public static final int external_player_name = 2131427610;
        public static final int exo_player_name = 2131427985;
        public static final int ijk_player_name = 2131427997;
        public static final int auto_player_name = 2131427481;

        /**
         * As in PlayerErrors, this block starts at 2131427328 and is not sorted by line. For
         * example, abc_action_bar_home_description_format, 2131427329, is declared last.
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
         * Here MEDIA_ERROR_IO is declared inside this block, and together with ERROR_PLAYING_MEDIA
         * the block covers 2131427919 to 2131427926.
         */
        public static final int MEDIA_ERROR_TIMED_OUT = 2131427924;
        public static final int MEDIA_ERROR_IO = 2131427920;
        public static final int MEDIA_ERROR_MALFORMED = 2131427921;
        public static final int MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK = 2131427922;
        public static final int MEDIA_ERROR_SERVER_DIED = 2131427923;
        public static final int MEDIA_ERROR_UNKNOWN = 2131427925;
        public static final int MEDIA_ERROR_UNSUPPORTED = 2131427926;

        /**
         * The decoder and DRM entries fill 2131427602 to 2131427608 with one value each.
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
         * These are the adjacent values 2131427699 and 2131427700, the same as the PlayerErrors
         * pair.
         */
        public static final int USER_AUTH_ERROR = 2131427699;
        public static final int USER_AUTH_FAILED_ON_PROXY = 2131427700;

        /**
         * The seven exo_controls entries are consecutive, from 2131427375 to 2131427381 in
         * declaration order, and they exist only in this class.
         */
        public static final int exo_controls_fastforward_description = 2131427375;
        public static final int exo_controls_next_description = 2131427376;
        public static final int exo_controls_pause_description = 2131427377;
        public static final int exo_controls_play_description = 2131427378;
        public static final int exo_controls_previous_description = 2131427379;
        public static final int exo_controls_rewind_description = 2131427380;
        public static final int exo_controls_stop_description = 2131427381;

    }
}
