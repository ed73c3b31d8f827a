package com.sina.weibo.sdk.demo;

public final class R {
	public static final class array {
		public static final int comment_func_list = 2131361794;
		public static final int favorite_func_list = 2131361795;
		public static final int statuses_func_list = 2131361793;
		public static final int user_func_list = 2131361792;
	}

	public static final class color {
		public static final int com_sina_weibo_sdk_blue = 2131296256;
		public static final int com_sina_weibo_sdk_loginview_text_color = 2131296257;
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 2131230720;
		public static final int activity_vertical_margin = 2131230721;
		public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding = 2131230728;
		public static final int com_sina_weibo_sdk_loginview_padding = 2131230723;
		public static final int com_sina_weibo_sdk_loginview_padding_bottom = 2131230727;
		public static final int com_sina_weibo_sdk_loginview_padding_left = 2131230724;
		public static final int com_sina_weibo_sdk_loginview_padding_right = 2131230725;
		public static final int com_sina_weibo_sdk_loginview_padding_top = 2131230726;
		public static final int com_sina_weibo_sdk_loginview_text_size = 2131230722;
	}

	public static final class drawable {
		public static final int background = 2130837719;
		public static final int com_sina_weibo_sdk_button_blue = 2130837773;
		public static final int com_sina_weibo_sdk_button_grey = 2130837774;
		public static final int com_sina_weibo_sdk_login_button_with_account_text = 2130837775;
		public static final int com_sina_weibo_sdk_login_button_with_frame_logo = 2130837776;
		public static final int com_sina_weibo_sdk_login_button_with_original_logo = 2130837777;
		public static final int ic_com_sina_weibo_sdk_button_blue_focused = 2130837861;
		public static final int ic_com_sina_weibo_sdk_button_blue_normal = 2130837862;
		public static final int ic_com_sina_weibo_sdk_button_blue_pressed = 2130837863;
		public static final int ic_com_sina_weibo_sdk_button_grey_focused = 2130837864;
		public static final int ic_com_sina_weibo_sdk_button_grey_normal = 2130837865;
		public static final int ic_com_sina_weibo_sdk_button_grey_pressed = 2130837866;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused = 2130837867;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal = 2130837868;
		public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed = 2130837869;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused = 2130837870;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal = 2130837871;
		public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed = 2130837872;
		public static final int ic_com_sina_weibo_sdk_login_with_text = 2130837873;
		public static final int ic_com_sina_weibo_sdk_logo = 2130837874;
		public static final int ic_launcher = 2130837882;
		public static final int ic_login_button_blue_focused = 2130837883;
		public static final int ic_login_button_blue_normal = 2130837884;
		public static final int ic_login_button_blue_pressed = 2130837885;
		public static final int ic_logo = 2130837886;
		public static final int ic_share_music_thumb = 2130837897;
		public static final int ic_share_video_thumb = 2130837898;
		public static final int ic_share_voice_thumb = 2130837899;
		public static final int ic_sina_logo = 2130837900;
		public static final int login_button_blue_selector = 2130837920;
	}

	public static final class id {
		public static final int api_func_list = 2131427422;
		public static final int api_list = 2131427421;
		public static final int auth_code = 2131427407;
		public static final int code = 2131427406;
		public static final int code_text = 2131427408;
		public static final int current_token_info = 2131427425;
		public static final int feature_login_logout = 2131427419;
		public static final int feature_oauth = 2131427417;
		public static final int feature_open_api = 2131427420;
		public static final int feature_share = 2131427418;
		public static final int friend_uid = 2131427423;
		public static final int invite_button = 2131427424;
		public static final int item_checked_btn = 2131427748;
		public static final int item_share_desc_view = 2131427751;
		public static final int item_share_title_view = 2131427750;
		public static final int item_share_url_view = 2131427752;
		public static final int item_thumb_image_btn = 2131427749;
		public static final int item_title_view = 2131427747;
		public static final int login_button_default = 2131427410;
		public static final int login_button_style1 = 2131427411;
		public static final int login_button_style2 = 2131427412;
		public static final int login_out_button_default = 2131427413;
		public static final int login_out_button_silver = 2131427414;
		public static final int logout_button = 2131427415;
		public static final int note = 2131427405;
		public static final int obtain_token_hint = 2131427404;
		public static final int obtain_token_via_code = 2131427402;
		public static final int obtain_token_via_signature = 2131427401;
		public static final int obtain_token_via_sso = 2131427400;
		public static final int register_app_to_weibo = 2131427435;
		public static final int register_app_to_weibo_hint = 2131427436;
		public static final int result = 2131427416;
		public static final int share_imageview = 2131427428;
		public static final int share_music_view = 2131427431;
		public static final int share_text_checkbox = 2131427427;
		public static final int share_title = 2131427426;
		public static final int share_to_btn = 2131427434;
		public static final int share_to_weibo = 2131427437;
		public static final int share_video_view = 2131427432;
		public static final int share_voice_view = 2131427433;
		public static final int share_webpage_view = 2131427430;
		public static final int shared_image_checkbox = 2131427429;
		public static final int token_text = 2131427409;
		public static final int token_text_view = 2131427403;
		public static final int weibosdk_demo_is_installed_weibo = 2131427438;
		public static final int weibosdk_demo_support_api_level = 2131427439;
		public static final int weibosdk_demo_support_api_level_hint = 2131427440;
	}

	public static final class layout {
		public static final int activity_auth = 2130903062;
		public static final int activity_auth_code = 2130903063;
		public static final int activity_login_logout = 2130903064;
		public static final int activity_main = 2130903065;
		public static final int activity_open_api = 2130903066;
		public static final int activity_open_api_base_layout = 2130903067;
		public static final int activity_open_api_invite = 2130903068;
		public static final int activity_open_api_logout = 2130903069;
		public static final int activity_share = 2130903070;
		public static final int activity_share_main = 2130903071;
		public static final int share_item_template = 2130903164;
	}

	public static final class string {
		public static final int app_name = 2131099653;
		public static final int com_sina_weibo_sdk_login = 2131099651;
		public static final int com_sina_weibo_sdk_login_with_weibo_account = 2131099650;
		public static final int com_sina_weibo_sdk_logout = 2131099652;
		public static final int weibosdk_demo_access_token_is_empty = 2131099738;
		public static final int weibosdk_demo_app_url = 2131099706;
		public static final int weibosdk_demo_cancel_download_weibo = 2131099690;
		public static final int weibosdk_demo_code_text_hint = 2131099668;
		public static final int weibosdk_demo_feature_login_logout = 2131099656;
		public static final int weibosdk_demo_feature_oauth = 2131099654;
		public static final int weibosdk_demo_feature_open_api = 2131099657;
		public static final int weibosdk_demo_feature_share = 2131099655;
		public static final int weibosdk_demo_get_comment = 2131099740;
		public static final int weibosdk_demo_get_group = 2131099741;
		public static final int weibosdk_demo_get_home_mblog = 2131099739;
		public static final int weibosdk_demo_has_installed_weibo = 2131099688;
		public static final int weibosdk_demo_has_not_installed_weibo = 2131099689;
		public static final int weibosdk_demo_is_installed_weibo = 2131099684;
		public static final int weibosdk_demo_is_support_sdk = 2131099679;
		public static final int weibosdk_demo_login_hint = 2131099725;
		public static final int weibosdk_demo_login_with_text_hint = 2131099726;
		public static final int weibosdk_demo_logout = 2131099728;
		public static final int weibosdk_demo_logout_failed = 2131099730;
		public static final int weibosdk_demo_logout_failed_1 = 2131099731;
		public static final int weibosdk_demo_logout_hint = 2131099727;
		public static final int weibosdk_demo_logout_success = 2131099729;
		public static final int weibosdk_demo_not_support_api_hint = 2131099687;
		public static final int weibosdk_demo_obtain_client_abstract_info_hint = 2131099683;
		public static final int weibosdk_demo_obtain_token_hint = 2131099663;
		public static final int weibosdk_demo_obtain_token_via_code = 2131099660;
		public static final int weibosdk_demo_obtain_token_via_code_hint = 2131099665;
		public static final int weibosdk_demo_obtain_token_via_signature = 2131099659;
		public static final int weibosdk_demo_obtain_token_via_sso = 2131099658;
		public static final int weibosdk_demo_obtain_token_via_sso_hint = 2131099664;
		public static final int weibosdk_demo_openapi_invite = 2131099735;
		public static final int weibosdk_demo_openapi_invite_failed = 2131099737;
		public static final int weibosdk_demo_openapi_invite_success = 2131099736;
		public static final int weibosdk_demo_openapi_invite_uid_hint = 2131099734;
		public static final int weibosdk_demo_openapi_revoke_auth_failed = 2131099733;
		public static final int weibosdk_demo_openapi_revoke_auth_success = 2131099732;
		public static final int weibosdk_demo_register_app_to_weibo = 2131099680;
		public static final int weibosdk_demo_register_app_to_weibo_hint = 2131099682;
		public static final int weibosdk_demo_share_default_text = 2131099694;
		public static final int weibosdk_demo_share_from_weibo_title = 2131099693;
		public static final int weibosdk_demo_share_image_title = 2131099697;
		public static final int weibosdk_demo_share_music_demo = 2131099717;
		public static final int weibosdk_demo_share_music_desc = 2131099703;
		public static final int weibosdk_demo_share_music_template = 2131099713;
		public static final int weibosdk_demo_share_music_title = 2131099699;
		public static final int weibosdk_demo_share_text_template = 2131099711;
		public static final int weibosdk_demo_share_text_title = 2131099696;
		public static final int weibosdk_demo_share_to = 2131099695;
		public static final int weibosdk_demo_share_to_weibo = 2131099681;
		public static final int weibosdk_demo_share_to_weibo_title = 2131099692;
		public static final int weibosdk_demo_share_video_demo = 2131099718;
		public static final int weibosdk_demo_share_video_desc = 2131099704;
		public static final int weibosdk_demo_share_video_template = 2131099714;
		public static final int weibosdk_demo_share_video_title = 2131099700;
		public static final int weibosdk_demo_share_voice_demo = 2131099719;
		public static final int weibosdk_demo_share_voice_desc = 2131099705;
		public static final int weibosdk_demo_share_voice_template = 2131099715;
		public static final int weibosdk_demo_share_voice_title = 2131099701;
		public static final int weibosdk_demo_share_webpage_demo = 2131099716;
		public static final int weibosdk_demo_share_webpage_desc = 2131099702;
		public static final int weibosdk_demo_share_webpage_template = 2131099712;
		public static final int weibosdk_demo_share_webpage_title = 2131099698;
		public static final int weibosdk_demo_step_to_obtain_code = 2131099666;
		public static final int weibosdk_demo_step_to_obtain_token = 2131099667;
		public static final int weibosdk_demo_support_api_level = 2131099685;
		public static final int weibosdk_demo_support_api_level_hint = 2131099686;
		public static final int weibosdk_demo_test_music_url = 2131099708;
		public static final int weibosdk_demo_test_video_url = 2131099709;
		public static final int weibosdk_demo_test_voice_url = 2131099710;
		public static final int weibosdk_demo_test_webpage_url = 2131099707;
		public static final int weibosdk_demo_toast_auth_canceled = 2131099674;
		public static final int weibosdk_demo_toast_auth_failed = 2131099673;
		public static final int weibosdk_demo_toast_auth_success = 2131099672;
		public static final int weibosdk_demo_toast_obtain_code_failed = 2131099676;
		public static final int weibosdk_demo_toast_obtain_code_success = 2131099675;
		public static final int weibosdk_demo_toast_obtain_token_failed = 2131099678;
		public static final int weibosdk_demo_toast_obtain_token_success = 2131099677;
		public static final int weibosdk_demo_toast_register_app_to_weibo = 2131099691;
		public static final int weibosdk_demo_toast_share_canceled = 2131099722;
		public static final int weibosdk_demo_toast_share_failed = 2131099721;
		public static final int weibosdk_demo_toast_share_response_args_failed = 2131099724;
		public static final int weibosdk_demo_toast_share_response_args_success = 2131099723;
		public static final int weibosdk_demo_toast_share_success = 2131099720;
		public static final int weibosdk_demo_token_has_existed = 2131099662;
		public static final int weibosdk_demo_token_info = 2131099661;
		public static final int weibosdk_demo_token_text_hint = 2131099669;
		public static final int weibosdk_demo_token_to_string_format = 2131099670;
		public static final int weibosdk_demo_token_to_string_format_1 = 2131099671;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131165184;
		public static final int AppTheme = 2131165185;
		public static final int com_sina_weibo_sdk_loginview_default_style = 2131165186;
		public static final int com_sina_weibo_sdk_loginview_silver_style = 2131165187;
	}
}
