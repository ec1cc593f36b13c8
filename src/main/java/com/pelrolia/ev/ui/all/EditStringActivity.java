/*
 * Lets the user edit a short line of text and returns it to the caller. Each start variant sends
 * the title, type and maximum length, optionally with a default value, under request code 102. The
 * Fragment variant delivers the result to that fragment. initData applies the length limit before
 * filling in the default, then wires up the send and clear buttons. On send, when the title is
 * about license plates, the text is normalised and checked for length, and the caller receives the
 * result code taken from "type" with the text under "content".
 */
package com.pelrolia.ev.ui.all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import chen.lion.hilib.view.bind.HiView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;

public class EditStringActivity extends CheryBaseActivity {

    @HiView(R.id.edit_view)
    public EditText editText;

    @HiView(R.id.delete_tv_btn)
    public ImageView clearButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_string;
    }

    public String title;
    /**
     * Returned as the result code through setResult; filled from the "type" extra and defaults to
     * 103.
     */
    public int resultCode = 0;
    /**
     * Character limit for the field; overwritten from the "max" extra, which also defaults to 15.
     */
    public int maxLength = 15;

    public static void start(String title, Activity activity, int type, int max) {
        Intent intent = new Intent(activity, EditStringActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        bundle.putInt("max", max);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 102);
    }

    /**
     * Same as start, plus a "def" value that initData puts in the field as the starting text.
     */
    public static void startWithDefault(String title, Activity activity, int type, int max, String content) {
        Intent intent = new Intent(activity, EditStringActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        bundle.putInt("max", max);
        bundle.putString("def", content);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 102);
    }

    /**
     * Launching through the fragment routes the result to the fragment's own onActivityResult
     * rather than to its host activity's.
     */
    public static void startFromFragment(String title, Fragment fragment, int type, int max, String content) {
        Intent intent = new Intent(fragment.getActivity(), EditStringActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        bundle.putInt("max", max);
        bundle.putString("def", content);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, 102);
    }

    @Override
    public void initData() {
        title = getIntent().getStringExtra("title");

        resultCode = getIntent().getIntExtra("type", 103);
        maxLength = getIntent().getIntExtra("max", 15);
        showEmptyState(title, null);

        String def = getIntent().getStringExtra("def");
        // The filter is installed before setText(def), so a default longer than maxLength is also
        // cut to that many characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        editText.setHint(title);

        if (!TextUtils.isEmpty(def)) {
            editText.setText(def);
        }

        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Plate titles are those containing 车牌; for them, input such as " ab 12 3 "
                // becomes "AB123" (5 characters) and passes, while anything under 3 or over 10
                // characters after cleanup is rejected with a toast.
                if (title.contains("车牌")) {
                    content = content.trim().toUpperCase().replace(" ", "");
                    if (content.length() > 10 || content.length() < 3) {
                        showToast("车牌号格式不对");
                        return;
                    }
                }

                // The launching intent is reused, so the original extras come back together with
                // the content.
                Intent intent = getIntent();
                intent.putExtra("content", content);

                setResult(resultCode, intent);
                finish();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the field holds at least one character.
                if (s.length() > 0){
                    clearButton.setVisibility(View.VISIBLE);
                }else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

}
