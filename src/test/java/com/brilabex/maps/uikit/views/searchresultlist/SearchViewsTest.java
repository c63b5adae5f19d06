/*
 * Tests the search toolbar and the search result list in a Robolectric activity. The toolbar test
 * types into the input field and also sets text through the binding adapters, checking that the
 * text watcher hears the typing and that the clear button follows whether the text is empty. The
 * list test checks that an empty adapter leaves the error view up with a working action button,
 * and that adding items swaps it for the results.
 */
package com.brilabex.maps.uikit.views.searchresultlist;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewAnimator;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brilabex.maps.uikit.views.R;
import com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter;
import com.brilabex.maps.uikit.views.searchtoolbar.SearchToolbar;
import com.brilabex.maps.uikit.views.searchtoolbar.SearchToolbarBindingAdaptersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The search toolbar and result list, each inflating its internal layout through the views' data-binding mapper. */
@RunWith(RobolectricTestRunner.class)
public class SearchViewsTest {
	private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

	@Test
	public void toolbarTextGoesBothWaysAndShowsClearButtonAndIconState() {
		SearchToolbar toolbar = new SearchToolbar(activity);
		List<String> typed = new ArrayList<>();
		// The callback reads the text back through the adapter, so each recorded entry is what the
		// toolbar reports after the change.
		SearchToolbarBindingAdaptersKt.setTextWatcher(toolbar, null, null, null,
				() -> typed.add(SearchToolbarBindingAdaptersKt.getSearchText(toolbar).toString()));
		View clear = toolbar.findViewById(R.id.searchToolbarClearButton);
		assertEquals(View.GONE, clear.getVisibility());
		((EditText) toolbar.findViewById(R.id.searchToolbarInputEditText)).setText("pizza");
		// A single setText call on the field fires the watcher exactly once.
		assertEquals(Collections.singletonList("pizza"), typed);
		// The clear button shows only while there is text: "pizza" shows it, and setting "" hides
		// it again.
		assertEquals(View.VISIBLE, clear.getVisibility());
		SearchToolbarBindingAdaptersKt.setSearchText(toolbar, "");
		assertEquals(View.GONE, clear.getVisibility());
		toolbar.setIconStateSwitcherIndex(1);
		assertEquals(1, ((ViewSwitcher) toolbar.findViewById(R.id.searchToolbarIconStateSwitcher)).getDisplayedChild());
	}

	@Test
	public void resultListShowsErrorWhileEmptyRetriesAndReportsScrolling() {
		SearchResultList list = new SearchResultList(activity);
		// Only onCreateViewHolder is supplied; each row is a bare TextView whose bind writes the
		// item string.
		ResultListAdapter<String, ResultListAdapter.ItemViewHolder<String>> adapter = new ResultListAdapter<String, ResultListAdapter.ItemViewHolder<String>>() {
			@NonNull
			@Override
			public ItemViewHolder<String> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				return new ItemViewHolder<String>(new TextView(parent.getContext())) {
					@Override
					public void bind(String item) {
						((TextView) itemView).setText(item);
					}
				};
			}
		};
		// The array and the list let the lambdas below count retries and record scroll states.
		int[] retries = new int[1];
		List<Integer> states = new ArrayList<>();
		list.setAdapter(adapter);
		// The error index is chosen before any items exist, so the error animator already shows
		// that child when checked.
		list.setErrorViewSwitcherIndex(SearchResultListErrorViewSwitcherIndex.GENERAL_ERROR);
		list.setOnErrorViewWithActionListener(v -> retries[0]++);
		SearchResultListBindingAdaptersKt.setOnScroll(list, null, (recyclerView, state) -> states.add(state));
		ViewAnimator errors = list.findViewById(R.id.searchResultListErrorViewAnimator);
		RecyclerView results = list.findViewById(R.id.searchResultListRecyclerView);
		// An adapter with no items makes the list show its error view instead of results.
		assertEquals(View.VISIBLE, errors.getVisibility());
		assertEquals(SearchResultListErrorViewSwitcherIndex.GENERAL_ERROR, errors.getDisplayedChild());
		list.findViewById(R.id.advancedInfoViewActionButton).performClick();
		assertEquals(1, retries[0]);

		// One item is enough to hide the error view and show the recycler.
		adapter.setItems(Collections.singletonList("Pizza Roma"));
		assertEquals(View.GONE, errors.getVisibility());
		assertEquals(View.VISIBLE, results.getVisibility());
		results.smoothScrollBy(0, 100);
		// The main looper is not run after the scroll starts, so the only state recorded is the
		// settling state the call sets at once.
		assertEquals(Collections.singletonList(RecyclerView.SCROLL_STATE_SETTLING), states);
	}
}
