/*
 * Adapts CommandEntity rows to a RecyclerView for CategoryDetailsActivity. Each bind starts a
 * background SelectedIconTinter that colors the favorite button from the repository's selection
 * state. It then shows the command in quotes after a stored prefix and sets two listeners: the
 * favorite button toggles selection through FavoriteClickListener, and a tap on the row speaks the
 * shown text. Each adapter owns its own repository and TextToSpeech engine.
 */
package app.commands;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.category.CategoryDetailsActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import app.data.CommandEntity;
import app.data.CommandRepository;
import app.prefs.AppPrefs;
import app.ui.ItemCommandListBinding;
import app.views.ViewFinder;

public final class CommandListAdapter
        extends RecyclerView.Adapter<CommandListAdapter.CommandViewHolder> {

    public Activity activity;
    public CommandRepository database;
    public List<CommandEntity> commands;

    /**
     * Created once per adapter; TtsInitListener sets the engine's language after it finishes
     * initializing.
     */
    public final TextToSpeech tts;

    public CommandListAdapter(CategoryDetailsActivity activity, List<CommandEntity> commands) {
        this.activity = activity;
        this.commands = commands;
        this.database = new CommandRepository(this.activity);

        this.tts = new TextToSpeech(this.activity, new TtsInitListener(this));
    }

    @NonNull
    @Override
    public CommandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(this.activity)
                .inflate(R.layout.item_command_list, parent, false);
        // Same pattern as the category adapter: missingId names the view being looked up, so a
        // null lookup reports the correct ID.
        int missingId = R.id.btn_favorite;
        MaterialButton button = (MaterialButton) ViewFinder.findView(view, R.id.btn_favorite);
        if (button != null) {
            missingId = R.id.tv_command;
            MaterialTextView textView = (MaterialTextView) ViewFinder.findView(view, R.id.tv_command);
            if (textView != null) {
                ItemCommandListBinding binding = new ItemCommandListBinding((MaterialCardView) view, button, textView);
                return new CommandViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(@NonNull CommandViewHolder holder, int position) {

        // ── favorite icon tint ────────────────────────────────────────
        AsyncTask.execute(new SelectedIconTinter(this, position, holder));

        // ── build the display string ──────────────────────────────────
        String command = commands.get(position).command.replace("\"", "");

        // Quotes inside the command are stripped first, so the only quotes shown are the ones
        // added here; for example, prefix P and command say "hi" give "P , say hi", and an empty
        // prefix gives " , say hi".
        StringBuilder display = new StringBuilder("\"");
        // The preference key is the package name with calltoapp appended.
        String rawPrefix = activity.getPackageName() + "calltoapp";
        SharedPreferences prefs = AppPrefs.preferences;
        // AppPrefs.preferences must be set before any row is bound; until then every bind fails
        // with this exception.
        if (prefs == null) {
            throw new RuntimeException("Prefs class not correctly instantiated. Please call Builder.setContext().build() in the Application class onCreate.");
        }
        // stored prefix (empty when not set), then the command, all in quotes
        display.append(prefs.getString(rawPrefix, "")).append(" ").append(",").append(" ").append(command)
                .append("\"");

        ((MaterialTextView) holder.binding.tvCommand).setText(display.toString());

        // ── click listeners ───────────────────────────────────────────
        ((MaterialButton) holder.binding.btnFavorite)
                .setOnClickListener(new FavoriteClickListener(this, position));
        // Speaks whatever tv_command shows, including the prefix and quotes, so the spoken text
        // matches the bound text.
        holder.itemView.setOnClickListener(new SpeakClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return commands.size();
    }

    // ─────────────────────────────────────────────────────────────────
    // ViewHolder for item_command_list
    // layout fields: btn_favorite, tv_command
    // ─────────────────────────────────────────────────────────────────
    public final class CommandViewHolder extends RecyclerView.ViewHolder {

        public ItemCommandListBinding binding;

        public CommandViewHolder(ItemCommandListBinding binding) {
            super((MaterialCardView) binding.root);
            this.binding = binding;
        }
    }

}
