package com.qualatro.moequest.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a card's text on one line: any line break typed or pasted into the field is taken out.
 */
public class InputListener implements TextWatcher
{
    private EditText editText;

    public InputListener(EditText editText)
    {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        String text = s.toString();
        String oneLine = text.replaceAll("[\\r\\n]", "");
        if (!oneLine.equals(text))
        {
            // Replacing the text calls this watcher again, which then finds no line break.
            s.replace(0, s.length(), oneLine);
            editText.setSelection(editText.length());
        }
    }
}
