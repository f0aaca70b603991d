package com.cylatra.MSkins;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.neurondigital.ratebolt.RateView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.cylatra.helpers.AspectRatioImageView;
import com.cylatra.helpers.InAppBillingManager;

import java.util.List;

/**
 * Lays out wallpaper cards, one full-width rate item at position 3 and, when ads are enabled,
 * full-width banner rows from position 10 onward. View types are 0 for a wallpaper, 1 for the rate
 * item and 2 for a banner.
 */
public class SkinsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Wallpaper> wallpapers;
    Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    private AdapterView.OnItemLongClickListener itemLongClickListener;

    AdRequest adRequest;

    Typeface typeface;

    /**
     * Appends into the same list the constructor received. The caller must notify the adapter of
     * the inserted range.
     */
    public void addWallpapers(List<Wallpaper> wallpapers) {
        this.wallpapers.addAll(wallpapers);
    }

    /**
     * Ads are off when no banner unit id is configured. Otherwise they are off only for premium
     * users.
     */
    public static boolean adsDisabled(Context context) {
        if (context.getString(R.string.ad_banner_unit_id).length() > 0) {
            return InAppBillingManager.isPremium(context);
        } else {
            return true;
        }
    }

    /**
     * The adRequest is built once here and reused for every banner. It stays null when ads were
     * disabled at construction. itemClickListener is called without a null check, so it must not
     * be null.
     */
    SkinsAdapter(List<Wallpaper> wallpapers,
                 AdapterView.OnItemClickListener itemClickListener,
                 AdapterView.OnItemLongClickListener itemLongClickListener,
                 Context context) {
        this.wallpapers = wallpapers;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongClickListener;

        typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");

        if (!adsDisabled(context)) {
            //create a request for admob ads
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            //the following device id is used for testing
            adBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            //add devices specified in config
            for (int i = 0; i < AppConfig.testDevices.length; i++) {
                adBuilder.addTestDevice(AppConfig.testDevices[i]);
            }
            adRequest = adBuilder.build();
        }

    }

    /**
     * Same as the constructor above, but with no long-click listener. onLongClick skips the call
     * when that listener is null.
     */
    SkinsAdapter(List<Wallpaper> wallpapers,
                 AdapterView.OnItemClickListener itemClickListener,
                 Context context) {
        this.wallpapers = wallpapers;
        this.context = context;
        this.itemClickListener = itemClickListener;

        typeface = Typeface.createFromAsset(context.getAssets(), "Roboto-Medium.ttf");

        if (!adsDisabled(context)) {
            //create a request for admob ads
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            //the following device id is used for testing
            adBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            //add devices specified in config
            for (int i = 0; i < AppConfig.testDevices.length; i++) {
                adBuilder.addTestDevice(AppConfig.testDevices[i]);
            }
            adRequest = adBuilder.build();
        }

    }

    /**
     * Returns one more than the span_count resource. Banners repeat every spanCount positions,
     * starting at position 10.
     */
    public static int spanCount(Context context) {
        return context.getResources().getInteger(R.integer.span_count) + 1;
    }

    @Override
    public int getItemCount() {
        //this will determine the item count of the recycler
        //the rate item sits at position 3; with more than nine wallpapers banner adverts are added.
        if (wallpapers.size() < 3) {
            //the number of items in array
            return wallpapers.size();
        } else if (wallpapers.size() == 3) {
            // +1 is for the rate bolt item
            return wallpapers.size() + 1;
        } else if (wallpapers.size() > 3 && wallpapers.size() <= 9) {
            // Sizes up to nine only add the rate item, whatever the ad setting.
            return wallpapers.size() + 1;
        } else {
            if (adsDisabled(context)) {
                return wallpapers.size() + 1;
            } else {
                // find the number of banner adverts
                int fixer = ((wallpapers.size() + 1) - 10) / (spanCount(context) - 1) + 1;
                // fixer counts the banners. With spanCount 3 and 12 wallpapers, ((12 + 1) - 10) /
                // 2 + 1 = 2, giving 15 items with banners at positions 10 and 13.
                return wallpapers.size() + 1 + fixer;
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        //this method is used by staggered layout manager to position views correctly.

        //the rate item sits at position 3
        if (position == 3) {
            return 1;
        }
        //banner advert positions
        if (position >= 10 && (position - 10) % spanCount(context) == 0 && !adsDisabled(context)) {
            // With spanCount 3, banners sit at positions 10, 13, 16 and so on. This spacing must
            // agree with getItemCount and wallpaperIndex.
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            //0 is a wallpaper, 1 is the rate item, 2 is an advert
            case 0:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_wallpaper, parent, false);

                return new WallpaperViewHolder(v);
            case 1:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ratbolt, parent, false);

                return new RatboltViewHolder(v);
            case 2:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad, parent, false);
                return new AdvertViewHolder(v);
            default:
                // getItemViewType only returns 0, 1 or 2, so this branch is not reached.
                return null;
        }
    }

    /**
     * Maps an adapter position back to a list index by subtracting the rate item and the banners
     * before it. Position 3 is the rate item and has no wallpaper.
     */
    public static int wallpaperIndex(int position, Context context) {
        if (position < 3) {
            //positions before the rate item map directly to wallpapers.
            return position;
        } else if (position > 3 && position <= 10) {
            //rate item was skipped
            return position - 1;
        } else if (!adsDisabled(context) && position > 10 && position > 3) {
            //skip the rate item and the banner adverts before this position
            int fixer = ((position - 10) / spanCount(context)) + 1 + 1;
            // With spanCount 3, position 11 gives (1 / 3) + 2 = 2, so index 9. Position 14 gives
            // (4 / 3) + 2 = 3, so index 11.
            return position - fixer;
        } else {
            return position - 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                WallpaperViewHolder wholder = (WallpaperViewHolder) holder;
                int index = wallpaperIndex(position, context);

                //remove the margin if it exists
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) wholder.card.getLayoutParams();
                // Holders are recycled, so the margin is reset on every bind.
                params.setMargins(0, 0, 0, 0);
                wholder.card.setLayoutParams(params);

                //populate the strings.
                wholder.title.setTypeface(typeface);
                wholder.title.setText(wallpapers.get(index).skinName);
                wholder.views.setText(String.valueOf(wallpapers.get(index).viewCount));
                wholder.downloads.setText(String.valueOf(wallpapers.get(index).downloadCount));
                wholder.favorites.setText(String.valueOf(wallpapers.get(index).favoriteCount));
                wholder.votesUp.setText(String.valueOf(wallpapers.get(index).voteUp));
                wholder.votesDown.setText(String.valueOf(wallpapers.get(index).voteDown));

                wholder.image.setBox(true);

                //load image.
                //skip loading images if the wallpaper has no address
                if (wallpapers.get(index).thumbUrl != null) {
                    RequestCreator requestCreator = Picasso.with(context)
                            .load(wallpapers.get(index).thumbUrl);
                    requestCreator.placeholder(R.drawable.placeholder);
                    requestCreator.into(wholder.image);
                }

                // Each sort branch sets visibilities explicitly because holders are recycled. A
                // null sort leaves them as the layout or the last binding set them.
                if (wallpapers.get(index).sort != null)
                    switch (wallpapers.get(index).sort) {
                        case "r":
                            //collapse favorites
                            wholder.favorites.setVisibility(View.GONE);
                            wholder.views.setVisibility(View.GONE);
                            wholder.downloads.setVisibility(View.GONE);
                            //add up and down votes
                            wholder.votesUp.setVisibility(View.VISIBLE);
                            wholder.votesDown.setVisibility(View.VISIBLE);
                            break;
                        case "f":
                            //collapse views, downloads, and any vote counts
                            wholder.votesUp.setVisibility(View.GONE);
                            wholder.votesDown.setVisibility(View.GONE);
                            //remove views and downloads
                            wholder.views.setVisibility(View.GONE);
                            wholder.downloads.setVisibility(View.GONE);
                            //add favorite count
                            wholder.favorites.setVisibility(View.VISIBLE);
                            break;
                        default:
                            //remove other elements
                            wholder.favorites.setVisibility(View.GONE);
                            wholder.votesUp.setVisibility(View.GONE);
                            wholder.votesDown.setVisibility(View.GONE);
                            //show the counts, which a recycled holder may have hidden
                            wholder.views.setVisibility(View.VISIBLE);
                            wholder.downloads.setVisibility(View.VISIBLE);
                            break;
                    }


                break;
            case 1:
                //make this item span the full width
                StaggeredGridLayoutManager.LayoutParams layoutParams =
                        (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setFullSpan(true);
                break;
            case 2:

                // Ads are checked again at bind time. When they are off, the holder is left
                // unbound.
                if (adsDisabled(context)) {
                    return;
                }

                AdvertViewHolder aholder = (AdvertViewHolder) holder;

                //make this item span the full width
                StaggeredGridLayoutManager.LayoutParams layoutParams2 =
                        (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams2.setFullSpan(true);

                // Reuses the single request built in the constructor.
                aholder.adView.loadAd(adRequest);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class RatboltViewHolder extends RecyclerView.ViewHolder {
        //this is the view holder for the rate item.
        RateView rateView;

        RatboltViewHolder(View itemView) {
            super(itemView);
            rateView = itemView.findViewById(R.id.rate_view);
        }
    }

    public class AdvertViewHolder extends RecyclerView.ViewHolder {
        //this is the view holder for a banner advert.
        AdView adView;

        AdvertViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.adView);
        }
    }

    public class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        //this is the view holder for a wallpaper card.
        CardView card;
        AspectRatioImageView image;
        TextView title;
        IconicsTextView icon;
        TextView label;
        LinearLayout footer;

        TextView views;
        TextView downloads;
        TextView favorites;
        TextView votesUp;
        TextView votesDown;

        WallpaperViewHolder(View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.wallpaper_card);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.padlock_icon);
            label = itemView.findViewById(R.id.padlock_label);
            footer = itemView.findViewById(R.id.linear_bar_layout);

            views = itemView.findViewById(R.id.views_text);
            downloads = itemView.findViewById(R.id.downloads_text);
            favorites = itemView.findViewById(R.id.favorites_text);
            votesUp = itemView.findViewById(R.id.vote_up_text);
            votesDown = itemView.findViewById(R.id.vote_down_text);

            //add click listener to image
            image.setOnClickListener(this);
            image.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position comes from the holder and the view id is passed as the item id. No
            // AdapterView is involved, so the parent argument is null.
            itemClickListener.onItemClick(null, v, getAdapterPosition(), v.getId());
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                return itemLongClickListener.onItemLongClick(null, v, getAdapterPosition(), v.getId());
            }
            // With no long-click listener the long click is left unconsumed.
            return false;
        }
    }
}
