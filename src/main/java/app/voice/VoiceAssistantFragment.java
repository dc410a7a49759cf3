/*
 * Shows a list of saved spoken queries and lets the user pick a country and dictate new queries.
 * onCreateView looks up each required view, builds the LayoutHolder, and connects the list to the
 * CountryViewModel's LiveData so that every stored change rebuilds the adapter. Tapping the photo
 * view goes through AdsInit.inter_call, whose callback starts the platform speech recognizer with
 * request code 100. onActivityResult saves the first recognized phrase, and a result with code
 * 2908 replaces the chosen country and refreshes its flag and name. The adapter's text-to-speech
 * engine is shut down each time the adapter is replaced and when the view is destroyed.
 */
package app.voice;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garmenex.android.alexa.voiceassistant.R;
import com.garmenex.android.alexa.voiceassistant.ads.listadsinit.AdsInit;
import com.blongho.country_data.World;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import app.ui.LayoutHolder;
import app.translator.ui.CountryListAdapter;
import app.data.CountryViewModel;
import app.data.SpeechQuery;
import app.ads.InterAdClickListener;
import app.views.ViewFinder;

public class VoiceAssistantFragment extends Fragment {
    /**
     * Created in onCreateView, and onActivityResult reads its dao, so a speech result depends on
     * the view having been built first.
     */
    public CountryViewModel countryViewModel;
    /**
     * Null before the first LiveData delivery and after onDestroyView; each replacement shuts down
     * the previous adapter's textToSpeech.
     */
    public CountryListAdapter countryAdapter;
    public LayoutHolder binding;
    /**
     * These are shown until a 2908 result arrives. countryCode is the key passed to
     * World.getFlagOf, so the name and the code must describe the same country.
     */
    public String countryName = "India";
    public String countryCode = "in";
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the speech recognizer
        if (requestCode == 100 && resultCode == Activity.RESULT_OK
                && null != data) {

            // 100 matches the request code passed to startActivityForResult below, so only
            // successful recognizer results reach here.
            ArrayList<String> result = data
                    .getStringArrayListExtra(
                            RecognizerIntent.EXTRA_RESULTS);

            SpeechQuery speechQuery = new SpeechQuery();
            // Only the first entry of EXTRA_RESULTS, the recognizer's top match, is stored as the
            // new SpeechQuery text.
            speechQuery.text = result.get(0);
            // The insert runs as an async task, so the list refreshes through the LiveData
            // observer set up in onCreateView, not through this call.
            new CountryViewModel.InsertTask(countryViewModel.dao).execute(new SpeechQuery[]{speechQuery});

        } else if (requestCode == 2908 && resultCode == Activity.RESULT_OK && data != null) {
            // Result of the country selection
            countryCode = data.getStringExtra("flag");
            // Both extras are used as given: the flag code picks the avatar image and the name
            // becomes the title.
            countryName = data.getStringExtra("countryname");

            // World.getFlagOf turns the code into a drawable resource id. onCreateView repeats
            // these steps with the stored fields, so a selection shows again when the view is
            // rebuilt while this fragment instance lives.
            int id = World.getFlagOf(countryCode);
            binding.avatar.setImageResource(id);
            binding.title.setText(countryName.toString());

        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_voice, container, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // exception at the end names that view; for example, if rcy_list is absent, i equals
        // R.id.rcy_list when the loop of checks stops.
        int i = R.id.banner_layout;
        FrameLayout bannerLayout = (FrameLayout) ViewFinder.findView(view, R.id.banner_layout);
        if (bannerLayout != null) {
            i = R.id.img_roundflag;
            CircleImageView imgRoundflag = (CircleImageView) ViewFinder.findView(view, R.id.img_roundflag);
            if (imgRoundflag != null) {
                i = R.id.img_voiceapp;
                ShapeableImageView imgVoiceapp = (ShapeableImageView) ViewFinder.findView(view, R.id.img_voiceapp);
                if (imgVoiceapp != null) {
                    i = R.id.rcy_list;
                    RecyclerView rcyList = (RecyclerView) ViewFinder.findView(view, R.id.rcy_list);
                    if (rcyList != null) {
                        i = R.id.rl_country;
                        RelativeLayout rlCountry = (RelativeLayout) ViewFinder.findView(view, R.id.rl_country);
                        if (rlCountry != null) {
                            i = R.id.topbar;
                            RelativeLayout topbar = (RelativeLayout) ViewFinder.findView(view, R.id.topbar);
                            if (topbar != null) {
                                i = R.id.tv_coutryname;
                                TextView tvCoutryname = (TextView) ViewFinder.findView(view, R.id.tv_coutryname);
                                if (tvCoutryname != null) {
                                    // The root of fragment_voice is cast to RelativeLayout, so
                                    // that layout's root element has to be one.
                                    RelativeLayout rootview = (RelativeLayout) view;
                                    binding = new LayoutHolder(rootview, bannerLayout, imgRoundflag, imgVoiceapp, rcyList, rlCountry, topbar, tvCoutryname);
                                    AdsInit.small_native_call(requireActivity(), binding.container);

                                    // A new view model is made on each view creation, so each
                                    // rebuilt view observes its own getAll() LiveData.
                                    countryViewModel = new CountryViewModel(requireActivity());
                                    // setHasFixedSize tells RecyclerView that item changes do not
                                    // change the list's own size, so it can skip relayout.
                                    binding.list.setHasFixedSize(true);
                                    binding.list.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                    // One observer per view lists the stored queries; every change
                                    // replaces the adapter with one over the full list and shuts
                                    // down the old adapter's speech engine.
                                    countryViewModel.getAll().observe(getViewLifecycleOwner(), new Observer() {
                                        @Override
                                        public void onChanged(Object o) {
                                            // The observer is raw, so the delivered value is cast
                                            // to List without any element type check.
                                            List countries = (List) o;
                                            if (countryAdapter != null) {
                                                // The old engine is released before the new adapter
                                                // builds its own.
                                                countryAdapter.textToSpeech.shutdown();
                                            }
                                            countryAdapter = new CountryListAdapter(requireActivity(), countries);
                                            binding.list.setAdapter(countryAdapter);
                                        }
                                    });

                                    // On first creation this shows the India default; if the
                                    // fragment outlived an earlier view, it shows the last
                                    // selection.
                                    int id = World.getFlagOf(countryCode);
                                    binding.avatar.setImageResource(id);
                                    binding.title.setText(countryName.toString());

                                    // Tapping panel hands AdsInit.inter_call an
                                    // InterAdClickListener built with 1 and this fragment.
                                    binding.panel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            AdsInit.inter_call(requireActivity(), new InterAdClickListener(1, VoiceAssistantFragment.this));

                                        }
                                    });

                                    binding.photo.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // The recognizer is started only inside
                                            // callback_inter, so nothing launches until AdsInit
                                            // invokes that callback.
                                            AdsInit.inter_call(requireActivity(), new AdsInit.callback() {
                                                @Override
                                                public void callback_inter() {
                                                    Intent intent = new Intent(
                                                            RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

                                                    // Asks for free-form English recognition, and the
                                                    // recognizer UI shows the speech_prompt string.
                                                    intent.putExtra(
                                                            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                                                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

                                                    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en");
                                                    intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                                                            getString(R.string.speech_prompt));
                                                    try {
                                                        // Request code 100 is the value onActivityResult
                                                        // checks to route this result.
                                                        startActivityForResult(intent, 100);
                                                    } catch (ActivityNotFoundException e) {
                                                        Toast.makeText(requireActivity(),
                                                                        getString(R.string.speech_not_supported),
                                                                        Toast.LENGTH_SHORT)
                                                                .show();
                                                    }
                                                }
                                            });

                                        }
                                    });

                                    return binding.root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent; getResourceName turns the id held in i into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        // The null check covers a view destroyed before the first LiveData delivery. Clearing the
        // field keeps the observer on a later view from shutting this engine down a second time.
        if (countryAdapter != null) {
            countryAdapter.textToSpeech.shutdown();
            countryAdapter = null;
        }
        super.onDestroyView();
    }

}
