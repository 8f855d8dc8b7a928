/*
 * Stand-in for a phone starting the app, under Robolectric (the host here): it starts the server
 * stand-in and the network, then the Application and the manifest's launcher activity, and prints
 * the texts on the first screen once its list has loaded.
 */
package host;

import android.app.Activity;
import android.view.View;

import com.beldetra.momd.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class Start {

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		ApiServer.start();
		Phone.connectNetwork();
		Activity activity = Phone.startLauncher();
		final View screen = activity.getWindow().getDecorView();
		if (!Phone.runUntil(() -> !Phone.shownTexts(screen, R.id.names).isEmpty(), 20000)) {
			throw new AssertionError("the first screen's list did not load");
		}
		for (String text : Phone.shownTexts(screen, 0)) {
			System.out.println(text);
		}
	}
}
