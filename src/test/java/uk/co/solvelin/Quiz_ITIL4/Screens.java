package uk.co.solvelin.Quiz_ITIL4;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app's screens the way Android does: the launcher first, then each screen from the
 * intent that the screen before it sent. close() pauses them all, which cancels the quiz timers.
 */
class Screens {

    private final List<ActivityController<?>> mStarted = new ArrayList<>();

    /** Creates the screen that the intent names, without starting or resuming it. */
    @SuppressWarnings("unchecked")
    <T extends Activity> ActivityController<T> create(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
            mStarted.add(controller);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Brings a created screen up to resumed. */
    static <T extends Activity> T resume(ActivityController<T> controller) {
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Brings the screen that the intent names up to resumed. */
    <T extends Activity> T start(Intent intent) {
        return resume(create(intent));
    }

    /** The intent that the screen sent last. */
    static Intent sent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return intent;
    }

    /** Brings up the screen that the given one sent last. */
    <T extends Activity> T next(Activity from) {
        return start(sent(from));
    }

    /** Waits for the timer thread of a quiz to send the results, running the main looper. */
    static Intent awaitSent(Activity from, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (shadowOf(from).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        idle();
        return sent(from);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int colorOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static int color(Activity activity, int id) {
        return activity.getResources().getColor(id);
    }

    void close() {
        for (ActivityController<?> controller : mStarted) {
            Lifecycle lifecycle = ((LifecycleOwner) controller.get()).getLifecycle();
            if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) controller.pause();
        }
    }
}
