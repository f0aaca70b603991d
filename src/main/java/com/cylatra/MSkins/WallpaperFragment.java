/*
 * Lists the logged-in user's own wallpapers in a two-column staggered grid with search,
 * pull-to-refresh and paging. onCreateView binds the views and hides the add button;
 * onActivityCreated shows a login prompt to guests or, for signed-in users, filters by author_id,
 * wires the listeners, checks the session and loads the first batch. Every load goes through
 * skinLoader.loadList with searchParams, and the callbacks hand results to showSkins, which swaps
 * in a new adapter and clears the paging flag.
 */
package com.cylatra.MSkins;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cylatra.helpers.EmptyRecyclerView;
import com.cylatra.helpers.EndlessScrollListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WallpaperFragment extends Fragment {
    TextView titleView;
    TextView searchField;
    RelativeLayout loginPrompt;
    RelativeLayout contentLayout;
    Button loginButton;
    FloatingActionButton addButton;
    EmptyRecyclerView skinList;
    SwipeRefreshLayout refreshLayout;
    /**
     * Query parameters sent with every list request; holds author_id and search once the user is
     * logged in.
     */
    Map<String, String> searchParams = new HashMap<>();

    Context context;
    Wallpaper skinLoader = new Wallpaper();
    /**
     * List now shown in the grid; null until the first showSkins call, so getSkinIds must not run
     * before that.
     */
    List<Wallpaper> skins;
    int userId;
    RecyclerView.Adapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Created only for logged-in users; showSkins depends on it.
     */
    EndlessScrollListener scrollListener;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.layout_skins_list, container, false);

        titleView = rootView.findViewById(R.id.title_view);
        searchField = rootView.findViewById(R.id.search);
        loginButton = rootView.findViewById(R.id.login_btn);
        loginPrompt = rootView.findViewById(R.id.login_layout);
        contentLayout = rootView.findViewById(R.id.content_layout);
        addButton = rootView.findViewById(R.id.fab_add);
        skinList = rootView.findViewById(R.id.skins_list);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);

        final RelativeLayout empty_layout = rootView.findViewById(R.id.empty_layout); // Empty list message
        skinList.setEmptyView(empty_layout);

        //Hide the add button
        addButton.setVisibility(View.GONE);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Set here because the login check and the adapter built in showSkins both use it.
        context = getActivity();

        // Improves performance if the size of RecyclerView does not change
        skinList.setHasFixedSize(true);

        // Use Recycler in Scroll view
        skinList.setNestedScrollingEnabled(false);

        // Guests get only the login prompt; no layout manager, paging or refresh listener is
        // installed, so scrollListener stays null.
        if (!SessionManager.isLoggedIn(context)) {
            //Not logged-in
            loginPrompt.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);

            //Login button press
            loginButton.setOnClickListener(new LoginButtonClickListener(this));
        } else {
            //Logged-in
            //Get logged-in user id
            userId = SessionManager.getUserId(getContext());
            // Limits results to the signed-in user's own items; the id is sent as a decimal
            // string.
            searchParams.put("author_id", userId + "");

            // Staggered grid list
            layoutManager = new StaggeredGridLayoutManager(2 /*Grid columns*/, StaggeredGridLayoutManager.VERTICAL);
            // The grid's column count is given here and again to SkinsPagingListener, so changing
            // it means changing both.
            skinList.setLayoutManager(layoutManager);

            // Pagination support
            scrollListener = new SkinsPagingListener(this, layoutManager, 2 /*Grid columns*/);
            skinList.addOnScrollListener(scrollListener);

            //User touched the refresh layout
            refreshLayout.setOnRefreshListener(new SkinsRefreshListener(this));

            //Search mode default params
            searchParams.put("search", "");

            // Search
            searchField.setOnTouchListener(new SearchTouchListener(this));
            searchField.setOnClickListener(new SearchClickListener(this));

            //Add Activity FAB Click
            addButton.setOnClickListener(new AddSkinClickListener(this));

            //Remove keyboard open
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            //Download skins list
            checkLogin();
            // The list load starts right after checkLogin is called and uses no result from it.
            loadLatestSkins();

        }
    }

    //Initial Creation
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opting in to menu callbacks is what lets onCreateOptionsMenu below run.
        super.onCreate(savedInstanceState);

        //Show options menu
        setHasOptionsMenu(true);
    }

    /**
     * Loads a further page of 5 items from the given offset with the same searchParams;
     * PagedSkinsCallback handles the reply.
     */
    public void loadSkinsPage(final int offset) {
        // Page callback
        PagedSkinsCallback pagedCallback = new PagedSkinsCallback(this);

        //Start load
        int perPage = 5;
        skinLoader.loadList(getActivity(), offset, perPage, searchParams, false, pagedCallback);
    }

    /**
     * Ids come out in list order: skins with ids 4, 9 and 12 give [4, 9, 12].
     */
    public int[] getSkinIds() {
        int[] ids = new int[skins.size()];
        for (int i = 0; i < skins.size(); i++)
            ids[i] = skins.get(i).wallpaperId;
        return ids;
    }

    public void loadLatestSkins() {
        // The spinner is switched on here; nothing in this method switches it off.
        refreshLayout.setRefreshing(true);
        // The first request asks for 8 items from offset 0, more than the 5 per page that
        // loadSkinsPage uses.
        int perPage = 8;
        skinLoader.loadList(getActivity(), 0, perPage, searchParams, false, new LatestSkinsCallback(this));
    }

    public void checkLogin() {
        SessionManager.checkLogin(getActivity(), new LoginCheckCallback(this));
    }

    /**
     * Replaces the whole list and builds a new adapter on each call instead of appending, so
     * callers pass the full list to show; it ends with scrollListener.setLoaded, which needs the
     * logged-in setup.
     */
    public void showSkins(List<Wallpaper> skins) {
        this.skins = skins;
        //Adapt to list
        adapter = new SkinsAdapter(this.skins,
                new WallpaperItemClickListener(this),
                new SkinItemLongClickListener(this), context);
        // Passing false tells RecyclerView not to recycle all existing views during the swap.
        skinList.swapAdapter(adapter, false);

        //Notify the loader that we have loaded a page - this is to change the loading flag finish the call back
        scrollListener.setLoaded();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The clear comes after the super call and removes every item already in the menu, leaving
        // none for this screen.
        super.onCreateOptionsMenu(menu, menuInflater);

        // Remove the action bar default menu
        menu.clear();
    }
}
