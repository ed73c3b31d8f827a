/*
 * Message subtype with fixed welcome strings and no fields of its own. Execute opens
 * ActivityTemplate with BattleFragment titled '开始挑战'.
 */
package pririnex.count.messages;

import android.content.Intent;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.widgets.BattleFragment;
import com.pririnex.client.service.DataService;

import pririnex.count.entity.Message;
import pririnex.db.annotaion.ClassName;

@ClassName
public class WelcomeMessage extends Message {

	public WelcomeMessage() {
	}

	@Override
	public String getLabel() {
		return "欢迎";
	}

	@Override
	public String getText() {
		return "欢迎使用，开始接受挑战吧";
	}

	@Override
	public String getAction() {
		return "开始";
	}
	
	@Override
	public void execute(){
	

		Intent intent = new Intent(DataService.context, ActivityTemplate.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		intent.putExtra("fragment" , BattleFragment.class.getName());
		
		intent.putExtra("title", "开始挑战");
		// groupId is the key LevelUpMessage fills with its level; here it is always 0, and no user
		// info is read.
		intent.putExtra("groupId", 0);
		
		DataService.context.startActivity(intent);
	
	}
}
