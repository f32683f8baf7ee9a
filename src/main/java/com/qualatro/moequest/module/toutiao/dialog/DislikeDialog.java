/*
 * Builds a plain ListView of an ad's dislike reasons when the dialog is created, one text row per
 * FilterWord from the DislikeInfo, in the same order. A tap dismisses the dialog, then hands the
 * FilterWord at that row to the listener set through setOnDislikeItemClick. Without that listener
 * the tap only closes the dialog. The listener setters can be called any time before a tap, since
 * the click handler reads the field when it runs.
 */
package com.qualatro.moequest.module.toutiao.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists an ad's dislike reasons; a tap on one reports it and closes the dialog.
 */
public class DislikeDialog extends TTDislikeDialogAbstract {

    private final Activity activity;
    private final List<FilterWord> words;
    private OnDislikeItemClick onDislikeItemClick;
    private OnPersonalizationPromptClick onPersonalizationPromptClick;

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }

    public DislikeDialog(Activity activity, DislikeInfo dislikeInfo) {
        super(activity);
        this.activity = activity;
        // Kept as the source of the rows; onCreate maps tapped positions back into this same list.
        this.words = dislikeInfo.getFilterWords();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // names is built in the same order as words, so row 0 shows words.get(0)'s name and a
        // row's position picks its FilterWord.
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = new ListView(activity);
        // Uses the platform's one-line list row layout; the adapter shows each name as plain text.
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before the callback closes the dialog even when no listener was set.
                dismiss();
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(words.get(position));
                }
            }
        });
        setContentView(listView);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        this.onPersonalizationPromptClick = onPersonalizationPromptClick;
    }
}
