/*
 * Message subtype for the daily challenge. It carries a 表达式ID, and execute opens ActivityTemplate
 * with BattleFragment under a fixed title, passing that id on.
 */
package pririnex.count.messages;

import android.content.Intent;

import com.pririnex.client.game.ActivityTemplate;
import com.pririnex.client.game.widgets.BattleFragment;
import com.pririnex.client.service.DataService;

import pririnex.count.entity.Message;
import pririnex.db.annotaion.ClassName;

@ClassName
public class DailyTaskMessage extends Message {

	public DailyTaskMessage() {
	}
	
	String 表达式ID;
	
	

	public String get表达式ID() {
		return 表达式ID;
	}

	public void set表达式ID(String 表达式id) {
		表达式ID = 表达式id;
	}

	@Override
	public String getText() {
		return "每日挑战任务";
	}
	
	@Override
	public String getLabel(){
		return "每日";
	}
	
	@Override
	public String getAction(){
		return "接受";
	}

	@Override
	public void execute(){
	
		Intent intent = new Intent(DataService.context, ActivityTemplate.class);
		// Android needs NEW_TASK when an activity is started from a non-Activity Context, such as
		// an application Context, which DataService.context may be.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		intent.putExtra("fragment", BattleFragment.class.getName());
	
		intent.putExtra("title", "每日任务");
		intent.putExtra("表达式ID", 表达式ID);
		
		DataService.context.startActivity(intent);
	}
}
