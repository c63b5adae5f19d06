/*
 * Tests the search screen under Robolectric: text goes into the toolbar input, the main looper is
 * idled so the answers arrive, and results() lays the list out to read its titles. Host records
 * each picked result in order. The @Before reset leaves the engine uninitialised, so tests that
 * need it call TestEngine.initialised before showing the screen, while the licence test
 * initialises it later and retries.
 */
package com.brilabex.maps.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilabex.maps.module.Screens;
import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.searchresultlist.SearchResultListErrorViewSwitcherIndex;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.search.GeocodingResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {

	/** An app hosting the screen: it hears the picked result. */
	public static class Host extends FragmentActivity implements SearchFragment.OnResultPickedListener {
		/**
		 * Every delivered pick is appended, so repeated or missing deliveries show in its size.
		 */
		final List<GeocodingResult> picked = new ArrayList<>();

		@Override
		public void onResultPicked(GeocodingResult result) {
			picked.add(result);
		}
	}

	private SearchFragment mScreen;

	@Before
	public void reset() throws Exception {
		Screens.reset();
	}

	private void type(String text) {
		((EditText) mScreen.requireView().findViewById(R.id.searchToolbarInputEditText)).setText(text);
		// Setting the text starts a search, and idling the looper delivers its answer before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The titles the result list shows. */
	private List<String> results() {
		RecyclerView list = mScreen.requireView().findViewById(R.id.searchResultListRecyclerView);
		// Measuring with size 0 in UNSPECIFIED mode and then laying out at 480 by 800 makes the
		// RecyclerView create views for the rows that fit; without a layout it would have no
		// children to read.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(((TextView) list.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
		}
		return titles;
	}

	private int errorShown() {
		ViewAnimator errors = mScreen.requireView().findViewById(R.id.searchResultListErrorViewAnimator);
		// Returns -1 while the animator is hidden, and otherwise the index of the displayed child,
		// which can be compared with SearchResultListErrorViewSwitcherIndex.
		return errors.getVisibility() == View.VISIBLE ? errors.getDisplayedChild() : -1;
	}

	@Test
	public void typingListsTheWorldsMatchingPlacesAndEachTapOnOneIsLocatedForTheHost() throws Exception {
		TestEngine.initialised();
		mScreen = Screens.show(Host.class, new SearchFragment());
		type("vienna s");
		assertEquals(List.of("Vienna Central Station", "Vienna State Opera"), results());

		RecyclerView list = mScreen.requireView().findViewById(R.id.searchResultListRecyclerView);
		// The first row is tapped twice, and each tap is delivered to Host, giving two picks.
		for (int tap = 0; tap < 2; tap++) {
			list.getChildAt(0).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Detaching and reattaching recreates the fragment's view; the count still being 2
		// afterwards shows that reattaching delivers no pick again.
		mScreen.getParentFragmentManager().beginTransaction().detach(mScreen).commitNow();
		mScreen.getParentFragmentManager().beginTransaction().attach(mScreen).commitNow();
		shadowOf(Looper.getMainLooper()).idle();
		List<GeocodingResult> picked = ((Host) mScreen.requireActivity()).picked;
		assertEquals(2, picked.size());
		// Index 1 is the second tap on the first row, whose latitude must lie within 0.1 of 48.2.
		assertEquals("Vienna Central Station", picked.get(1).getTitle());
		assertEquals(48.2, picked.get(1).getLocation().getLatitude(), 0.1);
	}

	@Test
	public void noResultShowsItsErrorAndClearEmptiesTextAndList() throws Exception {
		TestEngine.initialised();
		mScreen = Screens.show(Host.class, new SearchFragment());
		type("zzz");
		// A query with no matches shows the no-results page, and the next query replaces it with a
		// list of three results.
		assertEquals(SearchResultListErrorViewSwitcherIndex.NO_RESULTS_FOUND, errorShown());
		type("brno");
		assertEquals(3, results().size());

		// Clear empties the input and removes the list's adapter.
		mScreen.requireView().findViewById(R.id.searchToolbarClearButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", ((EditText) mScreen.requireView().findViewById(R.id.searchToolbarInputEditText)).getText().toString());
		assertNull(((RecyclerView) mScreen.requireView().findViewById(R.id.searchResultListRecyclerView)).getAdapter());
	}

	@Test
	public void withoutTheLicenceTheStartIsReportedAndTheErrorViewsActionRetries() throws Exception {
		// Without TestEngine.initialised, the engine refuses to start, so the toast reports it and
		// a search shows the general error page, the one with an action button.
		mScreen = Screens.show(Host.class, new SearchFragment());
		assertEquals("The maps SDK did not start (error 2)", ShadowToast.getTextOfLatestToast());
		type("vienna s");
		assertEquals(SearchResultListErrorViewSwitcherIndex.GENERAL_ERROR, errorShown());

		ViewAnimator errors = mScreen.requireView().findViewById(R.id.searchResultListErrorViewAnimator);
		assertEquals(R.id.searchResultListErrorViewWithAction, errors.getCurrentView().getId());

		// Once the engine is started, the action button reruns the search for the text already
		// typed, which now yields two results.
		TestEngine.initialised();
		errors.getCurrentView().findViewById(R.id.advancedInfoViewActionButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, results().size());
	}
}
