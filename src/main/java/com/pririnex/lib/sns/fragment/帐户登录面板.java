/*
 * Shows sign-in buttons and a nick field. A tap passes the button's tag and the typed nick to
 * SNSService.登录. back then makes the returned account current and dismisses the panel.
 */
package com.pririnex.lib.sns.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pririnex.api.R;
import com.pririnex.lib.sns.entity.社交帐户;
import com.pririnex.lib.sns.service.SNSService;

/**
 * Dialog offering a sign-in button for each service; the account signed in goes to back.
 */
public class 帐户登录面板 extends DialogFragment implements View.OnClickListener {
	EditText nick;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().setTitle(R.string.sns_login_title);
		View view = inflater.inflate(R.layout.sns_login_panel, container, false);
		nick = (EditText) view.findViewById(R.id.sns_nick);
		// Each button's tag names its service.
		view.findViewById(R.id.sns_login_qq).setOnClickListener(this);
		view.findViewById(R.id.sns_login_tweibo).setOnClickListener(this);
		view.findViewById(R.id.sns_login_sina).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		// The tag is cast to String, so each button's tag must be a string.
		back(SNSService.getService(getActivity(), getFragmentManager()).登录(
				(String) v.getTag(), nick.getText().toString()));
	}

	/**
	 * Makes the account current and closes the panel.
	 */
	public void back(社交帐户 account) {
		// back is public, so an account obtained another way can also be made current through it.
		SNSService.getService(getActivity(), getFragmentManager())
				.设置当前帐户(account);
		dismiss();
	}
}
