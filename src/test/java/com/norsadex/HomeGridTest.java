/*
 * Checks the app's home screen, and provides two helpers that MainActivityTest and
 * OpenLinkActivityTest reuse to reach the deeper screens. launch() resolves the launcher activity
 * and runs it until it is visible. gridItem() asks the grid's adapter for a fresh cell view, so
 * labels and pictures can be read without layout or scrolling. The one test walks the five cells
 * in order, checks each label and the resource its picture came from, then fills a menu to find
 * the settings item.
 */
package com.norsadex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.List;

/**
 * Starts the app as Android does: the launcher activity is looked up in the packaged manifest and
 * built with the launch intent. This is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeGridTest {

	static Activity launch() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.norsadex");
		List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0);
		// Exactly one match is required: with none, get(0) below would throw, and with two the
		// test could start the wrong screen.
		assertEquals(1, found.size());
		// asSubclass fails at once if the manifest entry is not an Activity, rather than at build
		// time.
		Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, launch).setup().visible().get();
	}

	static View gridItem(GridView grid, int position) {
		// A null convertView makes the adapter inflate a new view, so the result does not depend
		// on what the grid has already laid out.
		return grid.getAdapter().getView(position, null, grid);
	}

	@Test
	public void launcherShowsTheFiveCategoriesWithPicturesAndMenu() throws Exception {
		Activity home = launch();
		GridView grid = home.findViewById(R.id.gridvw_main);
		String[] names = { "Bus", "Train", "Flight", "Mobile", "Movie" };
		int[] pictures = { R.drawable.ic_launcher_bus, R.drawable.ic_launcher_train, R.drawable.ic_launcher_flight,
				R.drawable.ic_launcher_mobile, R.drawable.ic_launcher_movie };
		assertEquals(names.length, grid.getAdapter().getCount());
		for (int p = 0; p < names.length; p++) {
			View item = gridItem(grid, p);
			assertEquals(names[p], ((TextView) item.findViewById(R.id.gridvw_txt)).getText().toString());
			assertNotNull(((ImageView) item.findViewById(R.id.gridvw_image)).getDrawable());
			// Any drawable passes the null check above, so this ties the picture to its resource
			// id and catches pictures swapped between positions.
			assertEquals(pictures[p], shadowOf(((ImageView) item.findViewById(R.id.gridvw_image)).getDrawable())
					.getCreatedFromResId());
		}
		RoboMenu menu = new RoboMenu(home);
		// Calling onCreatePanelMenu directly runs the activity's menu setup into the RoboMenu
		// without opening a real options panel.
		home.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertNotNull(menu.findItem(R.id.menu_settings));
	}
}
