/*
 * Message subtype that keeps a 记录ID. Execute opens ActivityTemplate with BattleFragment under the
 * fixed title '挑战任务' and passes that id on.
 */
package pririnex.count.messages;

import android.content.Intent;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.widgets.BattleFragment;
import com.pririnex.client.service.DataService;

import pririnex.count.entity.Message;
import pririnex.db.annotaion.ClassName;

@ClassName
public class TaskMessage extends Message {

	public TaskMessage() {
	}
	String 记录ID;
	
	


	@Override
	public String getText() {
		return "发给你一个任务";
	}

	public String get记录ID() {
		return 记录ID;
	}

	public void set记录ID(String 记录id) {
		记录ID = 记录id;
	}
	
	@Override
	public String getAction(){
		return "接受";
	}
	
	@Override
	public String getLabel(){
		return "任务";
	}
	
	@Override
	public void execute(){
		Intent intent=new Intent(DataService.context,ActivityTemplate.class);
	
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("fragment", BattleFragment.class.getName());	
		intent.putExtra("title", "挑战任务");
		// Unlike the record-based challenge messages, the title here doesn't use get用户信息(), so
		// execute works without user info.
		intent.putExtra("记录ID", this.get记录ID());
		DataService.context.startActivity(intent);
	}
}
