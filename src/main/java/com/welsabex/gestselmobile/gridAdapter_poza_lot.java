/*
 * Adapter that turns a list of base64 strings into grid cells. Each cell is an ImageView showing
 * the decoded bitmap, or the noprofile drawable when there is nothing to decode. setImageList
 * swaps the list and tells the attached grid to redraw. getView decodes the string again every
 * time a cell is bound, and nothing is cached.
 */
package com.welsabex.gestselmobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of the pictures of a lot (or of a service order): each item is the picture's content as a
 * base64 string, as the screens read it from gest_docufis; an empty string shows the placeholder.
 */
public class gridAdapter_poza_lot extends BaseAdapter {
    private final Activity act;
    private ArrayList<String> imageList;

    public gridAdapter_poza_lot(Activity act, ArrayList<String> imageList) {
        this.act = act;
        this.imageList = imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid asks for no items. getItem and getView do not
        // check for null themselves.
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // A recycled cell is reused as it is. grid_poza_lot is inflated only when no cell is
        // passed in.
        if (v == null) {
            v = act.getLayoutInflater().inflate(R.layout.grid_poza_lot, parent, false);
        }
        ImageView imgProdus = v.findViewById(R.id.imgProdus);
        String continut = imageList.get(position);
        Bitmap imagine = null;
        // Null or blank content skips decoding. Base64.decode throws IllegalArgumentException on
        // malformed input, and decodeByteArray returns null for bytes that are not an image, so
        // both cases end with a null bitmap.
        if (continut != null && !continut.trim().isEmpty()) {
            try {
                byte[] octeti = Base64.decode(continut, Base64.DEFAULT);
                imagine = BitmapFactory.decodeByteArray(octeti, 0, octeti.length);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The image is set in both branches because a recycled cell would otherwise keep the
        // picture of the item it showed before.
        if (imagine != null) {
            imgProdus.setImageBitmap(imagine);
        } else {
            imgProdus.setImageResource(R.drawable.noprofile);
        }
        return v;
    }
}
