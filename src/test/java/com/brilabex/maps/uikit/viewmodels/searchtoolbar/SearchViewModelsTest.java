/*
 * Exercises the search toolbar and result list view models together, made as the screen's fragment
 * makes them. One ViewModelProvider holds both, and its factory is given the arguments bundle with
 * the starting text. Both view models share SearchManagerClientImpl.INSTANCE, so text in the
 * toolbar produces results in the list. The first test covers results, picking one, a search with
 * no match and clearing. The second searches before the engine is initialised, expects a general
 * error, then initialises the engine and retries.
 */
package com.brilabex.maps.uikit.viewmodels.searchtoolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.test.core.app.ApplicationProvider;

import com.brilabex.maps.tools.viewmodel.factory.ViewModelFactory;
import com.brilabex.maps.uikit.viewmodels.Managers;
import com.brilabex.maps.uikit.viewmodels.common.initialization.sdk.SdkInitializationManagerImpl;
import com.brilabex.maps.uikit.viewmodels.common.search.SearchManagerClientImpl;
import com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModel;
import com.brilabex.maps.uikit.viewmodels.searchresultlist.SearchResultListViewModelFactory_Factory;
import com.brilabex.maps.uikit.views.searchresultlist.SearchResultListErrorViewSwitcherIndex;
import com.brilabex.maps.uikit.views.searchresultlist.adapter.ResultListAdapter;
import com.brilabex.sdk.TestEngine;
import com.brilabex.sdk.search.AutocompleteResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Provider;

@RunWith(RobolectricTestRunner.class)
public class SearchViewModelsTest {
	private SearchToolbarViewModel mToolbar;
	private SearchResultListViewModel mList;

	@Before
	public void reset() throws Exception {
		// Each test starts from fresh manager singletons; the second test relies on this to search
		// while the engine is still uninitialised.
		Managers.reset();
	}

	/** The screen's two view models as its fragment gets them, with its arguments holding the text to begin with. */
	private void open(String text) {
		// Each provider makes a new view model. The ViewModelStore keeps the first one made for
		// each class, so both get calls below return a pair that shares the same arguments.
		Provider<?> toolbar = () -> SearchToolbarViewModelFactory_Factory.newInstance(SearchManagerClientImpl.INSTANCE);
		Provider<?> list = () -> SearchResultListViewModelFactory_Factory.newInstance(SearchManagerClientImpl.INSTANCE);
		Bundle arguments = new Bundle();
		arguments.putCharSequence(SearchToolbarViewModel.ARG_SEARCH_TEXT, text);
		ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(),
				new ViewModelFactory(Map.of(SearchToolbarViewModel.class, toolbar, SearchResultListViewModel.class, list)).assisted(arguments));
		mToolbar = provider.get(SearchToolbarViewModel.class);
		mList = provider.get(SearchResultListViewModel.class);
	}

	/**
	 * Idles the main looper so pending search results reach the list first, then maps the active
	 * adapter's items to their titles; a null adapter makes this throw.
	 */
	private List<String> titles() {
		shadowOf(Looper.getMainLooper()).idle();
		return mList.getActiveAdapter().getValue().getItems().stream().map(AutocompleteResult::getTitle).collect(Collectors.toList());
	}

	@Test
	public void typedTextShowsItsAutocompleteResultsToPickFromAndClearShowsNone() throws Exception {
		TestEngine.initialised();
		open("bratislava ca");
		// Before the looper runs, the icon switcher is at index 1; once results have arrived it is
		// at index 0.
		assertEquals(1, (int) mToolbar.getIconStateSwitcherIndex().getValue());
		assertEquals(List.of("Bratislava Castle"), titles());
		assertEquals(0, (int) mToolbar.getIconStateSwitcherIndex().getValue());
		ResultListAdapter<AutocompleteResult, ResultListAdapter.ItemViewHolder<AutocompleteResult>> adapter = mList.getActiveAdapter().getValue();
		// Creates and binds the first item's holder by hand, as no RecyclerView lays it out, so
		// that clicking its view selects that result.
		ResultListAdapter.ItemViewHolder<AutocompleteResult> item = adapter.createViewHolder(new FrameLayout(ApplicationProvider.getApplicationContext()), 0);
		adapter.bindViewHolder(item, 0);
		item.itemView.performClick();
		assertEquals("Bratislava Castle", mList.getSelectedResult().getValue().getTitle());

		// Setting the input LiveData starts a new search as typing would; a text with no match
		// empties the list and shows NO_RESULTS_FOUND.
		mToolbar.getInputText().setValue("nowhere");
		assertEquals(List.of(), titles());
		assertEquals(SearchResultListErrorViewSwitcherIndex.NO_RESULTS_FOUND, (int) mList.getErrorViewSwitcherIndex().getValue());

		// Clearing removes the adapter itself, not only its items.
		mToolbar.onClearButtonClick();
		assertNull(mList.getActiveAdapter().getValue());
	}

	@Test
	public void aSearchTheEngineCannotAnswerShowsAnErrorAndRetrySearchesAgain() throws Exception {
		// Creates the initialisation manager without initialising the engine, so the search cannot
		// be answered: no titles and GENERAL_ERROR.
		SdkInitializationManagerImpl.getInstance(ApplicationProvider.getApplicationContext());
		open("bratislava ca");
		assertEquals(List.of(), titles());
		assertEquals(SearchResultListErrorViewSwitcherIndex.GENERAL_ERROR, (int) mList.getErrorViewSwitcherIndex().getValue());

		TestEngine.initialised();
		// Once the engine is up, retry repeats the search for the same text without it being typed
		// again.
		mToolbar.retrySearch();
		assertEquals(List.of("Bratislava Castle"), titles());
	}
}
