/*
 * Message subtype holding a 记录ID. Execute opens ActivityTemplate with BattleFragment, titled '挑战-'
 * plus the get用户信息() nick and carrying the id under '记录ID', the same extras ChallengeRecordMessage
 * sends.
 */
package pririnex.count.messages;

import android.content.Intent;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.widgets.BattleFragment;
import com.pririnex.client.service.DataService;

import pririnex.count.entity.Message;
import pririnex.db.annotaion.ClassName;

@ClassName
public class SurpassNoticeMessage
extends Message {


	String 记录ID;
	public SurpassNoticeMessage() {
	}
	
	

	public String get记录ID() {
		return 记录ID;
	}

	public void set记录ID(String 记录id) {
		记录ID = 记录id;
	}
	
	@Override
	public String getAction(){
		return "挑战";
	}
	

	@Override
	public String getText() {
		return "成绩超越了你";
	}
	
	@Override
	public String getLabel(){
		return "超越";
	}
	
	@Override
	public void execute(){
		Intent intent=new Intent(DataService.context, ActivityTemplate.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		intent.putExtra("fragment" , BattleFragment.class.getName());

		// Throws if get用户信息() returns null, so the message must arrive with its user info filled.
		intent.putExtra("title", "挑战-"+this.get用户信息().getNick());
		intent.putExtra("记录ID", this.get记录ID());
		DataService.context.startActivity(intent);
		
	}

}
