/*
 * Message subtype announcing a level-up. The int level is rendered through StoreService.toLevel
 * for the text and the title, and execute opens ActivityTemplate with BattleFragment for that
 * level.
 */
package pririnex.count.messages;

import android.content.Intent;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.services.StoreService;
import com.pririnex.client.game.widgets.BattleFragment;
import com.pririnex.client.service.DataService;

import pririnex.count.entity.Message;
import pririnex.db.annotaion.ClassName;

@ClassName
public class LevelUpMessage extends Message {

	public LevelUpMessage() {
	}
	
	
	int level;
	

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public String getAction() {
		return "进入";
	}



	@Override
	public String getText() {
		return "恭喜升级到"+StoreService.toLevel(this.getLevel());
	}

	@Override
	public String getLabel() {
		return "升级";
	}
	
	
	
	@Override
	public void execute(){
		

		Intent intent = new Intent(DataService.context, ActivityTemplate.class);
		intent.putExtra("fragment", BattleFragment.class.getName());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("title", "挑战-"+StoreService.toLevel(this.getLevel()));
		// The raw level, not its toLevel text, becomes groupId: with level 3 the extra is 3, while
		// the title is '挑战-' plus toLevel(3).
		intent.putExtra("groupId", this.level);
		
		DataService.context.startActivity(intent);
	
	}
}
