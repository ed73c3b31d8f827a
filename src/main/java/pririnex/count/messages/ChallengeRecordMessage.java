/*
 * Message subtype tied to a stored record through 记录ID, which is set with its setter before
 * execute. Execute opens ActivityTemplate with BattleFragment, titled with the sender's nick and
 * carrying that id.
 */
package pririnex.count.messages;

import android.content.Intent;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.widgets.BattleFragment;
import com.pririnex.client.service.DataService;

import pririnex.count.entity.Message;
import pririnex.db.annotaion.ClassName;

@ClassName
public class ChallengeRecordMessage extends Message {

	
	String 记录ID;
	public ChallengeRecordMessage() {
	}
	

	public String get记录ID() {
		return 记录ID;
	}

	public void set记录ID(String 记录id) {
		记录ID = 记录id;
	}

	@Override
	public String getText() {
		return "向你发起挑战";
	}

	
	
	@Override
	public String getLabel(){
		return "挑战";
	}
	
	@Override
	public void execute(){
		
		System.out.println("out "+this.get记录ID());
		Intent intent=new Intent(DataService.context, ActivityTemplate.class);
		intent.putExtra("fragment", BattleFragment.class.getName());	
		intent.putExtra("title", "挑战-"+this.get用户信息().getNick());
		// If set记录ID was never called, the extra is still added, with a null value.
		intent.putExtra("记录ID", this.get记录ID());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		DataService.context.startActivity(intent);
	}


	@Override
	public String getAction() {
		return "接受";
	}
	
}
