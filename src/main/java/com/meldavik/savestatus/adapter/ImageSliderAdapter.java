/*
 * Supplies the pages of a ViewPager, one per path in the given list. Each page is inflated from
 * item_image, its photo_view gets the file through Glide with a crossfade, and the inflated view
 * itself is the page key that isViewFromObject matches. removeView deletes a path and asks the
 * pager to refresh its pages.
 */
package com.meldavik.savestatus.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.meldavik.savestatus.R;
import com.meldavik.savestatus.glide.GlideApp;

import java.util.ArrayList;

/**
 * The adapter of image slider
 */
public class ImageSliderAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * The empty initial list is replaced by the constructor argument, which is shared, not copied,
     * and may be null; getCount then reports zero pages.
     */
    private ArrayList<String> mImages = new ArrayList<>();

    /**
     * Instantiates a new Image slider adapter.
     *
     * @param context the context
     * @param images  the images
     */
    public ImageSliderAdapter(Context context, ArrayList<String> images ) {
        this.context = context;
        this.mImages = images;
        mLayoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return (mImages != null) ? mImages.size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // attachToRoot is false because the page is added to the container below; a view that
        // already has a parent cannot be added again.
        View itemView = mLayoutInflater.inflate(R.layout.item_image, container, false);

        final String path = mImages.get(position);

        ImageView imageView = itemView.findViewById(R.id.photo_view);


        GlideApp.with(this.context)
                .load(path)
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);

        // PagerAdapter expects instantiateItem to add the page to the container itself.
        container.addView(itemView);

        return itemView;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the page object, the root inflated from item_image, to be a
        // RelativeLayout.
        container.removeView((RelativeLayout) object);

    }

    /**
     * Remove view.
     *
     * @param position the position
     */
    public void removeView(int position) {
        // This also removes the path from the caller's list, since both refer to the same object;
        // position must be in range. notifyDataSetChanged makes the pager call getItemPosition for
        // each live page.
        mImages.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (mImages.contains(object)) {
            return mImages.indexOf(object);
        } else {
            // The pager destroys and rebuilds that page.
            return POSITION_NONE;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Pages are keyed by their own view, so identity decides the match.
        return view == o;
    }

}
