/*
 * Builds two plain lists by hand rather than through an adapter: top-level categories always, and
 * colours only when show_colors is true. onActivityCreated starts both downloads. Their listeners
 * call showCategories and showColors, which rebuild each container with one item_category row per
 * entry.
 */
package com.cylatra.MSkins;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists the top-level categories and, with the argument show_colors, the skin colours. A tap
 * opens SearchActivity with the skins of that category or colour.
 */
public class CategoryFragment extends Fragment {
    Context context;
    LinearLayout categoryList;
    LinearLayout colorList;
    boolean showColors;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);

        categoryList = rootView.findViewById(R.id.category_list);
        colorList = rootView.findViewById(R.id.color_list);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        // A fragment added without any arguments bundle shows no colours instead of throwing.
        showColors = getArguments() != null && getArguments().getBoolean("show_colors", false);

        Map<String, String> args = new HashMap<String, String>();
        // The value is the string "0" because the argument map holds strings only.
        args.put("parent", "0");
        Category.fetch(context, args, new CategoryListListener(this));

        if (showColors) {
            SkinColor.fetchColors(getActivity(), new ColorListListener(this));
        }
    }

    public void showCategories(List<Category> categories) {
        // Clearing first means a second answer replaces the rows rather than appending duplicates.
        categoryList.removeAllViews();
        for (Category category : categories) {
            // With attachToRoot false, inflate returns the row itself. The parent only supplies
            // layout params, and the cast relies on item_category's root being a TextView.
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_category, categoryList, false);
            row.setText(category.name);
            row.setOnClickListener(new CategoryItemClickListener(this, category));
            categoryList.addView(row);
        }
    }

    public void showColors(List<SkinColor> colors) {
        colorList.removeAllViews();
        for (SkinColor color : colors) {
            TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_category, colorList, false);
            row.setText(color.colorName);
            row.setBackgroundColor(color.toColor());
            // The text colour follows the background so it stays readable: white where
            // SkinColor.isDark reports the colour dark, black otherwise.
            row.setTextColor(SkinColor.isDark(color.toColor()) ? Color.WHITE : Color.BLACK);
            row.setOnClickListener(new ColorItemClickListener(this, color));
            colorList.addView(row);
        }
    }
}
