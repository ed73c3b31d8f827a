/*
 * Message subtype for a challenge invitation. The label, text and action strings are fixed, and
 * execute opens ActivityTemplate with BattleFragment aimed at the sender.
 */
package pririnex.count.messages;

import android.content.Intent;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.widgets.BattleFragment;
import com.pririnex.client.service.DataService;

import pririnex.count.entity.Message;
import pririnex.db.annotaion.ClassName;

@ClassName
public class ChallengeInviteMessage extends Message {

	public ChallengeInviteMessage() {
	}

	@Override
	public String getAction() {
		return "接受";
	}

	@Override
	public String getText() {
		return "想你发起挑战";
	}
	
	@Override
	public String getLabel() {
		return "挑战";
	}
	
	@Override
	public void execute(){
		

		Intent intent = new Intent(DataService.context, ActivityTemplate.class);
		intent.putExtra("fragment", BattleFragment.class.getName());
		
		// get用户信息() must not return null here: its nick titles the screen, and its client id goes
		// under 'ClientId'.
		intent.putExtra("title", "挑战-"+this.get用户信息().getNick());
		intent.putExtra("ClientId", this.get用户信息().getClientId());
		
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		DataService.context.startActivity(intent);
	
	}
}
