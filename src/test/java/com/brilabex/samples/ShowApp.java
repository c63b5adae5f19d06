/*
 * Runs the app's launcher activity under Robolectric so its screens can be inspected from the
 * command line. main picks the graphics mode, passes the steps through a system property and runs
 * show as a JUnit test. show starts the activity, lets it settle, then prints and shoots the
 * screen. Each step then acts on whatever is shown, looked up by id, text, content description or
 * menu title, and settle lets the frames, started intents and toasts play out. Roots are the
 * activity window first, then each dialog showing over it.
 */
package com.brilabex.samples;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The start command: {@code mvn -q test-compile exec:exec@show [-Dsteps="drawer;tap:About"]}. Starts the manifest's
 * launcher activity through the app's Application as the Android host does, under Robolectric with the engine's
 * stand-in (stubs/) as the tests have it, prints the screen's view tree (ids, texts) and writes
 * target/screenshots/show-app-start.png (Robolectric's NATIVE graphics; where its library can't load, it prints only).
 * Steps, separated by ';', run in order: tap:TEXT_OR_ID (a view, or a toolbar/drawer menu item), type:ID=TEXT, back,
 * drawer (opens it), wait:MS; then the screen is printed and shot again (show-app-end.png). Not a test (no *Test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class ShowApp {
	/**
	 * A system property carries the steps because main and the test run under different class
	 * loaders.
	 */
	private static final String STEPS = "show.steps";

	public static void main(String[] args) {
		String os = System.getProperty("os.name").toLowerCase(Locale.ROOT), arch = System.getProperty("os.arch");
		// The path follows the running OS and CPU; on an arm64 Mac it is
		// "native/mac/aarch64/librobolectric-nativeruntime.dylib".
		String library = "native/" + (os.contains("mac") ? "mac" : os.contains("win") ? "windows" : "linux") + "/"
				+ (arch.equals("aarch64") || arch.equals("arm64") ? "aarch64" : "x86_64") + "/librobolectric-nativeruntime."
				+ (os.contains("mac") ? "dylib" : os.contains("win") ? "dll" : "so");
		if (ShowApp.class.getClassLoader().getResource(library) != null) {
			// The mode is set before JUnitCore runs, since Robolectric reads it when it sets up
			// the test's environment.
			System.setProperty("robolectric.graphicsMode", "NATIVE");
		} else {
			System.setProperty("robolectric.graphicsMode", "LEGACY");
			System.out.println("Robolectric's NATIVE graphics can't load here (no " + library + "): no screenshot, the screen is printed only");
		}
		// Arguments are joined with ';', so each may hold one step or several.
		System.setProperty(STEPS, String.join(";", args));
		Result result = new JUnitCore().run(ShowApp.class);
		result.getFailures().forEach(failure -> failure.getException().printStackTrace());
		// The exit code is 1 when the test failed, for example when a step threw.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	private Activity activity;
	/**
	 * How many toasts were already reported, so settle prints only new ones.
	 */
	private int toasts;

	@Test
	public void show() throws Exception {
		Application application = ApplicationProvider.getApplicationContext();
		Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// try-with-resources closes the activity controller once the steps are done.
		try (ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup()) {
			activity = controller.get();
			settle();
			screen("start");
			List<String> steps = new ArrayList<>();
			// Blank pieces are dropped and the rest trimmed: "drawer; tap:About;" gives "drawer"
			// and "tap:About".
			for (String step : System.getProperty(STEPS, "").split(";")) {
				if (!step.isBlank()) steps.add(step.trim());
			}
			try {
				for (String step : steps) {
					System.out.println("> " + step);
					step(step);
					settle();
				}
			} finally {
				// The finally block still shoots the end screen when a step throws; with no steps
				// it is skipped.
				if (!steps.isEmpty()) screen("end");
			}
		}
	}

	private void step(String step) throws InterruptedException {
		// The name runs up to the first colon and the value is everything after it: "tap:About"
		// gives "tap" and "About", and "back" gives "back" and "".
		String name = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
		String value = step.substring(name.length() + (step.contains(":") ? 1 : 0));
		switch (name) {
			case "tap" -> tap(value);
			// "type:query=pizza" finds the view named query and sets its text to "pizza".
			case "type" -> ((TextView) find(value.substring(0, value.indexOf('=')))).setText(value.substring(value.indexOf('=') + 1));
			case "back" -> {
				// Down, then up, each sent to the topmost showing dialog, looked up again per
				// event, or else to the activity.
				for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
					KeyEvent event = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
					Dialog dialog = topDialog();
					if (dialog != null) dialog.dispatchKeyEvent(event); else activity.dispatchKeyEvent(event);
				}
			}
			case "drawer" -> ((DrawerLayout) all(activity.getWindow().getDecorView(), DrawerLayout.class).get(0)).openDrawer(GravityCompat.START);
			case "wait" -> {
				// Real time passes as well as the looper's clock, both by the same number of
				// milliseconds.
				Thread.sleep(Long.parseLong(value));
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(value)));
			}
			default -> throw new IllegalArgumentException("unknown step " + step + " (tap:, type:ID=TEXT, back, drawer, wait:MS)");
		}
	}

	private void tap(String target) {
		View view = find(target);
		if (view != null) {
			while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
			view.performClick();
			return;
		}
		for (View root : roots()) {
			// With no matching view, the menus of shown toolbars and navigation views are searched
			// by item title or id name.
			for (View holder : all(root, View.class)) {
				Menu menu = holder instanceof Toolbar ? ((Toolbar) holder).getMenu()
						: holder instanceof NavigationView ? ((NavigationView) holder).getMenu() : null;
				for (int i = 0; menu != null && holder.isShown() && i < menu.size(); i++) {
					MenuItem item = menu.getItem(i);
					if (target.equals(String.valueOf(item.getTitle())) || target.equals(idName(item.getItemId()))) {
						menu.performIdentifierAction(item.getItemId(), 0);
						return;
					}
				}
			}
		}
		throw new AssertionError("nothing to tap on the screen is named " + target);
	}

	/** The shown view whose id, text or content description is the target, topmost window first. */
	private View find(String target) {
		List<View> roots = roots();
		for (int i = roots.size() - 1; i >= 0; i--) {
			// Roots are walked from last to first, so a match in a dialog wins over one in the
			// window below.
			for (View view : all(roots.get(i), View.class)) {
				if (view.isShown() && (target.equals(idName(view.getId())) || target.equals(String.valueOf(view.getContentDescription()))
						|| view instanceof TextView && target.contentEquals(((TextView) view).getText()))) {
					return view;
				}
			}
		}
		return null;
	}

	/** Runs the main looper for a second, drawing frames as the host does (scrollers and drawers move in draw). */
	private void settle() {
		for (int frame = 0; frame < 20; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			for (View root : roots()) {
				// Roots not laid out yet (width 0) are skipped; the bitmap is only a drawing
				// target and is dropped.
				if (root.getWidth() > 0) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
			}
		}
		// Each intent the app started since the last settle is printed and removed from the queue.
		for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
			System.out.println("started: " + intent.getAction() + " " + intent.getDataString() + (intent.getComponent() != null ? " " + intent.getComponent().getClassName() : ""));
		}
		// Several toasts between settles print only the latest text, but the count moves past all
		// of them.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	private void screen(String name) throws Exception {
		System.out.println("== screen: " + name + " (" + activity.getClass().getSimpleName() + ")");
		for (View root : roots()) print(root, "");
		View decor = activity.getWindow().getDecorView();
		// The tree is always printed; the file is written only under NATIVE graphics once the
		// window has a size.
		if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode")) || decor.getWidth() == 0) return;
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		for (View root : roots().subList(1, roots().size())) {
			// Each dialog is drawn over a darkened copy of everything drawn so far, centred in the
			// window.
			canvas.drawColor(0x99000000);
			canvas.save();
			// The configured screen is 411 dp wide at xhdpi's 2x, 822 px, so a 600 px wide dialog
			// is drawn from x = 111.
			canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, (bitmap.getHeight() - root.getHeight()) / 2f);
			root.draw(canvas);
			canvas.restore();
		}
		File file = new File("target/screenshots/show-app-" + name + ".png");
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file);
	}

	private void print(View view, String indent) {
		// A view that is not VISIBLE is left out together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
		if (view.getId() != View.NO_ID) line.append(" #").append(idName(view.getId()));
		// The text is shown when it is non-empty; otherwise the hint is shown if there is one.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) line.append(" \"").append(((TextView) view).getText()).append('"');
		else if (view instanceof TextView && ((TextView) view).getHint() != null) line.append(" hint \"").append(((TextView) view).getHint()).append('"');
		if (view.getContentDescription() != null) line.append(" [").append(view.getContentDescription()).append(']');
		System.out.println(line);
		if (view instanceof ViewGroup group) {
			for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
		}
	}

	/** The activity's window, then each dialog shown over it. */
	private List<View> roots() {
		// The decor comes first; find's reverse walk and screen's subList(1, ...) both depend on
		// this order.
		List<View> roots = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
		}
		return roots;
	}

	private Dialog topDialog() {
		Dialog top = null;
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// The last showing dialog in the list is taken as the top one.
			if (dialog.isShowing()) top = dialog;
		}
		return top;
	}

	private static List<View> all(View view, Class<? extends View> type) {
		List<View> views = new ArrayList<>();
		// Depth-first, parents before children, and the starting view itself is included when it
		// matches.
		if (type.isInstance(view)) views.add(view);
		if (view instanceof ViewGroup group) {
			for (int i = 0; i < group.getChildCount(); i++) views.addAll(all(group.getChildAt(i), type));
		}
		return views;
	}

	private String idName(int id) {
		try {
			return id == View.NO_ID ? null : activity.getResources().getResourceEntryName(id);
		} catch (RuntimeException notAResource) {
			return null;
		}
	}
}
