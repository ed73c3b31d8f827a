/*
 * Client action for a ChallengeMessage that only posts a WarnService notification opening
 * LoadingActivity; it never reads the message contents.
 */
package pririnex.count.messages;

import android.content.Intent;

import com.pririnex.client.activitys.LoadingActivity;
import com.pririnex.client.game.suannihen.lib.R;
import com.pririnex.client.messages.ChallengeMessage;
import com.pririnex.client.service.WarnService;
import com.pririnex.xg.Callable;
import com.pririnex.xg.ClientAction;

@Callable
public class ChallengeTask extends ClientAction<ChallengeMessage> {

	public ChallengeTask() {
	}

	@Override
	public void execute(ChallengeMessage param) {
		
			{
				WarnService ws = new WarnService(getContext());
				// The notification body is the runtime simple class name, so it reads
				// 'ChallengeTask' unless the class is subclassed.
				ws.showNotification( R.drawable.icon, "你的成绩被超越了", this.getClass().getSimpleName()
						, new Intent(getContext(),LoadingActivity.class) );
			}
		
	}

}
