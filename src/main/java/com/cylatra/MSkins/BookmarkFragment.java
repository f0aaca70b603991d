package com.cylatra.MSkins;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

/**
 * The favourites (ids kept in IntArrayStore "favorites"), loaded through Wallpaper.loadFavorites
 * and shown with SkinsAdapter. A tap opens SingleWallpaperActivity over the listed ids.
 */
public class BookmarkFragment extends Fragment {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    Context context;
    List<Wallpaper> wallpapers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bookmark, container, false);
        context = getActivity();

        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // nothing reloads on a pull: the indicator only shows while the favourites load
        swipeRefreshLayout.setEnabled(false);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.span_count), StaggeredGridLayoutManager.VERTICAL));
        return rootView;
    }

    /** Loads the favourites each time the fragment is shown, so a skin taken off meanwhile is gone. */
    @Override
    public void onResume() {
        super.onResume();
        swipeRefreshLayout.setRefreshing(true);
        new Wallpaper().loadFavorites(getActivity(), new BookmarkListListener(this));
    }

    public void showWallpapers(List<Wallpaper> wallpapers) {
        this.wallpapers = wallpapers;
        recyclerView.setAdapter(new SkinsAdapter(wallpapers, new BookmarkItemClickListener(this), context));
    }

    /** The ids of the listed skins, for SingleWallpaperActivity.EXTRA_IDS. */
    public int[] getWallpaperList() {
        int[] ids = new int[wallpapers.size()];
        for (int i = 0; i < wallpapers.size(); i++)
            ids[i] = wallpapers.get(i).wallpaperId;
        return ids;
    }
}
