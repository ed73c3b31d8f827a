/*
 * Lists the friends of an account as a dialog. set社交帐户 must be called before the dialog is shown,
 * since onCreateView reads the account's nick and friend list at once. Each friend fills a
 * tools_list_item row with its nick.
 */
package com.pririnex.lib.sns.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.pririnex.api.R;
import com.pririnex.client.adapters.ObjectListAdapter;
import com.pririnex.lib.sns.entity.社交帐户;

/**
 * Dialog listing the friends of a social account, to invite.
 */
public class FriendListDialog extends DialogFragment {
	社交帐户 帐户;

	public void set社交帐户(社交帐户 社交帐户) {
		this.帐户 = 社交帐户;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// getDialog is non-null only when the fragment is shown as a dialog.
		getDialog().setTitle(getString(R.string.sns_friend_title, 帐户.get昵称()));
		View view = inflater.inflate(R.layout.sns_friend_list, container, false);
		ListView list = (ListView) view.findViewById(R.id.sns_friend_list);
		// With no friends, the list hides and the sns_no_friend view shows.
		list.setEmptyView(view.findViewById(R.id.sns_no_friend));
		// The adapter holds the account's own list, so later changes show after the list redraws.
		list.setAdapter(new ObjectListAdapter<社交帐户>(帐户.get好友列表()) {
			@Override
			public void updateView(社交帐户 data, View view, int pos) {
				((TextView) view.findViewById(R.id.text)).setText(data.get昵称());
			}

			@Override
			public int inflateView(int pos, View convertView) {
				return R.layout.tools_list_item;
			}
		});
		return view;
	}
}
