package com.pririnex.lib.sns.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pririnex.api.R;
import com.pririnex.lib.sns.entity.社交帐户;
import com.pririnex.lib.sns.service.SNSService;

/**
 * Login panel: on start it hands the current account to on登录完成, or, with none signed in, calls
 * on未登录 and offers a sign-in button for each service.
 */
public class 用户信息面板 extends Fragment implements View.OnClickListener {
	EditText nick;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sns_login_panel, container, false);
		nick = (EditText) view.findViewById(R.id.sns_nick);
		// Each button's tag names its service.
		view.findViewById(R.id.sns_login_qq).setOnClickListener(this);
		view.findViewById(R.id.sns_login_tweibo).setOnClickListener(this);
		view.findViewById(R.id.sns_login_sina).setOnClickListener(this);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();
		社交帐户 account = SNSService.getService(getActivity(), getFragmentManager())
				.获取当前帐户();
		if (account == null) {
			getView().setVisibility(View.VISIBLE);
			on未登录();
		} else {
			getView().setVisibility(View.GONE);
			on登录完成(account);
		}
	}

	@Override
	public void onClick(View v) {
		SNSService sns = SNSService.getService(getActivity(),
				getFragmentManager());
		sns.设置当前帐户(sns.登录((String) v.getTag(), nick.getText().toString()));
		getView().setVisibility(View.GONE);
		on登录完成(sns.获取当前帐户());
	}

	public void on未登录() {
	}

	protected void on登录完成(社交帐户 account) {
	}
}
