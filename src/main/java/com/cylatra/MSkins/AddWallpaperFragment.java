/*
 * Builds the add-skin form: a picture preview with editing buttons, a name field, a category
 * spinner and a rich-text editor. onCreateView only binds views and listeners. onActivityCreated
 * then stores the activity as context and starts the category download. A picked image comes back
 * through onActivityResult, which feeds imageEditor and reshapes the preview. submit() posts the
 * form as a multipart request.
 */
package com.cylatra.MSkins;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.cylatra.helpers.RequestManager;
import com.mikepenz.iconics.view.IconicsImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Adding a skin: a picture (picked, then edited by imageEditor), a name, a category and a rich-text
 * description, uploaded by submit() for the logged-in user.
 */
public class AddWallpaperFragment extends Fragment {
    /**
     * Stays null until onActivityCreated runs, so onActivityResult and submit both depend on that
     * method having run first.
     */
    Context context;
    Bitmap bitmap;
    IconicsImageView imageView;
    ImageEditor imageEditor = new ImageEditor(this);
    EditText nameField;
    Spinner categorySpinner;
    /**
     * Starts empty, so the list is never null before any categories arrive.
     */
    List<Category> categories = new ArrayList<>();
    RichEditor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_add_wallpaper, container, false);

        imageView = rootView.findViewById(R.id.add_image);
        nameField = rootView.findViewById(R.id.name_field);
        categorySpinner = rootView.findViewById(R.id.add_category);
        editor = rootView.findViewById(R.id.add_editor);

        // The picture and its editing
        imageView.setOnClickListener(new AddWallpaperImageClickListener(this));
        rootView.findViewById(R.id.add_crop).setOnClickListener(new WallpaperCropClickListener(this));
        rootView.findViewById(R.id.add_flip).setOnClickListener(new WallpaperFlipClickListener(this));
        rootView.findViewById(R.id.add_rotate).setOnClickListener(new WallpaperRotateClickListener(this));
        rootView.findViewById(R.id.add_reset).setOnClickListener(new WallpaperResetClickListener(this));
        rootView.findViewById(R.id.add_save).setOnClickListener(new WallpaperSaveClickListener(this));
        rootView.findViewById(R.id.add_share).setOnClickListener(new WallpaperShareClickListener(this));

        // The description and its buttons
        editor.setOnTextChangeListener(new AddWallpaperTextChangeListener(this));
        rootView.findViewById(R.id.add_undo).setOnClickListener(new AddWallpaperUndoClickListener(this));
        rootView.findViewById(R.id.add_redo).setOnClickListener(new AddWallpaperRedoClickListener(this));
        // The listener class names do not echo the button ids, so to find a button's handler, look
        // up its id here rather than guessing from a class name.
        rootView.findViewById(R.id.add_bold).setOnClickListener(new AddWallpaperActionClickListener(this));
        rootView.findViewById(R.id.add_todo).setOnClickListener(new AddWallpaperTodoClickListener(this));
        rootView.findViewById(R.id.add_link).setOnClickListener(new AddWallpaperPickerClickListener(this));
        rootView.findViewById(R.id.add_insert_image).setOnClickListener(new AddWallpaperNameClickListener(this));

        rootView.findViewById(R.id.add_submit).setOnClickListener(new AddWallpaperSubmitClickListener(this));

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();

        // All categories, for the spinner
        Category.fetch(context, new HashMap<String, String>(), new AddWallpaperCategoriesListener(this));
    }

    /**
     * The picture chosen through AddWallpaperImageClickListener fills bitmap and the preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, the picture pick started through
        // AddWallpaperImageClickListener. A cancelled pick or a null intent returns early and
        // leaves the placeholder as it was.
        if (requestCode != 1 || resultCode != Activity.RESULT_OK || data == null)
            return;
        // If opening, decoding or closing throws an IOException, the trace is printed and the
        // method still goes on to reshape the preview below.
        try {
            InputStream in = context.getContentResolver().openInputStream(data.getData());
            // BitmapFactory.decodeStream returns null for data it cannot decode, and that null is
            // passed to imageEditor.load unchanged.
            imageEditor.load(BitmapFactory.decodeStream(in));
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Undo the placeholder's padding, margins, height and crop (AddWallpaperImageClickListener)
        imageView.setPadding(0, 0, 0, 0);
        // The cast assumes the preview's parent gives it margin layout params; any other kind
        // throws a ClassCastException and ends the method here.
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) imageView.getLayoutParams();
        p.bottomMargin = p.topMargin = p.leftMargin = p.rightMargin = 0;
        // 250 dp is converted to pixels for the device density, for example 750 px at density 3.
        p.height = ViewUtils.dpToPx(context, 250);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Uploads the picture, name, category and description for the logged-in user; the answer goes
     * to AddWallpaperUploadListener.
     */
    public void submit() {
        // The Volley queue comes from RequestManager through context, so submit also needs
        // onActivityCreated to have run.
        RequestQueue queue = RequestManager.getInstance(context).getRequestQueue();
        String url = AppConfig.serverUrl + "api/upload?email=" + Uri.encode(SessionManager.getEmail(context))
                + "&usertoken=" + Uri.encode(SessionManager.getUserToken());
        // The multipart request receives the fragment itself rather than copies of its fields.
        // Failures go to VolleyErrorListener on the hosting activity.
        queue.add(new AddWallpaperMultipartRequest(this, Request.Method.POST, url,
                new AddWallpaperUploadListener(this), new VolleyErrorListener(getActivity())));
    }
}
