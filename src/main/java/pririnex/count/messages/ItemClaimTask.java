/*
 * On a ChallengeMessage this client action shows a long toast, posts a WarnService notification
 * that opens LoadingActivity, and then lets the base ClientAction.execute process the message.
 */
package pririnex.count.messages;

import android.content.Intent;
import android.widget.Toast;

import com.pririnex.client.activitys.LoadingActivity;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.messages.ChallengeMessage;
import com.pririnex.client.service.WarnService;
import com.pririnex.xg.Callable;
import com.pririnex.xg.ClientAction;

@Callable
public class ItemClaimTask extends ClientAction<ChallengeMessage> {

	public ItemClaimTask() {
	}

	@Override
	public void execute(ChallengeMessage param) {
		
		// Runs before the notification; Toast needs a Looper thread, so execute must run on one.
		Toast.makeText(this.getContext(), "notice ", Toast.LENGTH_LONG).show();
		
			{
				WarnService ws = new WarnService(getContext());
				ws.showNotification( R.drawable.ic_at, "test", "挑战通知任务"
						, new Intent(getContext(),LoadingActivity.class) );
			}
		
		
		
		super.execute(param);
	}

	

}
