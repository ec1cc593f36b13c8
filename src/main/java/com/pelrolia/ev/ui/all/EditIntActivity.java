/*
 * Lets the user type a number and returns it to the caller as a result. start launches it with
 * request code 102 and packs a title and a type into the intent. The type is later sent back as
 * the result code, and the title is used for both the header and the input hint. Pressing send
 * returns the typed text under "content", but ignores an empty field.
 */
package com.pelrolia.ev.ui.all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import chen.lion.hilib.view.bind.HiView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;

public class EditIntActivity extends CheryBaseActivity {

    @HiView(R.id.edit_view)
    public EditText editText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_string;
    }

    /**
     * Echoed back through setResult, so the caller tells results apart by this value rather than
     * by the request code.
     */
    public int resultCode = 0;

    /**
     * The caller's onActivityResult always sees request code 102; for example start("Mileage",
     * this, 5) returns result code 5 with the text under "content".
     */
    public static void start(String title, Activity activity, int type) {
        Intent intent = new Intent(activity, EditIntActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 102);
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra("title");
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // If the extra is missing, 103 is used as the result code.
        resultCode = getIntent().getIntExtra("type", 103);

        showEmptyState(title, null);

        editText.setHint(title);

        findViewById(R.id.send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Reusing the launching intent sends the title and type extras back alongside the
                // content.
                Intent intent = getIntent();
                intent.putExtra("content", content);

                setResult(resultCode, intent);
                finish();
            }
        });
    }
}
