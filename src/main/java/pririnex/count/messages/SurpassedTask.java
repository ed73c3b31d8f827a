/*
 * Client action for a SurpassMessage. It raises two notifications, a local one through
 * XGPushManager and one through WarnService that opens LoadingActivity, before passing the message
 * to the base execute.
 */
package pririnex.count.messages;

import android.content.Intent;

import com.pririnex.client.activitys.LoadingActivity;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.messages.SurpassMessage;
import com.pririnex.client.service.WarnService;
import com.pririnex.xg.Callable;
import com.pririnex.xg.ClientAction;
import com.tencent.android.tpush.XGLocalMessage;
import com.tencent.android.tpush.XGPushManager;

@Callable
public class SurpassedTask extends ClientAction<SurpassMessage> {

	public SurpassedTask() {
	}

	@Override
	public void execute(SurpassMessage param) {
		
		XGLocalMessage msg = new XGLocalMessage();
        
		msg.setTitle("aaaa");
		XGPushManager.addLocalNotification(this.getContext(), msg);
	    
		
			{
				// Both WarnService and the Intent use the application Context, so the Intent needs
				// NEW_TASK to start an activity outside any existing task.
				WarnService ws = new WarnService(getContext().getApplicationContext());
				Intent intent = new Intent(getContext().getApplicationContext(),LoadingActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				ws.showNotification( R.drawable.icon, "你的成绩被超越了2", this.getClass().getSimpleName()
						, intent );
			}
		
		super.execute(param);
	}

	

}
