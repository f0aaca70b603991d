/*
 * Shows one skin's detail screen. onCreateView inflates the layout, attaches small listener
 * classes that call back into this fragment to buttons, stars and floating buttons, sizes the
 * bottom sheet, and starts wallpaper.loadSkin with the id taken from the arguments. The shared
 * wallpaper object that this load fills supplies the ids and URLs used for sharing, previewing,
 * reporting, comments and downloads. Saving and downloading both check the storage permission
 * first. When it is missing they either show a rationale dialog or call requestPermissions with
 * storageRequestCode. sheetExpanded tracks the bottom-sheet state; expandFabs and collapseFabs set
 * it and animateFabToggle reads it.
 */
package com.cylatra.MSkins;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.github.piasy.biv.view.BigImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikepenz.community_material_typeface_library.CommunityMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.cylatra.helpers.FontHelper;
import com.cylatra.helpers.ImageSaveTarget;

import java.io.File;
import java.text.SimpleDateFormat;

public class ProfileFragment extends Fragment {

    /**
     * A shared pattern for timestamps made of year-month-day, a literal T, then hours, minutes,
     * seconds and milliseconds, with no time-zone field.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /**
     * Read from the arguments in onCreateView. Favorites and view counting use it, while sharing,
     * comments and reports use wallpaper.wallpaperId.
     */
    int skinId;

    BigImageView bigImage;

    TextView title, authorView, dateView, sizeView, ratingView, downloadsView, viewsView, favoritesView,
    categoryView, nameView;

    EditText commentInput;

    BottomSheetBehavior sheetBehavior;
    FloatingActionButton fabToggle, fabPreview, fabDownload, fabShare, fabFavorite;
    /**
     * True after expandFabs and false after collapseFabs; animateFabToggle reads it to choose
     * between hideAnim and showAnim.
     */
    boolean sheetExpanded = false;
    Animation slideUpAnim, slideDownAnim;
    ImageView sheetHandle;

    /**
     * Both are played on fabToggle by animateFabToggle.
     */
    private Animation showAnim;
    private Animation hideAnim;

    RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    LinearLayout loadingLayout;

    /**
     * Built in onCreateView. Index i is also the view's tag, from 0 to 4, and setRating fills the
     * stars from index 0 upward.
     */
    TextView[] ratingStars = new TextView[5];

    Typeface robotoMedium;

    /**
     * saveImage and downloadSkin pass this to requestPermissions, and onRequestPermissionsResult
     * matches it so that only this fragment's storage requests are handled.
     */
    final int storageRequestCode = 254;

    /**
     * Filled in by loadSkin() in onCreateView. Later actions read its wallpaperId, pageUrl and image URLs.
     */
    Wallpaper wallpaper = new Wallpaper();

    /**
     * The star listener tapped last; the rating it keeps goes with a review (0 until a star is
     * tapped).
     */
    StarClickListener ratingInput = new StarClickListener(this);

    /**
     * The mode ActionClickListener hands to downloadSkin: "save" writes the PNG to MSkins/, any
     * other value applies it to Minecraft. prepareAction turns it into downloadMode.
     */
    final MutableLiveData<String> actionSource = new MutableLiveData<>();

    /**
     * True only when actionSource holds exactly "save" at the moment prepareAction runs.
     */
    boolean downloadMode;

    // the running save's Picasso target, kept so it is not garbage-collected before the bitmap arrives
    TargetSkinSave saveTarget;

    @Override
    public View onCreateView ( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Without this the menu callbacks would not run, and neither would the markViewed call
        // inside onCreateOptionsMenu.
        this.setHasOptionsMenu(true);

        // Sets Glide as the image loader before the layout that holds the BigImageView is
        // inflated.
        BigImageViewer.initialize(GlideImageLoader.with(getActivity()));

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_profile, container, false);

        robotoMedium = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Medium.ttf");

        title = root.findViewById(R.id.title);
        nameView = root.findViewById(R.id.fragment_profile_name);

        nameView.setOnTouchListener(new ButtonTouchListener(this));

        nameView.setOnClickListener(new ProfileActionClickListener(this));

        authorView = root.findViewById(R.id.fragment_profile_author);
        dateView = root.findViewById(R.id.info_date);
        sizeView = root.findViewById(R.id.info_size);
        ratingView = root.findViewById(R.id.info_rating);
        downloadsView = root.findViewById(R.id.info_downloads);
        viewsView = root.findViewById(R.id.info_views);
        favoritesView = root.findViewById(R.id.info_favorites);
        categoryView = root.findViewById(R.id.info_category);

        Button fabArrowUp = root.findViewById(R.id.fab_arrow_up);

        fabArrowUp.setOnClickListener(new BottomSheetToggleClickListener(this));

        Button fabList = root.findViewById(R.id.fab_list);

        fabList.setOnClickListener(new ListButtonClickListener(this));

        fabFavorite = root.findViewById(R.id.fab_favorite);

        fabFavorite.setOnClickListener(new FavoriteClickListener(this));

        // These four animations are loaded with the application context from the Facebook SDK, not
        // with the activity.
        showAnim = AnimationUtils.loadAnimation( com.facebook.FacebookSdk.getApplicationContext(),
                R.anim.show_fab);

        hideAnim = AnimationUtils.loadAnimation( com.facebook.FacebookSdk.getApplicationContext(),
                R.anim.hide_fab);

        // load the animation
        slideUpAnim = AnimationUtils.loadAnimation( com.facebook.FacebookSdk.getApplicationContext(),
                R.anim.slide_up);
        slideDownAnim = AnimationUtils.loadAnimation( com.facebook.FacebookSdk.getApplicationContext(),
                R.anim.slide_down);


        bigImage = root.findViewById(R.id.image);

        bigImage.setInitScaleType(BigImageView.INIT_SCALE_TYPE_CENTER_CROP);

        // The SSIV exists only once an image is shown; zoom and pan are on by default.
        if (bigImage.getSSIV() != null) bigImage.getSSIV().setZoomEnabled(true);
        if (bigImage.getSSIV() != null) bigImage.getSSIV().setPanEnabled(true);

        LinearLayout sheetLayout = root.findViewById(R.id.sheet);

        // BottomSheetBehavior.from throws if sheetLayout is not a direct child of a
        // CoordinatorLayout that carries a bottom-sheet behavior.
        sheetBehavior = BottomSheetBehavior.from(sheetLayout);

        // the bottom sheet takes half of the screen height
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, a display 1920 pixels high gives a 960-pixel sheet, and an odd height such
        // as 1921 also truncates to 960.
        int height = dm.heightPixels;
        ViewGroup.LayoutParams params = sheetLayout.getLayoutParams();
        // The params object is changed in place without calling setLayoutParams. The view has not
        // been laid out yet, so the new height takes effect at its first layout.
        params.height = height / 2;

        sheetBehavior.setBottomSheetCallback(new BottomSheetStateListener(this));

        sheetHandle = root.findViewById(R.id.sheet_handle);

        // The handle and fabArrowUp each get their own BottomSheetToggleClickListener, so either
        // one toggles the sheet.
        sheetHandle.setOnClickListener(new BottomSheetToggleClickListener(this));

        fabToggle = root.findViewById(R.id.fab_toggle);

        fabToggle.setOnClickListener(new FabToggleClickListener(this));

        fabPreview = root.findViewById(R.id.fab_preview);

        // All three fab icons are built the same way: 14 dp in size, shifted 2 dp upward and
        // tinted with fabIcon.
        IconicsDrawable previewIcon = new IconicsDrawable(getContext());
        previewIcon.icon(CommunityMaterial.Icon.cmd_image);
        previewIcon.color(ContextCompat.getColor(getContext(), R.color.fabIcon));
        previewIcon.sizeDp(14);
        previewIcon.iconOffsetYDp(-2);
        fabPreview.setImageDrawable(previewIcon);

        fabPreview.setOnClickListener(new SkinPreviewClickListener(this));

        fabDownload = root.findViewById(R.id.fab_download);

        IconicsDrawable downloadIcon = new IconicsDrawable(getContext());
        downloadIcon.icon(CommunityMaterial.Icon.cmd_download);
        downloadIcon.color(ContextCompat.getColor(getContext(), R.color.fabIcon));
        downloadIcon.sizeDp(14);
        downloadIcon.iconOffsetYDp(-2);
        fabDownload.setImageDrawable(downloadIcon);

        fabDownload.setOnClickListener(new DownloadClickListener(this));

        fabShare = root.findViewById(R.id.fab_share);

        IconicsDrawable shareIcon = new IconicsDrawable(getContext());
        shareIcon.icon(CommunityMaterial.Icon.cmd_share);
        shareIcon.color(ContextCompat.getColor(getContext(), R.color.fabIcon));
        shareIcon.sizeDp(14);
        shareIcon.iconOffsetYDp(-2);
        fabShare.setImageDrawable(shareIcon);

        fabShare.setOnClickListener(new ShareClickListener(this));

        loadingLayout = root.findViewById(R.id.fragment_profile_loading_layout);

        // Hidden from the start.
        loadingLayout.setVisibility(View.GONE);

        LinearLayout starsLayout = root.findViewById(R.id.fragment_profile_stars);

        Typeface fontAwesome = FontHelper.get(getActivity(), "fontawesome-webfont.ttf");

        // Four dp converted to pixels and used as the margin on every side of each star; at
        // density 2.0 that is 8 pixels.
        int pad = ViewUtils.dpToPx(getActivity(), 4) ;

        // All five stars share this one LayoutParams object.
        LinearLayout.LayoutParams starLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        );

        starLayoutParams.setMargins(pad, pad, pad, pad);

        // Each star starts as the outline glyph in grey at 40 sp and gets its own
        // StarClickListener. The glyph comes from a string resource drawn in the icon font.
        for ( int i = 0; i < 5; i++ ) {

            ratingStars[i] = new TextView(getActivity());

            ratingStars[i].setText(getActivity().getString(R.string.fa_star_o));

            ratingStars[i].setTypeface(fontAwesome);

            ratingStars[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);

            ratingStars[i].setLayoutParams(starLayoutParams);

            ratingStars[i].setTextColor( ContextCompat.getColor(getContext(), R.color.colorGrey));

            ratingStars[i].setTag(i);

            ratingStars[i].setOnClickListener(new StarClickListener(this));

            starsLayout.addView(ratingStars[i]);

        }

        ((TextView) root.findViewById(R.id.comments_title)).setTypeface(robotoMedium);

        recyclerView = root.findViewById(R.id.fragment_profile_recycler);

        // A fixed size lets the RecyclerView skip measuring itself again when the adapter's
        // contents change.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);

        TextView sendCommentBtn = root.findViewById(R.id.fragment_profile_send_comment);

        sendCommentBtn.setOnTouchListener(new HighlightTouchListener(this));

        // The listener receives the button as well as the fragment.
        sendCommentBtn.setOnClickListener(new ReviewSubmitClickListener(this, sendCommentBtn));

        commentInput = root.findViewById(R.id.fragment_profile_comment_text);

        TextView saveButton = root.findViewById(R.id.fragment_profile_save);

        saveButton.setOnTouchListener(new TextColorTouchListener(this));

        // The save listener likewise receives its own button.
        saveButton.setOnClickListener(new SaveClickListener(this, saveButton));

        TextView setAsButton = root.findViewById(R.id.fragment_profile_set_as);

        setAsButton.setOnTouchListener(new TextColorTouchListener(this));

        setAsButton.setOnClickListener(new SetAsClickListener(this));

        // The arguments must be present. A missing EXTRA_ID gives skinId 0, because Bundle.getInt
        // returns 0 for a key that is absent.
        Bundle bundle = getArguments();

        skinId = bundle.getInt(SingleWallpaperActivity.EXTRA_ID);

        // The skin's details arrive through WallpaperLoadListener; until then wallpaper keeps the
        // values of a newly created Wallpaper.
        wallpaper.loadSkin(getActivity(), skinId, new WallpaperLoadListener(this));

        // The heart icon needs only the activity and skinId, so it can be set before loading
        // finishes.
        updateFavoriteIcon();

        return root;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menu_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared link joins the site URL, the site language code (for example "ua" on
                // a Ukrainian device) and the skin's page path.
                String fileUrl = AppConfig.siteUrl + ViewUtils.getLanguageCode() +  wallpaper.pageUrl;
                sendIntent.putExtra(Intent.EXTRA_TEXT, fileUrl);
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_skin_title)));
                return true;

            case R.id.menu_report:
                showReportDialog();
                return true;

        }

        // Items other than share and report go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Only answers to storageRequestCode are handled. An empty result, as when the request was
        // interrupted, or a denial shows nothing.
        if (requestCode == storageRequestCode) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) Toast.makeText(getContext(), R.string.actionSaved, Toast.LENGTH_LONG).show();

        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The skin is counted as viewed each time the options menu is created.
        this.markViewed();

        inflater.inflate(R.menu.menu_profile, menu);
    }


    public void selectItem(int position) {

    }

    public void refresh() {

    }

    void prepareAction(){

        // "save".equals is null-safe: if no value has been posted yet, downloadMode becomes false.
        downloadMode = "save".equals(actionSource.getValue());

    }

    /**
     * Opens the full-screen viewer over the preview picture and the skin file.
     */
    public void showPreview(){

        // The viewer gets two URLs, the preview picture first and the skin file second.
        Intent intent = new Intent(getActivity(), FullScreenImage.class);
        intent.putExtra(FullScreenImage.EXTRA_IMAGES, new String[]{wallpaper.previewUrl, wallpaper.skinUrl});
        startActivity(intent);

    }

    /**
     * Shows a filled heart when skinId is a favorite and an outline otherwise; toggleFavorite sets
     * the same drawables.
     */
    public void updateFavoriteIcon(){

        if ( Wallpaper.isFavorite(getActivity(), skinId) ){

            fabFavorite.setImageDrawable( ContextCompat.getDrawable(getContext(), R.drawable.vector_heart) );

        } else {

            fabFavorite.setImageDrawable( ContextCompat.getDrawable(getContext(), R.drawable.vector_heart_outline) );

        }
    }


    public void animateFabToggle(){

        // Only plays an animation and changes no state.
        if ( sheetExpanded ){

            fabToggle.startAnimation(hideAnim);

        } else {

            fabToggle.startAnimation(showAnim);

        }

    }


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

    // fills the first stars up to the rating and empties the rest
    void setRating(int rating){

        // Exits early when getActivity() returns null, because the glyphs come from its getString.
        if ( getActivity() == null ){
            return;
        }

        // Stars 0 to rating-1 get the filled glyph and the rest get the outline. For rating 3,
        // stars 0, 1 and 2 are filled, then last steps to 3 and 4 for the outlines. Rating 0 fills
        // none and outlines all five. Rating 5 fills all five and the while loop stops at once.
        // The rating must lie between 0 and 5, or an index falls outside the array.
        int last = rating - 1;

        for ( int i = 0; i <= last; i++ ){

            ratingStars[i].setText(getActivity().getString(R.string.fa_star));

        }

        if ( last != 5 ){

            while ( ++last < 5 ){

                ratingStars[last].setText(getActivity().getString(R.string.fa_star_o));

            }

        }

    }

    /**
     * Glide fetches previewUrl into the cache folder's wallpapers/wallpaper.jpg and writes it
     * asynchronously, so the path is returned before the file is complete. prepareSetAs writes the
     * same file, so the later call overwrites the earlier one.
     */
    public File prepareShareFile(){

        // Counts a share for wallpaper.wallpaperId before any file work starts.
        wallpaper.markShared(getActivity(), wallpaper.wallpaperId);

        String string = getContext().getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/wallpapers";

        File path = new File(string);

        // The folder is made on first use; a file left by an earlier share or set-as is
        // overwritten.
        if ( !path.exists() ) path.mkdirs();

        File imageFile = new File(string, "wallpaper.jpg");

        // asBitmap makes Glide decode the preview into a Bitmap, which is what ImageSaveTarget
        // receives.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(getActivity()).asBitmap();

        requestBuilder.load(wallpaper.previewUrl);

        // The last argument is true (share chooser) here and false (set-as chooser) in prepareSetAs;
        // nothing else differs between the two targets.
        ImageSaveTarget target =  new ImageSaveTarget(imageFile.getPath(), getActivity(), true);

        requestBuilder.into(target);

        return imageFile;

    }

    public void saveImage() {

        // The download is counted before the null and permission checks, so it is counted even
        // when the save has to wait for permission.
        wallpaper.markDownloaded(getActivity());

        if ( getActivity() == null ){
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            // If the user has refused before, a rationale dialog comes first and
            // SaveRationaleCallback handles Proceed; otherwise the system prompt is shown
            // directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

                builder.title(R.string.allow_storage_access);
                builder.content(R.string.allow_storage_access_background_rationale);
                builder.positiveText(R.string.proceed);
                builder.negativeText(R.string.cancel);

                builder.onPositive(new SaveRationaleCallback(this));

                builder.show();


            } else {

                // the fragment's own request, so that its onRequestPermissionsResult gets the answer
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        storageRequestCode);

            }

        } else {

            // With permission granted, the picture shown in bigImage is saved to the gallery and
            // the saved toast is shown.
            bigImage.saveImageIntoGallery();

            Toast.makeText(getContext(), R.string.actionSaved, Toast.LENGTH_LONG).show();

        }

    }

    public void markViewed(){

        // Counts a view by skinId, the id taken from the arguments.
        wallpaper.markViewed(getContext(), skinId);

    }

    /**
     * The Picasso target used by downloadSkin. mode says what to do with the loaded skin, and the
     * fragment reference lets SaveImageRunnable reach this fragment.
     */
    public class TargetSkinSave implements Target {

        String mode, label;

        // Set by SaveImageRunnable to the file it writes.
        String path;

        final ProfileFragment fragment = ProfileFragment.this;

        public TargetSkinSave(String mode){

            this.mode = mode;

        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

            // Picasso delivers the bitmap on the main thread, so the file is written on a new
            // thread that runs SaveImageRunnable.
            Thread runnable = new Thread(new SaveImageRunnable(this, bitmap));

            runnable.start();

        }

        @Override
        public void onPrepareLoad(Drawable drawable) {

        }

        /**
         * A failed load does nothing, so no error reaches the user.
         */
        @Override
        public void onBitmapFailed(Drawable drawable) {

        }

    }

    /**
     * Uses the same permission flow as saveImage. With permission it loads skinUrl into a
     * TargetSkinSave and shows the toast at once, before the save has finished.
     */
    public void downloadSkin(String mode){

        if ( getActivity() == null ){
            return;
        }

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

                builder.title(R.string.allow_storage_access);

                builder.content(R.string.allow_storage_access_background_rationale);

                builder.positiveText(R.string.proceed);

                builder.negativeText(R.string.cancel);

                builder.onPositive(new SaveRationaleCallback(this));

                builder.show();

            } else {

                // the fragment's own request, so that its onRequestPermissionsResult gets the answer
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        storageRequestCode);

            }

        } else {

            // Picasso holds a Target only weakly, so saveTarget keeps it until the bitmap arrives.
            Picasso.with(getContext()).load(wallpaper.skinUrl).into(saveTarget = new TargetSkinSave(mode));

            // The download is counted once the Picasso request has started, not once the bitmap is
            // saved.
            wallpaper.markDownloaded(getActivity());

            if (mode == "save") {
                Toast.makeText(getContext(), R.string.actionSaved, Toast.LENGTH_LONG).show();
            } else Toast.makeText(getContext(), R.string.actionApplied, Toast.LENGTH_LONG).show();

        }

    }

    final void expandFabs(){

        // sheetExpanded is set first so that animateFabToggle sees the new state.
        sheetExpanded = true;

        // A negative translationY slides each fab upward by its dimension value; collapseFabs
        // returns all three to 0.
        fabPreview.animate().translationY(-getResources().getDimension(R.dimen.standard_66));

        fabDownload.animate().translationY(-getResources().getDimension(R.dimen.standard_33));

        fabShare.animate().translationY(-getResources().getDimension(R.dimen.standard_44));

    }

    final void collapseFabs(){

        sheetExpanded = false;

        fabPreview.animate().translationY(0);

        fabDownload.animate().translationY(0);

        fabShare.animate().translationY(0);

    }

    public boolean toggleFavorite(){

        // Reads the stored state, writes its opposite, then updates the icon to match. Only
        // removal also calls wallpaper.removeFavorite; adding has no matching call. The method
        // returns true in every case.
        boolean isFavorite = Wallpaper.isFavorite(getActivity(), skinId);

        Wallpaper.setFavorite(getActivity(), !isFavorite, skinId);

        if ( isFavorite ) {

            fabFavorite.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vector_heart_outline));

            wallpaper.removeFavorite(getContext(), skinId);

        } else {

            fabFavorite.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vector_heart));

        }

        return true;
    }

    public void openComments(){

        // Comments load only for a signed-in user; otherwise nothing happens.
        if ( SessionManager.isLoggedIn(getActivity()) ){

            CommentsLoader.load(getActivity(), wallpaper.wallpaperId, new CommentsLoadListener(this));

        }

    }

    public void showReportDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());

        // The positive button, labelled with the inappropriate reason, goes to
        // ReportDialogCallback, and typed text goes to ReportInputCallback.
        builder.onPositive(new ReportDialogCallback(this));

        builder.title(R.string.complaint_message);

        builder.positiveText(R.string.complaint_reason_inappropriate);

        builder.content(R.string.complaint_reason_other);

        // Single-line text with the first letter of each sentence capitalized.
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        builder.input(R.string.complaint_hint, 0, new ReportInputCallback(this));

        builder.show();

    }

    void sendReport(String reportMessage){

        // The report is tied to wallpaper.wallpaperId, and ReportSentListener handles the outcome.
        ReportApi.reportItem(getActivity(), reportMessage, wallpaper.wallpaperId, new ReportSentListener(this));

    }

    /**
     * Works like prepareShareFile but counts a set-as, passes false to ImageSaveTarget and returns
     * nothing.
     */
    public void prepareSetAs(){

        // The use is counted before the image starts loading.
        wallpaper.markUsed(getActivity());

        String string = getContext().getApplicationContext().getExternalCacheDir().getAbsolutePath() + "/wallpapers";

        File path = new File(string);

        if (!path.exists()) {
            path.mkdirs();
        }

        File imageFile = new File(string, "wallpaper.jpg");

        RequestBuilder<Bitmap> requestBuilder = Glide.with(getActivity()).asBitmap();

        requestBuilder.load(wallpaper.previewUrl);

        ImageSaveTarget target = new ImageSaveTarget(imageFile.getPath(), getActivity(), false);

        requestBuilder.into(target);

    }

}
