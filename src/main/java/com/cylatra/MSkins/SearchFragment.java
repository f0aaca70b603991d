package com.cylatra.MSkins;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cylatra.helpers.EmptyRecyclerView;
import com.cylatra.helpers.EndlessScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A grid of skins: a main-screen tab (argument sort) or SearchActivity's list (arguments
 * Category_id, color_id, color_name, user_id). Pages through the list, reloads on pull-to-refresh
 * and filters by the term typed in the options-menu search.
 */
public class SearchFragment extends Fragment {
    Context context;
    SwipeRefreshLayout refreshLayout;
    EmptyRecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    EndlessScrollListener scrollListener;
    Map<String, String> params = new HashMap<>();
    List<Wallpaper> items = new ArrayList<>();
    boolean loading;

    int categoryId;
    int userId;
    String colorName;

    // skins asked for per request
    final int limit = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Show options menu
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        if (args != null) {
            if (args.getString("sort") != null) {
                params.put("sort", args.getString("sort"));
            }
            categoryId = args.getInt("Category_id", 0);
            if (categoryId != 0) {
                params.put("category_id", categoryId + "");
            }
            if (args.getInt("color_id", 0) != 0) {
                params.put("color_id", args.getInt("color_id", 0) + "");
            }
            colorName = args.getString("color_name");
            userId = args.getInt("user_id", 0);
            if (userId != 0) {
                params.put("author_id", userId + "");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);

        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.skins_list);
        recyclerView.setEmptyView(rootView.findViewById(R.id.empty_layout));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        // Staggered grid: SkinsAdapter lays its rate and ad rows across the full width
        int columns = getResources().getInteger(R.integer.span_count);
        layoutManager = new StaggeredGridLayoutManager(columns, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Pagination support
        scrollListener = new SearchScrollListener(this, layoutManager, columns);
        recyclerView.addOnScrollListener(scrollListener);

        //User touched the refresh layout
        refreshLayout.setOnRefreshListener(new SearchRefreshListener(this));

        //Title: the category's name, the author's name or the colour's name
        if (categoryId != 0) {
            Category.lookupName(context, categoryId, new SearchNameListener(this));
        } else if (userId != 0) {
            SessionManager.fetchUser(getActivity(), userId, new SearchUserListener(this));
        } else if (colorName != null) {
            setTitleText(colorName);
        }

        refresh();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        menuInflater.inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    /**
     * Reloads the list from its first skin.
     */
    public void refresh() {
        refreshLayout.setRefreshing(true);
        new Wallpaper().loadList(getActivity(), 0, limit, params, false, new SearchRefreshDownloadListener(this));
    }

    /**
     * Loads the next page, starting at offset.
     */
    public void loadMore(int offset) {
        new Wallpaper().loadList(getActivity(), offset, limit, params, false, new SearchLoadMoreListener(this));
    }

    public void setItems(List<Wallpaper> items) {
        this.items = items;
        adapter = new SkinsAdapter(this.items, new SearchItemClickListener(this), context);
        recyclerView.swapAdapter(adapter, false);

        //Notify the loader that we have loaded a page
        scrollListener.setLoaded();
    }

    public int[] getItemIds() {
        int[] ids = new int[items.size()];
        for (int i = 0; i < items.size(); i++)
            ids[i] = items.get(i).wallpaperId;
        return ids;
    }

    /**
     * On the main screen a tap may show an interstitial instead; the skin opens only when none
     * was shown.
     */
    public boolean isNavigationEnabled() {
        if (context instanceof MainActivity) {
            // an interstitial still pending was shown; one that proved unavailable lets the tap through
            MainActivity main = (MainActivity) context;
            return !main.maybeShowInterstitial() || !main.interstitialHelper.showPending;
        }
        return true;
    }

    public void setTitleText(String title) {
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }
}
