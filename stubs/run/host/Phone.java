/*
 * Stand-in for the part of a phone's system that Robolectric (the host here) doesn't play: a
 * network that comes up with its sticky CONNECTIVITY_ACTION broadcast, the home screen that starts
 * the launcher activity, and the main thread that runs its looper and draws the frames while the
 * app waits for its server.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

public class Phone {

	/** Marks wifi connected and sends the sticky CONNECTIVITY_ACTION, as a phone does. */
	public static void connectNetwork() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		Shadows.shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/**
	 * Runs the main looper, and draws the frames of the resumed activities that scrolling views
	 * need, until the condition holds; false if it doesn't within the time.
	 */
	public static boolean runUntil(BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				return false;
			}
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance()
					.getActivitiesInStage(Stage.RESUMED)) {
				View screen = activity.getWindow().getDecorView();
				if (screen.getWidth() > 0) {
					screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
							Bitmap.Config.ARGB_8888)));
				}
			}
			Thread.sleep(5);
		}
		return true;
	}

	/**
	 * The texts of the TextViews that show on the screen under root, in the tree's order: all, or
	 * those of one id.
	 */
	public static List<String> shownTexts(View root, int id) {
		List<String> texts = new ArrayList<String>();
		if (root instanceof TextView && onScreen(root) && (id == 0 || root.getId() == id)) {
			texts.add(((TextView) root).getText().toString());
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				texts.addAll(shownTexts(((ViewGroup) root).getChildAt(i), id));
			}
		}
		return texts;
	}

	/** Whether the view shows on the screen, not hidden and not scrolled out of sight. */
	public static boolean onScreen(View view) {
		return view.isShown() && view.getGlobalVisibleRect(new Rect());
	}

	/** Starts the manifest's launcher activity, as the phone's home screen does. */
	public static Activity startLauncher() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
	}
}
