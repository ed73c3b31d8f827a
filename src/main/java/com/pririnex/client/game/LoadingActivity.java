/*
 * Startup screen that signs the user in. onCreate prepares shared services and the image cache,
 * then shows a login panel whose completion callback calls submitUserInfo. submitUserInfo turns
 * the current social account into a signed SessionInfo and sends it to ClientService.login. On
 * success the result is stored and MainActivity opens a second later. On failure a message shows
 * and the screen closes after three seconds. Separately, half a second after creation, a posted
 * task starts the updater and push registration and records a statistics event.
 */
package com.pririnex.client.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import cn.trinea.android.common.service.impl.ImageCache;

import com.pririnex.client.game.services.Callback;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.net.ApplicationUpdater;
import com.pririnex.client.service.DataService;
import com.pririnex.client.services.ProductManager;
import com.pririnex.lib.sns.entity.社交帐户;
import com.pririnex.lib.sns.entity.sina.新浪登录用户;
import com.pririnex.lib.sns.entity.tencent.腾讯QQ登录用户;
import com.pririnex.lib.sns.entity.tencent.腾讯微博登录用户;
import com.pririnex.lib.sns.fragment.用户信息面板;
import com.pririnex.lib.sns.service.SNSService;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.stat.StatService;

import pririnex.mobile.apis.Utils;
import pririnex.mobile.apis.entity.LoginResult;
import pririnex.mobile.apis.entity.SessionInfo;
import pririnex.mobile.apis.entity.UserInfo;
import pririnex.service.ClientConfig;
import pririnex.service.ClientService;

public class LoadingActivity extends FragmentActivity {

	/**
	 * Created on the thread that runs onCreate, the main thread, so every runnable posted to it
	 * may touch the text view. The startup task and both login callbacks share it.
	 */
	Handler handler = new Handler();
	ClientService service;
	TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// No saved fragments are restored: the login panel's anonymous class cannot be re-created,
		// and it is built anew below.
		super.onCreate(null);
		DataService.context = this.getApplicationContext();
		ProductManager pm = ProductManager.getService(this,
				getSupportFragmentManager());
		pm.setContext(this.getApplicationContext());

		// 设置标签
		XGPushManager.setTag(this.getApplicationContext(),
				getString(R.string.app_tag));
		// The cache is filled from the "image_cache" store here. MainActivity.finish saves it back
		// under the same name.
		ImageCache.init(this.getApplicationContext());
		ImageCache.IMAGE_CACHE.loadDataFromDb(this.getApplicationContext(),
				"image_cache");
		setContentView(R.layout.loading_activity);
		text = (TextView) findViewById(R.id.text);
		// on登录完成 is the only path into submitUserInfo, once per screen: the panel hands the
		// account on again at each start.
		用户信息面板 user = new 用户信息面板() {
			boolean submitted;

			@Override
			public void on未登录() {
				text.setText(getString(R.string.login_before));
			}

			@Override
			protected void on登录完成(社交帐户 t) {
				if (submitted) return;
				submitted = true;
				text.setText(getString(R.string.login_loading));
				submitUserInfo();
			}
		};
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.login, user).commitAllowingStateLoss();

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// The updater delay is random. Math.random() lies in [0, 1), so the value runs
				// from 3000 to 7999, and a draw of 0.5 gives 5500.
				ApplicationUpdater.startUpdater(LoadingActivity.this
						.getApplicationContext(),
						(int) (Math.random() * 5000 + 3000),
						ApplicationUpdater.APP_START);
				XGPushManager.registerPush(LoadingActivity.this
						.getApplicationContext());
				// 设置标签
				XGPushManager.setTag(LoadingActivity.this
						.getApplicationContext(),
						getString(R.string.app_tag));
				StatService.trackCustomEvent(LoadingActivity.this
						.getApplicationContext(), "loading", null);
			}
		}, 500);
	}

	/**
	 * Set in onDestroy and read by the success callback's delayed task.
	 */
	boolean destroyed;

	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

	private void submitUserInfo() {
		SNSService snsService = SNSService.getService(this,
				getSupportFragmentManager());
		// The account whose fields fill the session below. The three instanceof tests further down
		// choose its type.
		final 社交帐户 user = snsService.获取当前帐户();
		final SessionInfo info = new SessionInfo();
		ClientConfig.setSessionInfo(info);
		info.setAppId(this.getPackageName() + ".Application");
		info.setClientId(user.getOpenId());
		info.setHead(user.get头像());
		info.setNick(user.get昵称());
		info.setName(user.get名字());
		info.setTokenId(user.getAccessToken());
		info.setOpenid(user.getOpenId());
		// The key is an MD5 over two signatures built from info as filled so far, so it comes
		// after the setters above.
		info.setAppKey(Utils.MD5(Utils.buildBaseSign(info)
				+ Utils.buildMonthSign(info)));
		info.setFrom(0);
		// The three account classes map to types 4, 2 and 5 in the order tested. Any other account
		// class leaves the type unset.
		if (user instanceof 腾讯微博登录用户) {
			info.setAccountType(4);
		} else if (user instanceof 腾讯QQ登录用户) {
			info.setAccountType(2);
		} else if (user instanceof 新浪登录用户) {
			info.setAccountType(5);
		}
		// The message id is the push token for this application context.
		info.setMessageId(XGPushConfig
				.getToken(this.getApplicationContext()));
		ClientService.get().login(info, new Callback<LoginResult>() {
			@Override
			public void onError(Exception ex) {
				super.onError(ex);
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// The failure text is set just before finish(), three seconds after the
						// error, so it shows only until the screen closes.
						text.setText(getString(R.string.login_fail));
						finish();
					}
				}, 3000);
			}

			@Override
			public void back(LoginResult t) {
				text.setText(getString(R.string.login_success));
				// The login result is kept both in the config database and in ClientConfig before
				// the main screen opens.
				DataService.getConfigDB().store(t);
				ClientConfig.setLoginResult(t);
				UserInfo ui = new UserInfo();
				ui.setClientId(info.getClientId());
				ui.setHead(info.getHead());
				ui.setNick(info.getNick());
				ui.setLevel(t.getLevel());
				// The one-second delay leaves the success text on screen before the switch.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						// A screen turned meanwhile logs in anew and opens the main screen itself.
						if (destroyed) return;
						Intent intent = new Intent(
								LoadingActivity.this.getApplicationContext(),
								MainActivity.class);
						startActivity(intent);
						finish();
					}
				}, 1000);
			}
		});

	}
}
