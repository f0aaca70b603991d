/*
 * A RecyclerView that takes turns with a separate empty view: when the adapter has no items, the
 * empty view is shown and the list is gone, and otherwise the reverse. A single observer is moved
 * to whichever adapter is current, so that adapter's change notifications reach this view.
 * setAdapter, swapAdapter and setEmptyView each re-check the state at once.
 */
package com.cylatra.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {

    private View emptyView;
    private final AdapterDataObserver observer = new EmptyViewObserver(this);

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void swapAdapter(Adapter adapter, boolean compatibleWithPrevious) {
        // The previous adapter is unregistered before the new one is registered, so only the
        // current adapter is paired with the observer.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        // compatibleWithPrevious is not forwarded; super always receives false.
        super.swapAdapter(adapter, false);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyState();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(observer);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        updateEmptyState();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyState();
    }

    void updateEmptyState() {
        // Nothing changes until both an empty view and an adapter are set, and each setter
        // re-checks, so setEmptyView and setAdapter work in either order. With 0 items the empty
        // view becomes VISIBLE and the list GONE; with 3 items the empty view becomes GONE and the
        // list VISIBLE.
        if (emptyView != null && getAdapter() != null) {
            final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
            emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
            setVisibility(emptyViewVisible ? GONE : VISIBLE);
        }
    }
}
