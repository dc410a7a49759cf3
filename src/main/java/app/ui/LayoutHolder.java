/*
 * Keeps the views of one of two item layouts, with viewType recording which constructor ran. It is
 * 0 for the layout with a ShapeableImageView avatar and a TextView footer, and 1 for the one with
 * a CircleImageView avatar and a RelativeLayout footer.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutHolder {
	public final FrameLayout container;
	public final ImageView avatar;
	public final ShapeableImageView photo;
	public final RecyclerView list;
	public final RelativeLayout panel;
	public final TextView title;
	public final View footer;
	public final RelativeLayout root;
	public final int viewType;
	
	public LayoutHolder(RelativeLayout root, FrameLayout container, ShapeableImageView photo, ShapeableImageView avatar, 
	RecyclerView list, RelativeLayout panel, TextView title, TextView footer) {
		viewType = 0;
		this.root = root;
		
		this.container = container;
		this.photo = photo;
		this.avatar = avatar;
		this.list = list;
		this.panel = panel;
		this.title = title;
		this.footer = footer;
	}
	
	/**
	 * The parameter order differs from the first constructor: avatar comes before photo and footer
	 * before title, so callers must match the order of the chosen overload.
	 */
	public LayoutHolder(RelativeLayout root, FrameLayout container, CircleImageView avatar, ShapeableImageView photo, 
	RecyclerView list, RelativeLayout panel, RelativeLayout footer, TextView title) {
		viewType = 1;
		this.root = root;
		
		this.container = container;
		this.avatar = avatar;
		this.photo = photo;
		this.list = list;
		this.panel = panel;
		this.footer = footer;
		this.title = title;
	}
}
