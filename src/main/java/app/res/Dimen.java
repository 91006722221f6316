/*
 * Holds a flat table of named int values as public static final fields of one final class, with no
 * methods. Most fields get their value from a literal on the declaration. The rest are declared
 * blank and assigned in the static block at the end, which runs once when the class is
 * initialized. Taken together, the values rise in declaration order from 2131165185 to 2131165594,
 * and the static-block values fill the holes left in the inline sequence. Other code can only read
 * these fields, and the two kinds differ in when that read happens: the value is copied in at
 * compile time, or fetched at run time.
 */
package app.res;

/**
 * The class declares no constructor, so Java supplies a public no-argument one, yet an instance
 * carries no state because every field is static. Being final, it cannot be subclassed, so no
 * subclass can declare a field that hides one of these names. Access is by class name; for
 * example, Dimen.abc_switch_padding yields 2131165244.
 */
public final class Dimen {
  /**
   * This field, like every other field given a literal on its declaration, is a constant variable
   * under Java rules. A class that reads it has 2131165185 copied into its own compiled code, so
   * editing the literal changes nothing for that reader until the reader is recompiled too. Such
   * fields can also serve as switch case labels and annotation values.
   */
  public final static int abc_action_bar_content_inset_material = 2131165185;
  public final static int abc_action_bar_content_inset_with_nav = 2131165186;
  public final static int abc_action_bar_default_height_material = 2131165187;
  public final static int abc_action_bar_default_padding_end_material = 2131165188;
  public final static int abc_action_bar_default_padding_start_material = 2131165189;
  public final static int abc_action_bar_elevation_material = 2131165190;
  public final static int abc_action_bar_icon_vertical_padding_material = 2131165191;
  public final static int abc_action_bar_overflow_padding_end_material = 2131165192;
  public final static int abc_action_bar_overflow_padding_start_material = 2131165193;
  public final static int abc_action_bar_stacked_max_height = 2131165194;
  public final static int abc_action_bar_stacked_tab_max_width = 2131165195;
  public final static int abc_action_bar_subtitle_bottom_margin_material = 2131165196;
  public final static int abc_action_bar_subtitle_top_margin_material = 2131165197;
  public final static int abc_action_button_min_height_material = 2131165198;
  public final static int abc_action_button_min_width_material = 2131165199;
  public final static int abc_action_button_min_width_overflow_material = 2131165200;
  public final static int abc_alert_dialog_button_bar_height = 2131165201;
  public final static int abc_alert_dialog_button_dimen = 2131165202;
  public final static int abc_button_inset_horizontal_material = 2131165203;
  public final static int abc_button_inset_vertical_material = 2131165204;
  public final static int abc_button_padding_horizontal_material = 2131165205;
  public final static int abc_button_padding_vertical_material = 2131165206;
  public final static int abc_cascading_menus_min_smallest_width = 2131165207;
  public final static int abc_config_prefDialogWidth = 2131165208;
  public final static int abc_control_corner_material = 2131165209;
  public final static int abc_control_inset_material = 2131165210;
  public final static int abc_control_padding_material = 2131165211;
  public final static int abc_dialog_corner_radius_material = 2131165212;
  public final static int abc_dialog_fixed_height_major = 2131165213;
  public final static int abc_dialog_fixed_height_minor = 2131165214;
  public final static int abc_dialog_fixed_width_major = 2131165215;
  public final static int abc_dialog_fixed_width_minor = 2131165216;
  public final static int abc_dialog_list_padding_bottom_no_buttons = 2131165217;
  public final static int abc_dialog_list_padding_top_no_title = 2131165218;
  public final static int abc_dialog_min_width_major = 2131165219;
  public final static int abc_dialog_min_width_minor = 2131165220;
  public final static int abc_dialog_padding_material = 2131165221;
  public final static int abc_dialog_padding_top_material = 2131165222;
  public final static int abc_dialog_title_divider_material = 2131165223;
  public final static int abc_disabled_alpha_material_dark = 2131165224;
  public final static int abc_disabled_alpha_material_light = 2131165225;
  public final static int abc_dropdownitem_icon_width = 2131165226;
  public final static int abc_dropdownitem_text_padding_left = 2131165227;
  public final static int abc_dropdownitem_text_padding_right = 2131165228;
  public final static int abc_edit_text_inset_bottom_material = 2131165229;
  public final static int abc_edit_text_inset_horizontal_material = 2131165230;
  public final static int abc_edit_text_inset_top_material = 2131165231;
  public final static int abc_floating_window_z = 2131165232;
  public final static int abc_list_item_height_large_material = 2131165233;
  public final static int abc_list_item_height_material = 2131165234;
  public final static int abc_list_item_height_small_material = 2131165235;
  public final static int abc_list_item_padding_horizontal_material = 2131165236;
  public final static int abc_panel_menu_list_width = 2131165237;
  public final static int abc_progress_bar_height_material = 2131165238;
  public final static int abc_search_view_preferred_height = 2131165239;
  public final static int abc_search_view_preferred_width = 2131165240;
  public final static int abc_seekbar_track_background_height_material = 2131165241;
  public final static int abc_seekbar_track_progress_height_material = 2131165242;
  public final static int abc_select_dialog_padding_start_material = 2131165243;
  public final static int abc_switch_padding = 2131165244;
  public final static int abc_text_size_body_1_material = 2131165245;
  public final static int abc_text_size_body_2_material = 2131165246;
  public final static int abc_text_size_button_material = 2131165247;
  public final static int abc_text_size_caption_material = 2131165248;
  public final static int abc_text_size_display_1_material = 2131165249;
  public final static int abc_text_size_display_2_material = 2131165250;
  public final static int abc_text_size_display_3_material = 2131165251;
  public final static int abc_text_size_display_4_material = 2131165252;
  public final static int abc_text_size_headline_material = 2131165253;
  public final static int abc_text_size_large_material = 2131165254;
  public final static int abc_text_size_medium_material = 2131165255;
  public final static int abc_text_size_menu_header_material = 2131165256;
  public final static int abc_text_size_menu_material = 2131165257;
  public final static int abc_text_size_small_material = 2131165258;
  public final static int abc_text_size_subhead_material = 2131165259;
  public final static int abc_text_size_subtitle_material_toolbar = 2131165260;
  public final static int abc_text_size_title_material = 2131165261;
  public final static int abc_text_size_title_material_toolbar = 2131165262;
  public final static int action_bar_size = 2131165263;
  /**
   * The inline values from the first field down to here run without a break: 2131165185 plus 79
   * steps of one reaches 2131165264, matching the eighty declarations from the top down to this
   * one.
   */
  public final static int appcompat_dialog_background_inset = 2131165264;
  /**
   * After 2131165264 the next value is 2131165267. No field in this class holds 2131165265 or
   * 2131165266, and the static block assigns neither, so the table is not dense.
   */
  public final static int cardview_compat_inset_shadow = 2131165267;
  public final static int cardview_default_elevation = 2131165268;
  public final static int cardview_default_radius = 2131165269;
  /**
   * cardview_default_radius holds 2131165269 and this field holds 2131165271, so 2131165270 is
   * held by no field.
   */
  public final static int compat_button_inset_horizontal_material = 2131165271;
  public final static int compat_button_inset_vertical_material = 2131165272;
  public final static int compat_button_padding_horizontal_material = 2131165273;
  public final static int compat_button_padding_vertical_material = 2131165274;
  public final static int compat_control_corner_material = 2131165275;
  public final static int compat_notification_large_icon_max_height = 2131165276;
  public final static int compat_notification_large_icon_max_width = 2131165277;
  /**
   * The sequence jumps from 2131165277 above to 2131165281 here, so the three values 2131165278 to
   * 2131165280 have no field.
   */
  public final static int default_dimension = 2131165281;
  /**
   * This blank final has no initializer and takes 2131165282 from the static block. Because its
   * declaration has no constant expression, it is not a constant variable. Readers in other
   * classes fetch the field at run time, the first such read triggers Dimen's class
   * initialization, and the field cannot be used as a switch case label. Giving it an inline
   * literal instead would switch every reader to the compile-time copy described at the first
   * field.
   */
  public final static int design_appbar_elevation;
  /**
   * Inline values resume at 2131165283, one past the 2131165282 that the static block gives the
   * blank field just above, so the combined order stays ascending with no duplicate.
   */
  public final static int design_bottom_navigation_active_item_max_width = 2131165283;
  public final static int design_bottom_navigation_active_item_min_width = 2131165284;
  public final static int design_bottom_navigation_active_text_size = 2131165285;
  public final static int design_bottom_navigation_elevation = 2131165286;
  public final static int design_bottom_navigation_height = 2131165287;
  public final static int design_bottom_navigation_icon_size = 2131165288;
  public final static int design_bottom_navigation_item_max_width = 2131165289;
  public final static int design_bottom_navigation_item_min_width = 2131165290;
  public final static int design_bottom_navigation_margin = 2131165291;
  public final static int design_bottom_navigation_shadow_height = 2131165292;
  public final static int design_bottom_navigation_text_size = 2131165293;
  public final static int design_bottom_sheet_elevation = 2131165294;
  public final static int design_bottom_sheet_modal_elevation = 2131165295;
  /**
   * Blank field assigned 2131165296 in the static block, the value missing between 2131165295
   * above and 2131165297 below.
   */
  public final static int design_bottom_sheet_peek_height_min;
  public final static int design_fab_border_width = 2131165297;
  public final static int design_fab_elevation = 2131165298;
  public final static int design_fab_image_size = 2131165299;
  /**
   * This field and the next are both blank and receive 2131165300 and 2131165301 in the static
   * block, together closing the gap from 2131165299 to 2131165302.
   */
  public final static int design_fab_size_mini;
  public final static int design_fab_size_normal;
  public final static int design_fab_translation_z_hovered_focused = 2131165302;
  public final static int design_fab_translation_z_pressed = 2131165303;
  public final static int design_navigation_elevation = 2131165304;
  public final static int design_navigation_icon_padding = 2131165305;
  /**
   * Blank field set to 2131165306 by the static block, between the inline 2131165305 and
   * 2131165307.
   */
  public final static int design_navigation_icon_size;
  public final static int design_navigation_item_horizontal_padding = 2131165307;
  public final static int design_navigation_item_icon_padding = 2131165308;
  public final static int design_navigation_max_width = 2131165309;
  public final static int design_navigation_padding_bottom = 2131165310;
  /**
   * Gets 2131165311 from the static block; the inline neighbours are 2131165310 and 2131165312.
   */
  public final static int design_navigation_separator_vertical_padding;
  public final static int design_snackbar_action_inline_max_width = 2131165312;
  public final static int design_snackbar_action_text_color_alpha = 2131165313;
  public final static int design_snackbar_background_corner_radius = 2131165314;
  public final static int design_snackbar_elevation = 2131165315;
  public final static int design_snackbar_extra_spacing_horizontal = 2131165316;
  public final static int design_snackbar_max_width = 2131165317;
  public final static int design_snackbar_min_width = 2131165318;
  public final static int design_snackbar_padding_horizontal = 2131165319;
  /**
   * Two consecutive blank fields, set to 2131165320 and 2131165321 in the static block. By
   * contrast, design_snackbar_text_size at 2131165322 is inline and so is a compile-time constant.
   */
  public final static int design_snackbar_padding_vertical;
  public final static int design_snackbar_padding_vertical_2lines;
  public final static int design_snackbar_text_size = 2131165322;
  public final static int design_tab_max_width = 2131165323;
  /**
   * Assigned 2131165324 in the static block, filling the single step between 2131165323 and
   * 2131165325.
   */
  public final static int design_tab_scrollable_min_width;
  public final static int design_tab_text_size = 2131165325;
  /**
   * This field and the next are blank and take 2131165326 and 2131165327. The inline sequence then
   * continues at 2131165328 with disabled_alpha_material_dark.
   */
  public final static int design_tab_text_size_2line;
  public final static int design_textinput_caption_translate_y;
  public final static int disabled_alpha_material_dark = 2131165328;
  public final static int disabled_alpha_material_light = 2131165329;
  /**
   * After disabled_alpha_material_light at 2131165329 the next value is 2131165333, so 2131165330
   * through 2131165332 belong to no field.
   */
  public final static int fastscroll_default_thickness = 2131165333;
  public final static int fastscroll_margin = 2131165334;
  public final static int fastscroll_minimum_range = 2131165335;
  /**
   * 2131165338 follows 2131165335, skipping 2131165336 and 2131165337.
   */
  public final static int highlight_alpha_material_colored = 2131165338;
  public final static int highlight_alpha_material_dark = 2131165339;
  public final static int highlight_alpha_material_light = 2131165340;
  public final static int hint_alpha_material_dark = 2131165341;
  public final static int hint_alpha_material_light = 2131165342;
  public final static int hint_pressed_alpha_material_dark = 2131165343;
  public final static int hint_pressed_alpha_material_light = 2131165344;
  /**
   * The hint fields end at 2131165344 and this run starts at 2131165352, leaving seven values,
   * 2131165345 to 2131165351, without a field.
   */
  public final static int item_touch_helper_max_drag_scroll_per_frame = 2131165352;
  public final static int item_touch_helper_swipe_escape_max_velocity = 2131165353;
  public final static int item_touch_helper_swipe_escape_velocity = 2131165354;
  /**
   * From 2131165354 the sequence jumps to 2131165366, leaving a stretch of eleven values that no
   * field holds.
   */
  public final static int material_emphasis_disabled = 2131165366;
  public final static int material_emphasis_high_type = 2131165367;
  public final static int material_emphasis_medium = 2131165368;
  public final static int material_text_view_test_line_height = 2131165369;
  public final static int material_text_view_test_line_height_override = 2131165370;
  /**
   * 2131165370 above is followed by 2131165375, so 2131165371 to 2131165374 have no field. This
   * inline run of five continues to 2131165379.
   */
  public final static int mtrl_alert_dialog_background_inset_bottom = 2131165375;
  public final static int mtrl_alert_dialog_background_inset_end = 2131165376;
  public final static int mtrl_alert_dialog_background_inset_start = 2131165377;
  public final static int mtrl_alert_dialog_background_inset_top = 2131165378;
  public final static int mtrl_alert_dialog_picker_background_inset = 2131165379;
  /**
   * Four blank fields in a row start here and take 2131165380 to 2131165383 from the static block.
   * mtrl_badge_text_size then carries the inline 2131165384.
   */
  public final static int mtrl_badge_horizontal_edge_offset;
  public final static int mtrl_badge_long_text_horizontal_padding;
  public final static int mtrl_badge_radius;
  public final static int mtrl_badge_text_horizontal_edge_offset;
  public final static int mtrl_badge_text_size = 2131165384;
  /**
   * Blank, assigned 2131165385, between the inline 2131165384 and 2131165386.
   */
  public final static int mtrl_badge_with_text_radius;
  public final static int mtrl_bottomappbar_fabOffsetEndMode = 2131165386;
  /**
   * Blank, assigned 2131165387 in the static block; the inline 2131165386 and 2131165388 surround
   * it.
   */
  public final static int mtrl_bottomappbar_fab_bottom_margin;
  public final static int mtrl_bottomappbar_fab_cradle_margin = 2131165388;
  public final static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165389;
  public final static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165390;
  public final static int mtrl_bottomappbar_height = 2131165391;
  public final static int mtrl_btn_corner_radius = 2131165392;
  public final static int mtrl_btn_dialog_btn_min_width = 2131165393;
  public final static int mtrl_btn_disabled_elevation = 2131165394;
  public final static int mtrl_btn_disabled_z = 2131165395;
  public final static int mtrl_btn_elevation = 2131165396;
  public final static int mtrl_btn_focused_z = 2131165397;
  public final static int mtrl_btn_hovered_z = 2131165398;
  public final static int mtrl_btn_icon_btn_padding_left = 2131165399;
  public final static int mtrl_btn_icon_padding = 2131165400;
  public final static int mtrl_btn_inset = 2131165401;
  public final static int mtrl_btn_letter_spacing = 2131165402;
  public final static int mtrl_btn_padding_bottom = 2131165403;
  public final static int mtrl_btn_padding_left = 2131165404;
  public final static int mtrl_btn_padding_right = 2131165405;
  public final static int mtrl_btn_padding_top = 2131165406;
  public final static int mtrl_btn_pressed_z = 2131165407;
  public final static int mtrl_btn_stroke_size = 2131165408;
  public final static int mtrl_btn_text_btn_icon_padding = 2131165409;
  public final static int mtrl_btn_text_btn_padding_left = 2131165410;
  public final static int mtrl_btn_text_btn_padding_right = 2131165411;
  public final static int mtrl_btn_text_size = 2131165412;
  public final static int mtrl_btn_z = 2131165413;
  public final static int mtrl_calendar_action_height = 2131165414;
  public final static int mtrl_calendar_action_padding = 2131165415;
  public final static int mtrl_calendar_bottom_padding = 2131165416;
  public final static int mtrl_calendar_content_padding = 2131165417;
  public final static int mtrl_calendar_day_corner = 2131165418;
  /**
   * Blank field that the static block sets to 2131165419, between 2131165418 on
   * mtrl_calendar_day_corner and 2131165420.
   */
  public final static int mtrl_calendar_day_height;
  /**
   * From here the inline values climb without a gap: 2131165420 plus 34 steps gives 2131165454 at
   * mtrl_calendar_year_width, thirty-five fields later.
   */
  public final static int mtrl_calendar_day_horizontal_padding = 2131165420;
  public final static int mtrl_calendar_day_today_stroke = 2131165421;
  public final static int mtrl_calendar_day_vertical_padding = 2131165422;
  public final static int mtrl_calendar_day_width = 2131165423;
  public final static int mtrl_calendar_days_of_week_height = 2131165424;
  public final static int mtrl_calendar_dialog_background_inset = 2131165425;
  public final static int mtrl_calendar_header_content_padding = 2131165426;
  public final static int mtrl_calendar_header_content_padding_fullscreen = 2131165427;
  public final static int mtrl_calendar_header_divider_thickness = 2131165428;
  public final static int mtrl_calendar_header_height = 2131165429;
  public final static int mtrl_calendar_header_height_fullscreen = 2131165430;
  public final static int mtrl_calendar_header_selection_line_height = 2131165431;
  public final static int mtrl_calendar_header_text_padding = 2131165432;
  public final static int mtrl_calendar_header_toggle_margin_bottom = 2131165433;
  public final static int mtrl_calendar_header_toggle_margin_top = 2131165434;
  public final static int mtrl_calendar_landscape_header_width = 2131165435;
  public final static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165436;
  public final static int mtrl_calendar_month_horizontal_padding = 2131165437;
  public final static int mtrl_calendar_month_vertical_padding = 2131165438;
  public final static int mtrl_calendar_navigation_bottom_padding = 2131165439;
  public final static int mtrl_calendar_navigation_height = 2131165440;
  public final static int mtrl_calendar_navigation_top_padding = 2131165441;
  public final static int mtrl_calendar_pre_l_text_clip_padding = 2131165442;
  public final static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165443;
  public final static int mtrl_calendar_selection_text_baseline_to_bottom = 2131165444;
  public final static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165445;
  public final static int mtrl_calendar_selection_text_baseline_to_top = 2131165446;
  public final static int mtrl_calendar_text_input_padding_top = 2131165447;
  public final static int mtrl_calendar_title_baseline_to_top = 2131165448;
  public final static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165449;
  public final static int mtrl_calendar_year_corner = 2131165450;
  public final static int mtrl_calendar_year_height = 2131165451;
  public final static int mtrl_calendar_year_horizontal_padding = 2131165452;
  public final static int mtrl_calendar_year_vertical_padding = 2131165453;
  public final static int mtrl_calendar_year_width = 2131165454;
  public final static int mtrl_card_checked_icon_margin = 2131165455;
  public final static int mtrl_card_checked_icon_size = 2131165456;
  public final static int mtrl_card_corner_radius = 2131165457;
  public final static int mtrl_card_dragged_z = 2131165458;
  public final static int mtrl_card_elevation = 2131165459;
  public final static int mtrl_card_spacing = 2131165460;
  public final static int mtrl_chip_pressed_translation_z = 2131165461;
  public final static int mtrl_chip_text_size = 2131165462;
  /**
   * This field and the next are blank and get 2131165463 and 2131165464. The inline 2131165465
   * follows, then another blank field at 2131165466.
   */
  public final static int mtrl_edittext_rectangle_top_offset;
  public final static int mtrl_exposed_dropdown_menu_popup_elevation;
  public final static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131165465;
  public final static int mtrl_exposed_dropdown_menu_popup_vertical_padding;
  public final static int mtrl_extended_fab_bottom_padding = 2131165467;
  public final static int mtrl_extended_fab_corner_radius = 2131165468;
  public final static int mtrl_extended_fab_disabled_elevation = 2131165469;
  public final static int mtrl_extended_fab_disabled_translation_z = 2131165470;
  public final static int mtrl_extended_fab_elevation = 2131165471;
  public final static int mtrl_extended_fab_end_padding = 2131165472;
  public final static int mtrl_extended_fab_end_padding_icon = 2131165473;
  public final static int mtrl_extended_fab_icon_size = 2131165474;
  public final static int mtrl_extended_fab_icon_text_spacing = 2131165475;
  public final static int mtrl_extended_fab_min_height = 2131165476;
  public final static int mtrl_extended_fab_min_width = 2131165477;
  public final static int mtrl_extended_fab_start_padding = 2131165478;
  public final static int mtrl_extended_fab_start_padding_icon = 2131165479;
  public final static int mtrl_extended_fab_top_padding = 2131165480;
  public final static int mtrl_extended_fab_translation_z_base = 2131165481;
  public final static int mtrl_extended_fab_translation_z_hovered_focused = 2131165482;
  public final static int mtrl_extended_fab_translation_z_pressed = 2131165483;
  public final static int mtrl_fab_elevation = 2131165484;
  /**
   * Blank, given 2131165485 in the static block, the one value between 2131165484 and 2131165486.
   */
  public final static int mtrl_fab_min_touch_target;
  public final static int mtrl_fab_translation_z_hovered_focused = 2131165486;
  public final static int mtrl_fab_translation_z_pressed = 2131165487;
  public final static int mtrl_high_ripple_default_alpha = 2131165488;
  public final static int mtrl_high_ripple_focused_alpha = 2131165489;
  public final static int mtrl_high_ripple_hovered_alpha = 2131165490;
  public final static int mtrl_high_ripple_pressed_alpha = 2131165491;
  public final static int mtrl_large_touch_target = 2131165492;
  public final static int mtrl_low_ripple_default_alpha = 2131165493;
  public final static int mtrl_low_ripple_focused_alpha = 2131165494;
  public final static int mtrl_low_ripple_hovered_alpha = 2131165495;
  public final static int mtrl_low_ripple_pressed_alpha = 2131165496;
  public final static int mtrl_min_touch_target_size = 2131165497;
  public final static int mtrl_navigation_elevation = 2131165498;
  public final static int mtrl_navigation_item_horizontal_padding = 2131165499;
  public final static int mtrl_navigation_item_icon_padding = 2131165500;
  public final static int mtrl_navigation_item_icon_size = 2131165501;
  public final static int mtrl_navigation_item_shape_horizontal_margin = 2131165502;
  public final static int mtrl_navigation_item_shape_vertical_margin = 2131165503;
  public final static int mtrl_progress_circular_inset = 2131165504;
  public final static int mtrl_progress_circular_radius = 2131165505;
  public final static int mtrl_progress_indicator_width = 2131165506;
  public final static int mtrl_shape_corner_size_large_component = 2131165507;
  public final static int mtrl_shape_corner_size_medium_component = 2131165508;
  /**
   * Gets 2131165509 from the static block; the surrounding inline values are 2131165508 and
   * 2131165510.
   */
  public final static int mtrl_shape_corner_size_small_component;
  public final static int mtrl_slider_halo_radius = 2131165510;
  public final static int mtrl_slider_label_padding = 2131165511;
  public final static int mtrl_slider_label_radius = 2131165512;
  public final static int mtrl_slider_label_square_side = 2131165513;
  public final static int mtrl_slider_thumb_elevation = 2131165514;
  public final static int mtrl_slider_thumb_radius = 2131165515;
  public final static int mtrl_slider_track_height = 2131165516;
  public final static int mtrl_slider_track_side_padding = 2131165517;
  public final static int mtrl_slider_track_top = 2131165518;
  public final static int mtrl_slider_widget_height = 2131165519;
  public final static int mtrl_snackbar_action_text_color_alpha = 2131165520;
  /**
   * Blank field assigned 2131165521, between 2131165520 and 2131165522.
   */
  public final static int mtrl_snackbar_background_corner_radius;
  public final static int mtrl_snackbar_background_overlay_color_alpha = 2131165522;
  public final static int mtrl_snackbar_margin = 2131165523;
  public final static int mtrl_switch_thumb_elevation = 2131165524;
  public final static int mtrl_textinput_box_corner_radius_medium = 2131165525;
  public final static int mtrl_textinput_box_corner_radius_small = 2131165526;
  /**
   * Four consecutive blank fields begin here and receive 2131165527 to 2131165530, the last
   * assignments in the static block. The inline values pick up at 2131165531 on
   * mtrl_textinput_end_icon_margin_start.
   */
  public final static int mtrl_textinput_box_label_cutout_padding;
  public final static int mtrl_textinput_box_stroke_width_default;
  public final static int mtrl_textinput_box_stroke_width_focused;
  public final static int mtrl_textinput_counter_margin_start;
  public final static int mtrl_textinput_end_icon_margin_start = 2131165531;
  public final static int mtrl_textinput_outline_box_expanded_padding = 2131165532;
  public final static int mtrl_textinput_start_icon_margin_end = 2131165533;
  public final static int mtrl_toolbar_default_height = 2131165534;
  public final static int mtrl_tooltip_arrowSize = 2131165535;
  public final static int mtrl_tooltip_cornerSize = 2131165536;
  public final static int mtrl_tooltip_minHeight = 2131165537;
  public final static int mtrl_tooltip_minWidth = 2131165538;
  public final static int mtrl_tooltip_padding = 2131165539;
  public final static int mtrl_transition_shared_axis_slide_distance = 2131165540;
  public final static int notification_action_icon_size = 2131165541;
  public final static int notification_action_text_size = 2131165542;
  public final static int notification_big_circle_margin = 2131165543;
  public final static int notification_content_margin_start = 2131165544;
  public final static int notification_large_icon_height = 2131165545;
  public final static int notification_large_icon_width = 2131165546;
  public final static int notification_main_column_padding_top = 2131165547;
  public final static int notification_media_narrow_margin = 2131165548;
  public final static int notification_right_icon_size = 2131165549;
  public final static int notification_right_side_padding_top = 2131165550;
  public final static int notification_small_icon_background_padding = 2131165551;
  public final static int notification_small_icon_size_as_large = 2131165552;
  public final static int notification_subtext_size = 2131165553;
  public final static int notification_top_pad = 2131165554;
  public final static int notification_top_pad_large_text = 2131165555;
  /**
   * The notification fields end at 2131165555 and this field holds 2131165580, so the twenty-four
   * values from 2131165556 to 2131165579 belong to no field.
   */
  public final static int test_mtrl_calendar_day_cornerSize = 2131165580;
  /**
   * The last run begins at 2131165587, after skipping 2131165581 to 2131165586, and climbs by one
   * to 2131165594. That is the largest value in the class, 409 above the first field.
   */
  public final static int tooltip_corner_radius = 2131165587;
  public final static int tooltip_horizontal_padding = 2131165588;
  public final static int tooltip_margin = 2131165589;
  public final static int tooltip_precise_anchor_extra_offset = 2131165590;
  public final static int tooltip_precise_anchor_threshold = 2131165591;
  public final static int tooltip_vertical_padding = 2131165592;
  public final static int tooltip_y_offset_non_touch = 2131165593;
  public final static int tooltip_y_offset_touch = 2131165594;

  static {
    // Runs once during class initialization, textually after every field declaration, and assigns
    // each blank final declared above. The assignments follow the fields' declaration order and
    // values, but every right-hand side is a literal, so the order inside the block does not
    // change any result. Java requires each blank static final to be definitely assigned exactly
    // once here: dropping a line or assigning a field twice makes the class fail to compile.
    design_appbar_elevation = 2131165282;
    design_bottom_sheet_peek_height_min = 2131165296;
    design_fab_size_mini = 2131165300;
    design_fab_size_normal = 2131165301;
    design_navigation_icon_size = 2131165306;
    design_navigation_separator_vertical_padding = 2131165311;
    design_snackbar_padding_vertical = 2131165320;
    design_snackbar_padding_vertical_2lines = 2131165321;
    design_tab_scrollable_min_width = 2131165324;
    design_tab_text_size_2line = 2131165326;
    design_textinput_caption_translate_y = 2131165327;
    mtrl_badge_horizontal_edge_offset = 2131165380;
    mtrl_badge_long_text_horizontal_padding = 2131165381;
    mtrl_badge_radius = 2131165382;
    mtrl_badge_text_horizontal_edge_offset = 2131165383;
    mtrl_badge_with_text_radius = 2131165385;
    mtrl_bottomappbar_fab_bottom_margin = 2131165387;
    mtrl_calendar_day_height = 2131165419;
    mtrl_edittext_rectangle_top_offset = 2131165463;
    mtrl_exposed_dropdown_menu_popup_elevation = 2131165464;
    mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131165466;
    mtrl_fab_min_touch_target = 2131165485;
    mtrl_shape_corner_size_small_component = 2131165509;
    mtrl_snackbar_background_corner_radius = 2131165521;
    mtrl_textinput_box_label_cutout_padding = 2131165527;
    mtrl_textinput_box_stroke_width_default = 2131165528;
    mtrl_textinput_box_stroke_width_focused = 2131165529;
    // Last assignment: 2131165530 goes to the final blank field. A new blank field needs its own
    // assignment in this block. Reusing a value already held by another field, such as 2131165531,
    // would end the property that no two fields here share a value.
    mtrl_textinput_counter_margin_start = 2131165530;
  }
}
