/*
 * Drives the grid of saved files, built from a list of paths in which an "Ads" entry reserves a
 * cell for a native ad. getItemViewType picks the cell kind, onCreateViewHolder inflates the ad or
 * image layout, and onBindViewHolder hands ad cells the single cached NativeAd and file cells
 * their path. File cells load a Glide thumbnail, show a play indicator for .mp4 or .avi, and on
 * click start the image or video viewer with a list that has no ad markers, passing true as its
 * last argument. addFiles replaces the whole list and redraws.
 */
package com.meldavik.savestatus.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.meldavik.savestatus.R;
import com.meldavik.savestatus.activity.ImageViewerActivity;
import com.meldavik.savestatus.activity.VideoViewerActivity;
import com.meldavik.savestatus.glide.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Grid view saved adapter.
 */
public class GridViewSavedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only equality with AD_TYPE decides the layout; every other code produces an ItemViewHolder.
     */
    private static final int ITEM_TYPE = 23;
    private static final int AD_TYPE = 26;
    private ArrayList<String> itemList;
    private NativeAdsManager nativeAdsManager;
    /**
     * Set on the first ad bind after the manager has loaded, then reused for every ad cell; it is
     * never reset.
     */
    private NativeAd nativeAd = null;
    /**
     * Passed to Glide, to new AdChoicesViews and to the viewer start calls.
     */
    private Context context;

    /**
     * Instantiates a new Grid view saved adapter.
     *
     * @param itemList the item list
     */
    public GridViewSavedAdapter(Context context, ArrayList<String> itemList, NativeAdsManager nativeAdsManager) {
        // The list is shared with the caller rather than copied; entries must be non-null, since
        // the binding code calls methods on them.
        this.itemList = itemList;
        this.context = context;
        this.nativeAdsManager = nativeAdsManager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int i) {
        if (i == AD_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_square_ads, parent, false);
            return new AdViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_square_image, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        // The class test keeps the cast valid, and the differing type code keeps an ad cell out of
        // the item branch below.
        if (viewHolder.getItemViewType() == AD_TYPE && viewHolder instanceof AdViewHolder) {

            // Order of preference: cached ad, then a fresh ad from a loaded manager, which is then
            // cached, then the loading placeholder through null. With a null or still-loading
            // manager every ad cell shows the placeholder.
            if (nativeAd != null) {
                ((AdViewHolder) viewHolder).bindView(nativeAd, context);

            } else if (nativeAdsManager != null && nativeAdsManager.isLoaded()) {
                nativeAd = nativeAdsManager.nextNativeAd();
                ((AdViewHolder) viewHolder).bindView(nativeAd, context);
            } else {
                ((AdViewHolder) viewHolder).bindView(null, context);
            }

        }

        if (viewHolder.getItemViewType() == ITEM_TYPE && viewHolder instanceof ItemViewHolder) {
            final String path = itemList.get(position);
            ((ItemViewHolder) viewHolder).bindView(context, path, itemList, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // "Ads" must match exactly; for ["x.jpg","Ads"] position 1 is an ad cell. Each marker
        // takes a grid cell, so getItemCount includes it.
        return itemList.get(position).equals("Ads") ? AD_TYPE : ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Add files.
     *
     * @param itemList the item list
     */
    public void addFiles(ArrayList<String> itemList) {
        // A new list reference plus a full redraw; ad cells keep showing the ad cached earlier.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    /**
     * Widgets of one ad cell, looked up by ButterKnife when the holder is built.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ad_unit)
        ConstraintLayout adUnit;
        @BindView(R.id.native_ad_media)
        MediaView mAdMedia;
        @BindView(R.id.native_ad_icon)
        AdIconView mAdIcon;
        @BindView(R.id.native_ad_title)
        TextView mAdTitle;
        @BindView(R.id.native_ad_body)
        TextView mAdBody;
        @BindView(R.id.native_ad_social_context)
        TextView mAdSocialContext;
        @BindView(R.id.sponsored_label)
        TextView mSponsoredLabel;
        @BindView(R.id.native_ad_call_to_action)
        Button mAdCallToAction;
        @BindView(R.id.ad_choices_container)
        LinearLayout adChoicesContainer;

        AdViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        /**
         * A null ad only sets placeholder title and body; other widgets keep what an earlier bind
         * put there. A real ad fills every label, hides the call-to-action with INVISIBLE when the
         * ad has none, and registers the cell root with the media and icon views, the title and
         * the button as click targets.
         */
        void bindView(NativeAd nativeAd, Context context) {

            if (nativeAd == null) {
                mAdTitle.setText("Loading Ads....");
                mAdBody.setText("Loading....");
            } else {
                mAdTitle.setText(nativeAd.getAdvertiserName());
                mAdBody.setText(nativeAd.getAdBodyText());
                mAdSocialContext.setText(nativeAd.getAdSocialContext());
                mAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                mAdCallToAction.setText(nativeAd.getAdCallToAction());
                mSponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(mAdTitle);
                clickableViews.add(mAdCallToAction);
                nativeAd.registerViewForInteraction(adUnit, mAdMedia, mAdIcon, clickableViews);
                // The child count survives recycling, so at most one AdChoicesView is ever added
                // per holder, made from the ad of its first real bind.
                if (adChoicesContainer.getChildCount() == 0) {
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adChoicesContainer.addView(adChoicesView);
                }
            }

        }
    }

    /**
     * The type Item view holder.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Image.
         */
        @BindView(R.id.image)
        ImageView image;

        /**
         * The Video indicator.
         */
        @BindView(R.id.playButton)
        ImageView playButton;

        /**
         * Instantiates a new Item view holder.
         *
         * @param view the view
         */
        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Bind view.
         *
         * @param context    the context
         * @param path       the path
         * @param itemList   the item list
         * @param position   the position
         */
        void bindView(final Context context, final String path, final ArrayList<String> itemList, final int position) {
            // The lower-cased path decides video; for example "a.AVI" shows the play indicator and
            // "a.jpg" hides it with GONE.
            if (path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".avi")) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.GONE);
            }


            // A 0.1 size thumbnail appears while Glide loads the full file into the cell's image.
            GlideApp.with(context)
                    .load(path)
                    .thumbnail(0.1f)
                    .into(image);

            // On click the list is copied without "Ads" entries, and the clicked path is found
            // again in the copy: in ["Ads","v.mp4"] position 1 becomes filePosition 0. The
            // position is the one from this bind, and duplicate paths resolve to their first copy.
            image.setOnClickListener(view -> {
                String selected = itemList.get(position);
                ArrayList<String> tempItemList = new ArrayList<String>();
                for (String s : itemList) {
                    if (! s.equals("Ads")) {
                        tempItemList.add(s);
                    }
                }
                int filePosition = tempItemList.indexOf(selected);
                if (path.toLowerCase().endsWith(".mp4") || path.toLowerCase().endsWith(".avi")) {
                    // Unlike GridViewAdapter, the last argument passed to the viewer here is true.
                    VideoViewerActivity.start(context, tempItemList, filePosition, true);
                } else {
                    ImageViewerActivity.start(context, tempItemList, filePosition, true);
                }
            });
        }
    }

}
