/*
 * Maps drawable names to int resource ids, with one public static final field per drawable, so
 * code can name a drawable and pass its id to Android's resource-loading calls instead of writing
 * raw numbers. Most fields get their value in their own declaration and so are compile-time
 * constants. Seven are blank finals that the static block at the end assigns once. The class is
 * final and has a private constructor, so it is only a holder of static values and is never
 * instantiated or extended.
 */
package com.huantansheng.easyphotos;

/**
 * Every member is static, so callers read ids as R$drawable.name and never need an instance.
 */
public final class R$drawable {
  /**
   * A static final int with a literal initializer is a compile-time constant, so javac copies this
   * value into every class that reads it. Changing it here does not reach callers that were
   * already compiled until they are rebuilt.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7f080007;
  
  /**
   * Fields are listed by name in alphabetical order and their values strictly rise in that same
   * order, which makes every id in the class distinct. The sequence has gaps, such as from
   * abc_vector_test to avd_hide_password, so no id may be worked out from a neighbour by adding or
   * subtracting.
   */
  public static final int abc_action_bar_item_background_material=0x7f080008;
  
  public static final int abc_btn_borderless_material=0x7f080009;
  
  public static final int abc_btn_check_material=0x7f08000a;
  
  public static final int abc_btn_check_material_anim=0x7f08000b;
  
  public static final int abc_btn_check_to_on_mtrl_000=0x7f08000c;
  
  public static final int abc_btn_check_to_on_mtrl_015=0x7f08000d;
  
  public static final int abc_btn_colored_material=0x7f08000e;
  
  public static final int abc_btn_default_mtrl_shape=0x7f08000f;
  
  public static final int abc_btn_radio_material=0x7f080010;
  
  public static final int abc_btn_radio_material_anim=0x7f080011;
  
  public static final int abc_btn_radio_to_on_mtrl_000=0x7f080012;
  
  public static final int abc_btn_radio_to_on_mtrl_015=0x7f080013;
  
  public static final int abc_btn_switch_to_on_mtrl_00001=0x7f080014;
  
  public static final int abc_btn_switch_to_on_mtrl_00012=0x7f080015;
  
  public static final int abc_cab_background_internal_bg=0x7f080016;
  
  public static final int abc_cab_background_top_material=0x7f080017;
  
  public static final int abc_cab_background_top_mtrl_alpha=0x7f080018;
  
  public static final int abc_control_background_material=0x7f080019;
  
  public static final int abc_dialog_material_background=0x7f08001a;
  
  public static final int abc_edit_text_material=0x7f08001b;
  
  public static final int abc_ic_ab_back_material=0x7f08001c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp=0x7f08001d;
  
  public static final int abc_ic_clear_material=0x7f08001e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f08001f;
  
  public static final int abc_ic_go_search_api_material=0x7f080020;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f080021;
  
  public static final int abc_ic_menu_cut_mtrl_alpha=0x7f080022;
  
  public static final int abc_ic_menu_overflow_material=0x7f080023;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f080024;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f080025;
  
  public static final int abc_ic_menu_share_mtrl_alpha=0x7f080026;
  
  public static final int abc_ic_search_api_material=0x7f080027;
  
  public static final int abc_ic_star_black_16dp=0x7f080028;
  
  public static final int abc_ic_star_black_36dp=0x7f080029;
  
  public static final int abc_ic_star_black_48dp=0x7f08002a;
  
  public static final int abc_ic_star_half_black_16dp=0x7f08002b;
  
  public static final int abc_ic_star_half_black_36dp=0x7f08002c;
  
  public static final int abc_ic_star_half_black_48dp=0x7f08002d;
  
  public static final int abc_ic_voice_search_api_material=0x7f08002e;
  
  public static final int abc_item_background_holo_dark=0x7f08002f;
  
  public static final int abc_item_background_holo_light=0x7f080030;
  
  public static final int abc_list_divider_material=0x7f080031;
  
  public static final int abc_list_divider_mtrl_alpha=0x7f080032;
  
  public static final int abc_list_focused_holo=0x7f080033;
  
  public static final int abc_list_longpressed_holo=0x7f080034;
  
  public static final int abc_list_pressed_holo_dark=0x7f080035;
  
  public static final int abc_list_pressed_holo_light=0x7f080036;
  
  public static final int abc_list_selector_background_transition_holo_dark=0x7f080037;
  
  public static final int abc_list_selector_background_transition_holo_light=0x7f080038;
  
  public static final int abc_list_selector_disabled_holo_dark=0x7f080039;
  
  public static final int abc_list_selector_disabled_holo_light=0x7f08003a;
  
  public static final int abc_list_selector_holo_dark=0x7f08003b;
  
  public static final int abc_list_selector_holo_light=0x7f08003c;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f08003d;
  
  public static final int abc_popup_background_mtrl_mult=0x7f08003e;
  
  public static final int abc_ratingbar_indicator_material=0x7f08003f;
  
  public static final int abc_ratingbar_material=0x7f080040;
  
  public static final int abc_ratingbar_small_material=0x7f080041;
  
  public static final int abc_scrubber_control_off_mtrl_alpha=0x7f080042;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f080043;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f080044;
  
  public static final int abc_scrubber_primary_mtrl_alpha=0x7f080045;
  
  public static final int abc_scrubber_track_mtrl_alpha=0x7f080046;
  
  public static final int abc_seekbar_thumb_material=0x7f080047;
  
  public static final int abc_seekbar_tick_mark_material=0x7f080048;
  
  public static final int abc_seekbar_track_material=0x7f080049;
  
  public static final int abc_spinner_mtrl_am_alpha=0x7f08004a;
  
  public static final int abc_spinner_textfield_background_material=0x7f08004b;
  
  public static final int abc_switch_thumb_material=0x7f08004c;
  
  public static final int abc_switch_track_mtrl_alpha=0x7f08004d;
  
  public static final int abc_tab_indicator_material=0x7f08004e;
  
  public static final int abc_tab_indicator_mtrl_alpha=0x7f08004f;
  
  public static final int abc_text_cursor_material=0x7f080050;
  
  public static final int abc_text_select_handle_left_mtrl_dark=0x7f080051;
  
  public static final int abc_text_select_handle_left_mtrl_light=0x7f080052;
  
  public static final int abc_text_select_handle_middle_mtrl_dark=0x7f080053;
  
  public static final int abc_text_select_handle_middle_mtrl_light=0x7f080054;
  
  public static final int abc_text_select_handle_right_mtrl_dark=0x7f080055;
  
  public static final int abc_text_select_handle_right_mtrl_light=0x7f080056;
  
  public static final int abc_textfield_activated_mtrl_alpha=0x7f080057;
  
  public static final int abc_textfield_default_mtrl_alpha=0x7f080058;
  
  public static final int abc_textfield_search_activated_mtrl_alpha=0x7f080059;
  
  public static final int abc_textfield_search_default_mtrl_alpha=0x7f08005a;
  
  public static final int abc_textfield_search_material=0x7f08005b;
  
  public static final int abc_vector_test=0x7f08005c;
  
  /**
   * The gap before this id is one of several in the list. Code must look up each drawable by its
   * own field, not by offset from another.
   */
  public static final int avd_hide_password=0x7f080067;
  
  public static final int avd_show_password=0x7f080068;
  
  /**
   * Names ending in _easy_photos share one numbering with the other drawables and sit in the same
   * alphabetical run, for example right after avd_show_password.
   */
  public static final int bg_dialog_album_items_background_easy_photos=0x7f080077;
  
  public static final int bg_dialog_loading_easy_photos=0x7f080078;
  
  public static final int bg_menu_done_easy_photos=0x7f080079;
  
  public static final int bg_second_level_menu_easy_photos=0x7f08007a;
  
  public static final int bg_seek_bar_alpha_easy_photos=0x7f08007b;
  
  /**
   * A blank final with no initializer is not a constant expression, so readers load the field at
   * run time. The static block must assign it exactly once, or the class fails to compile.
   */
  public static final int bg_select_false_easy_photos;
  
  /**
   * Also set in the static block. Its value there, 0x7f08007d, falls between
   * bg_select_false_easy_photos and bg_select_true_easy_photos, which keeps the alphabetical,
   * rising order.
   */
  public static final int bg_select_false_unable_easy_photos;
  
  /**
   * Assigned 0x7f08007e in the static block, just below bg_selected_frame_easy_photos at
   * 0x7f08007f.
   */
  public static final int bg_select_true_easy_photos;
  
  public static final int bg_selected_frame_easy_photos=0x7f08007f;
  
  public static final int bg_selected_frame_puzzle_easy_photos=0x7f080080;
  
  public static final int bg_text_sticker_editor_easy_photos=0x7f080081;
  
  public static final int btn_checkbox_checked_mtrl=0x7f080088;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f080089;
  
  public static final int btn_checkbox_unchecked_mtrl=0x7f08008a;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08008b;
  
  public static final int btn_radio_off_mtrl=0x7f08008f;
  
  public static final int btn_radio_off_to_on_mtrl_animation=0x7f080090;
  
  public static final int btn_radio_on_mtrl=0x7f080091;
  
  public static final int btn_radio_on_to_off_mtrl_animation=0x7f080092;
  
  public static final int design_bottom_navigation_item_background=0x7f0800af;
  
  public static final int design_fab_background=0x7f0800b0;
  
  public static final int design_ic_visibility=0x7f0800b1;
  
  public static final int design_ic_visibility_off=0x7f0800b2;
  
  public static final int design_password_eye=0x7f0800b3;
  
  public static final int design_snackbar_background=0x7f0800b4;
  
  /**
   * The ic_ ids run in alphabetical order across this block and jump where unrelated names would
   * fall, such as from ic_green_easy_photos to ic_mtrl_checked_circle.
   */
  public static final int ic_album_item_choose_easy_photos=0x7f0801af;
  
  public static final int ic_album_items_name_easy_photos=0x7f0801b0;
  
  public static final int ic_arrow_back_easy_photos=0x7f0801b1;
  
  /**
   * Blank final set in the static block to 0x7f0801b2, between ic_arrow_back_easy_photos
   * (0x7f0801b1) and ic_black_easy_photos (0x7f0801b4). The value 0x7f0801b3 between them goes to
   * ic_arrow_up_easy_photos.
   */
  public static final int ic_arrow_down_easy_photos;
  
  public static final int ic_arrow_up_easy_photos;
  
  public static final int ic_black_easy_photos=0x7f0801b4;
  
  public static final int ic_blue_easy_photos=0x7f0801b6;
  
  public static final int ic_camera_easy_photos=0x7f0801b7;
  
  public static final int ic_clear_easy_photos=0x7f0801b8;
  
  public static final int ic_cyan_easy_photos=0x7f0801b9;
  
  public static final int ic_delete_easyy_photos=0x7f0801bb;
  
  public static final int ic_edit_easy_photos=0x7f0801bc;
  
  public static final int ic_gray_easy_photos=0x7f0801bd;
  
  public static final int ic_green_easy_photos=0x7f0801be;
  
  public static final int ic_mtrl_checked_circle=0x7f0801c3;
  
  public static final int ic_mtrl_chip_checked_black=0x7f0801c4;
  
  public static final int ic_mtrl_chip_checked_circle=0x7f0801c5;
  
  public static final int ic_mtrl_chip_close_circle=0x7f0801c6;
  
  public static final int ic_notifications_easy_photos=0x7f0801c8;
  
  public static final int ic_orange_easy_photos=0x7f0801c9;
  
  public static final int ic_play_easy_photos=0x7f0801ca;
  
  public static final int ic_purple_easy_photos=0x7f0801d2;
  
  public static final int ic_puzzle_corner_easy_photos=0x7f0801d3;
  
  public static final int ic_puzzle_flip_easy_photos=0x7f0801d4;
  
  public static final int ic_puzzle_mirror_easy_photos=0x7f0801d5;
  
  public static final int ic_puzzle_padding_easy_photos=0x7f0801d6;
  
  public static final int ic_puzzle_replace_easy_photos=0x7f0801d7;
  
  public static final int ic_puzzle_rotate_easy_photos=0x7f0801d8;
  
  public static final int ic_red_easy_photos=0x7f0801d9;
  
  /**
   * Set in the static block to 0x7f0801da, right after ic_red_easy_photos at 0x7f0801d9.
   * ic_selector_true_easy_photos takes 0x7f0801db, just before ic_settings_easy_photos.
   */
  public static final int ic_selector_easy_photos;
  
  public static final int ic_selector_true_easy_photos;
  
  public static final int ic_settings_easy_photos=0x7f0801dc;
  
  public static final int ic_white_easy_photos=0x7f0801dd;
  
  public static final int ic_yelow_easy_photos=0x7f0801de;
  
  /**
   * The mtrl_ ids follow the ic_ run after a gap and keep rising alphabetically up to
   * mtrl_tabs_default_indicator.
   */
  public static final int mtrl_dialog_background=0x7f0801f7;
  
  public static final int mtrl_dropdown_arrow=0x7f0801f8;
  
  public static final int mtrl_ic_arrow_drop_down=0x7f0801f9;
  
  public static final int mtrl_ic_arrow_drop_up=0x7f0801fa;
  
  public static final int mtrl_ic_cancel=0x7f0801fb;
  
  public static final int mtrl_ic_error=0x7f0801fc;
  
  public static final int mtrl_popupmenu_background=0x7f0801fd;
  
  public static final int mtrl_popupmenu_background_dark=0x7f0801fe;
  
  public static final int mtrl_tabs_default_indicator=0x7f0801ff;
  
  public static final int navigation_empty_icon=0x7f080201;
  
  /**
   * The notification_ ids are consecutive from here through notify_panel_notification_icon_bg, so
   * this is one of the few runs with no gaps.
   */
  public static final int notification_action_background=0x7f080202;
  
  public static final int notification_bg=0x7f080203;
  
  public static final int notification_bg_low=0x7f080204;
  
  public static final int notification_bg_low_normal=0x7f080205;
  
  public static final int notification_bg_low_pressed=0x7f080206;
  
  public static final int notification_bg_normal=0x7f080207;
  
  public static final int notification_bg_normal_pressed=0x7f080208;
  
  public static final int notification_icon_background=0x7f080209;
  
  public static final int notification_template_icon_bg=0x7f08020a;
  
  public static final int notification_template_icon_low_bg=0x7f08020b;
  
  public static final int notification_tile_bg=0x7f08020c;
  
  public static final int notify_panel_notification_icon_bg=0x7f08020d;
  
  /**
   * Another gap comes before this id, and the rest of the list jumps again at
   * test_custom_background.
   */
  public static final int progress_bar_easy_photos=0x7f080260;
  
  public static final int test_custom_background=0x7f08028d;
  
  public static final int thumb_seek_bar_alpha_easy_photos=0x7f08028f;
  
  public static final int tooltip_frame_dark=0x7f080291;
  
  /**
   * Last field with an inline value. Any new constant drawable field belongs in its alphabetical
   * place above, with a value that keeps the order rising.
   */
  public static final int tooltip_frame_light=0x7f080292;
  
  // Assigned at class initialisation so these ids are not inlined as compile-time constants
  static {
    // The static block runs once, when the class is first initialised, for example on the first
    // read of one of these seven fields. Reading one of the inline constants from another class
    // does not trigger it, because that value was already copied in at compile time.
    bg_select_false_easy_photos=0x7f08007c;
    bg_select_false_unable_easy_photos=0x7f08007d;
    bg_select_true_easy_photos=0x7f08007e;
    // The two arrow ids are assigned in the same order as their names, down before up, so their
    // values rise just as the declared list does.
    ic_arrow_down_easy_photos=0x7f0801b2;
    ic_arrow_up_easy_photos=0x7f0801b3;
    ic_selector_easy_photos=0x7f0801da;
    // After this assignment all seven blank finals are set. Removing or repeating any of the seven
    // assignments breaks the Java definite-assignment rule for static finals.
    ic_selector_true_easy_photos=0x7f0801db;
  }
  
  /**
   * A private constructor with no body blocks instantiation from outside. Together with the final
   * class declaration, it keeps this type a plain namespace for the ids.
   */
  private R$drawable() {}
}
