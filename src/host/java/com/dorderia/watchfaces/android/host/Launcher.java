package com.dorderia.watchfaces.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorderia.watchfaces.android.R;
import com.dorderia.watchfaces.android.feature.main.activity.MainActivity;
import com.dorderia.watchfaces.android.feature.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric: launches SplashActivity with the app's own App,
 * starts each activity that the app asks for, and prints the faces that MainActivity's grid
 * shows. Robolectric runs only under a JUnit runner, so main() hands this class to one; it
 * asserts nothing. Data: the database stand-in's file (system property firebase.database.file,
 * default stubs/database.json).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

  /**
   * Exits 0 only when the run has no failures, so a calling script can check the result; each
   * failure's trace goes to stderr first.
   */
  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(Launcher.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void start() throws Exception {
    // The splash may ask for the next screen only from work queued on the main looper, so the
    // looper is idled before any started activity is read.
    Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    idle();
    Intent next;
    // Each screen is built from the intent the app sent, so its extras reach it; the loop ends
    // when no start is pending, and the last screen built is the one inspected.
    while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
      Class<? extends Activity> screen =
          Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      System.out.println("Started " + screen.getSimpleName());
      activity = Robolectric.buildActivity(screen, next).setup().get();
      idle();
    }
    // If the chain of starts ends on another screen, nothing is printed.
    if (!(activity instanceof MainActivity)) {
      return;
    }
    RecyclerView grid = activity.findViewById(R.id.rvWatches);
    RecyclerView.Adapter adapter = grid.getAdapter();
    // A hidden grid or one with no adapter counts as empty.
    if (grid.getVisibility() != RecyclerView.VISIBLE || adapter == null) {
      System.out.println("MainActivity shows its empty view");
      return;
    }
    for (int i = 0; i < adapter.getItemCount(); i++) {
      // Each position is made and bound directly, so every face is printed, not only rows laid out
      // on screen; view type 0 is used for all.
      RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, 0);
      adapter.bindViewHolder(holder, i);
      System.out.println(text(holder, R.id.tvLanguage) + ", " + text(holder, R.id.tvDownloads)
          + " downloads");
    }
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static CharSequence text(RecyclerView.ViewHolder holder, int id) {
    return ((TextView) holder.itemView.findViewById(id)).getText();
  }
}
