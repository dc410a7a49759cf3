/*
 * Adapts a list of CategoryEntity rows to a RecyclerView. Each row inflates item_command and shows
 * the entity's name and an image read from the app's assets. A tap hands the row position to
 * InterAdClickListener, which passes a CategoryNavigator to AdsInit.inter_call; that navigator
 * opens the details screen for the row.
 */
package app.commands;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garmenex.android.alexa.voiceassistant.R;
import com.google.android.material.textview.MaterialTextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.category.CategoryEntity;
import app.ui.ItemCommandBinding;
import app.views.ViewFinder;

public final class CommandCategoryAdapter
        extends RecyclerView.Adapter<CommandCategoryAdapter.CategoryViewHolder> {


    public Activity context;
    public List<CategoryEntity> commands;

    public CommandCategoryAdapter(FragmentActivity context, List<CategoryEntity> commands) {
        this.context = context;
        this.commands = commands;
    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(this.context)
                .inflate(R.layout.item_command, parent, false);
        // missingId moves ahead to the next ID each time a view is found, so when a lookup returns
        // null it still names the view that was missing.
        int missingId = R.id.card_view_icon;
        RelativeLayout cardViewIcon = (RelativeLayout) ViewFinder.findView(view, R.id.card_view_icon);
        if (cardViewIcon != null) {
            missingId = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewFinder.findView(view, R.id.iv_icon);
            if (ivIcon != null) {
                missingId = R.id.tv_name;
                MaterialTextView tvName = (MaterialTextView) ViewFinder.findView(view, R.id.tv_name);
                if (tvName != null) {
                    ItemCommandBinding binding = new ItemCommandBinding((ConstraintLayout) view, cardViewIcon, ivIcon, tvName);
                    return new CategoryViewHolder(binding);
                }
            }
        }
        // For example, if iv_icon is absent, missingId is still R.id.iv_icon here and the
        // exception message names that resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        ((MaterialTextView) holder.binding.tvName).setText(commands.get(position).name);
        try {
            Bitmap bMap;
            // image is relative to the assets folder. If open fails, the image view keeps
            // whatever it showed before and binding still goes on.
            InputStream ims = this.context.getAssets().open(commands.get(position).image);
            // decodeStream returns null for data it cannot decode, and that null is passed on to
            // the image view.
            bMap = BitmapFactory.decodeStream(ims);
            ims.close();

            ((ImageView) holder.binding.ivIcon).setImageBitmap(bMap);


        } catch (IOException ex) {
            ex.printStackTrace();
        }

        // The listener keeps the position from this bind, so a tap acts on the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(new InterAdClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return this.commands.size();
    }

    /**
     * Holds the binding so onBindViewHolder can reach tv_name and iv_icon; the item view is the
     * binding's ConstraintLayout root.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public ItemCommandBinding binding;

        public CategoryViewHolder(ItemCommandBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }

}
