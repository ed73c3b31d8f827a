/*
 * Handles a ChallengeMessage as a ClientAction. It shows a long toast, then posts a WarnService
 * notification that opens LoadingActivity, then passes the message to the base execute.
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
public class AppLevelUpTask extends ClientAction<ChallengeMessage>{

	public AppLevelUpTask() {
	}

	@Override
	public void execute(ChallengeMessage param) {
		
		// Toast needs a Looper thread, so execute must run on one.
		Toast.makeText(this.getContext(), "notice ", Toast.LENGTH_LONG).show();
		
			{
				WarnService ws = new WarnService(getContext());
				ws.showNotification( R.drawable.ic_at, "test", "挑战通知任务"
						, new Intent(getContext(),LoadingActivity.class) );
			}
		
		
		
		super.execute(param);
	}

	

}
