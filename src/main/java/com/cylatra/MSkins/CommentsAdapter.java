/*
 * Adapts a JSON array of comments to a RecyclerView. Holders cache the two text views, and binding
 * reads each object by position with the lenient opt getters.
 */
package com.cylatra.MSkins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One row (item_comment) per comment: the writer's name with the rating, then the text.
 */
class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentHolder> {
    /**
     * Kept as given and never observed, so changes to the array need a new adapter or a notify
     * call to appear.
     */
    final JSONArray comments;

    CommentsAdapter(JSONArray comments) {
        this.comments = comments;
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        // optJSONObject returns null for an entry that is not an object, and the next line would
        // then throw.
        JSONObject comment = comments.optJSONObject(position);
        // Missing fields fall back to "" and 0: a comment named "a" and rated 4 shows "a (4/5)",
        // and one without a rating shows "a (0/5)".
        holder.name.setText(comment.optString("name") + " (" + comment.optInt("rating") + "/5)");
        holder.text.setText(comment.optString("text"));
    }

    @Override
    public int getItemCount() {
        return comments.length();
    }

    static class CommentHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView text;

        CommentHolder(View view) {
            super(view);
            name = view.findViewById(R.id.comment_name);
            text = view.findViewById(R.id.comment_text);
        }
    }
}
