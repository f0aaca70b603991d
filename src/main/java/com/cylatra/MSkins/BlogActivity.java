package com.cylatra.MSkins;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The blog screen of drawer item 7 (not added to the drawer). Nothing in the app says what a blog
 * shows, so this is only a screen with its toolbar; EXTRA_TYPE carries TYPE_BLOG.
 */
public class BlogActivity extends AppCompatActivity {
    public static final String EXTRA_TYPE = "type";
    public static final String TYPE_BLOG = "blog";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }
}
