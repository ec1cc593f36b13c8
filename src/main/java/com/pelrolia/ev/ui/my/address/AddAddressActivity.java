/*
 * Form screen that creates a new shipping address or edits one passed in as JSON. initData builds
 * a PostAddress from the "json" extra, or an empty one, fills the fields from it and wires the
 * listeners. Each text change re-runs updateSaveButton, so the save button is active only when all
 * four fields hold text. The region comes from a city picker that writes province, city and region
 * straight into the PostAddress. On save the phone is checked, the other fields are copied into
 * the same object, and a receive id above zero chooses update over add; a server result code of 0
 * closes the screen.
 */
package com.pelrolia.ev.ui.my.address;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import braderia.net.api.ApiClient;
import app.ui.dialog.StringCallback;
import app.nav.RegionRepository;

import chen.lion.hilib.view.bind.HiView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.RegexUtils;
import com.pelrolia.ev.R;
import com.pelrolia.ev.base.CheryBaseActivity;
import com.pelrolia.ev.model.AddresInfo;
import com.pelrolia.ev.model.PostAddress;
import com.pelrolia.ev.ui.view.FindButton;
import com.pelrolia.ev.ui.view.HiCheckView;

import lib.core.common.callback.ApiCallbacks;

public class AddAddressActivity extends CheryBaseActivity {

    @HiView(R.id.nameInput)
    public EditText nameInput;
    @HiView(R.id.phoneInput)
    public EditText phoneInput;

    @HiView(R.id.citySelect)
    public TextView regionText;

    @HiView(R.id.detailInput)
    public EditText detailInput;

    @HiView(R.id.cb_default)
    public HiCheckView defaultCheck;

    /**
     * The object being edited. The picker writes its region parts at once, and the other fields
     * are written only when a save passes the checks.
     */
    public PostAddress address;

    @HiView(R.id.saveButton)
    public FindButton saveButton;

    /**
     * The last view whose focus changed, whether it gained or lost focus; hideKeyboard uses its
     * window token.
     */
    public View focusedView;

    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            focusedView = v;
        }
    };

    /**
     * Does nothing until some field has changed focus, because before that no window token is
     * known.
     */
    public void hideKeyboard() {
        if(focusedView==null){
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm!=null){
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Called from the text watcher and from the picker. For example, a name, phone and street with
     * no region leave the button inactive.
     */
    public void updateSaveButton() {
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String city = regionText.getText().toString();
        String detail = detailInput.getText().toString();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(city) || TextUtils.isEmpty(detail)) {
            saveButton.setActive(false);
        } else {
            saveButton.setActive(true);
        }
    }

    /**
     * Only onTextChanged does anything; one shared watcher lets any of the four fields refresh the
     * button state.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateSaveButton();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void initData() {
        showEmptyState("收货地址", null);
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            // Gson fills a PostAddress from the JSON of an address row. Fields with matching names
            // carry over, including the receive id that later chooses update.
            address = new Gson().fromJson(json, PostAddress.class);
        } else {
            address = new PostAddress();
        }

        nameInput.setOnFocusChangeListener(focusListener);
        phoneInput.setOnFocusChangeListener(focusListener);
        regionText.setOnFocusChangeListener(focusListener);
        detailInput.setOnFocusChangeListener(focusListener);

        // 用户内容发生变化时
        nameInput.addTextChangedListener(textWatcher);
        phoneInput.addTextChangedListener(textWatcher);
        // regionText is a plain TextView, but the picker's setText still fires this watcher.
        regionText.addTextChangedListener(textWatcher);
        detailInput.addTextChangedListener(textWatcher);

        regionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // Ignores taps within one second of the last accepted one, so a quick double tap
                // opens only one picker.
                if (System.currentTimeMillis() - lastPickTime < 1000) {
                    return;
                }
                lastPickTime = System.currentTimeMillis();
                RegionRepository.showCityPicker(context, new StringCallback() {
                    @Override
                    public void onResult(String part0, String part1, String part2, String result) {
                        // 如果用户的选择是市辖区，提示选择地区
                        if ("市辖区".equals(part2)) {
                            showToast("请选择地区");
                            // Returning here leaves both the PostAddress and the shown region text
                            // unchanged.
                            return;
                        }
                        address.setProvince(part0);
                        address.setCity(part1);
                        address.setRegion(part2);

                        // Joins the parts with single spaces for display, while the PostAddress
                        // keeps them as separate fields.
                        regionText.setText(part0 + " " + part1 + " " + part2);
                        updateSaveButton();
                    }
                });
            }
        });

        // The watchers are already attached, so filling the fields here also sets the save button
        // state for the loaded address.
        nameInput.setText(address.getName());
        phoneInput.setText(address.getPhoneNumber());
        // For a new address the region text stays empty, which keeps the button inactive until a
        // region is picked.
        if (!TextUtils.isEmpty(address.getRegion())) {
            regionText.setText(address.getProvince() + " " + address.getCity() + " " + address.getRegion());
        }
        detailInput.setText(address.getDetailAddress());
        defaultCheck.setCheck(address.isDefaultStatus());

        saveButton.setOnClickListener(view -> onSaveClicked(view));
    }

    /**
     * Time in milliseconds of the last accepted picker tap; it starts at 0, so the first tap
     * always passes the one-second check.
     */
    public long lastPickTime;

    private void onSaveClicked(View button) {
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String city = regionText.getText().toString();
        String detail = detailInput.getText().toString();

        // The phone format check runs first, so a badly formed number stops the save before the
        // other fields are checked.
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        // Region is not copied here because the picker has already stored its parts in the
        // PostAddress.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(detail)) {
            // 进行提交
            address.setName(name);
            address.setPhoneNumber(phone);
            address.setDetailAddress(detail);
            address.setDefaultStatus(defaultCheck.isChecked());

            startLoading();
            // An id above zero marks an address that already exists on the server; otherwise the
            // add call is used.
            if (address.getReceiveId() > 0) {
                // 更新操作
                ApiClient.updateReceiveAddress(address, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String message) {
                        hideLoading();
                        // The reply is parsed as AddresInfo. Result code 0 closes the form, any
                        // other code shows the server message, and a null parse leaves the form
                        // open with no message.
                        AddresInfo info = new Gson().fromJson(message, AddresInfo.class);
                        if (info != null) {
                            if (info.getResultCode() == 0) {
                                finish();
                            } else {
                                showToast(info.getResultMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // A failed request only ends the loading state, so the form stays open
                        // with the user's input.
                        hideLoading();
                    }
                });
            } else {
                // 新增操作
                ApiClient.addReceiveAddress(address, new ApiCallbacks.ApiCallback() {
                    @Override
                    public void onSuccess(String message) {
                        hideLoading();
                        AddresInfo info = new Gson().fromJson(message, AddresInfo.class);
                        if (info != null) {
                            if (info.getResultCode() == 0) {
                                finish();
                            } else {
                                showToast(info.getResultMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        hideLoading();
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_address_layout;
    }
}
