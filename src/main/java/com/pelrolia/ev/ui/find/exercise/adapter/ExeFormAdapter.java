/*
 * Renders an activity sign-up form as one row per form element, followed by a submit-button row.
 * Editable rows write typed text back into their element's value. Those values decide whether the
 * submit button is enabled, and the getters read them back to the caller. fillFromCar, setSaleName
 * and setValueType7 write values from outside; most of them then redraw all rows. applyState and
 * status pick the view types, layouts and button look, so they must be set before rows are bound.
 * The submit button is held in an adapter-wide field that the ViewHolder constructor fills, and
 * bind code and text watchers later reach it through that field.
 */
package com.pelrolia.ev.ui.find.exercise.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.ev.R;
import com.pelrolia.ev.model.CarList;
import com.pelrolia.ev.model.ExerciseList;
import com.pelrolia.ev.ui.view.FindButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Sign-up form with one row per form element plus one trailing submit-button row. Each element's
 * id is also its row view type; on an open form before sign-up the editable rows take ~id instead,
 * so holders are reused only between rows of the same id and mode.
 */
public class ExeFormAdapter extends RecyclerView.Adapter<ExeFormAdapter.ViewHolder> {

    public List<ExerciseList.DataBean.ActivityFormElementsBean> formElements = new ArrayList<>();
    public Context context;
    public OnFormItemClickListener itemClickListener;
    /**
     * Compared against 1 for "already signed up" and 0 for "not signed up"; no other value is
     * tested.
     */
    public int applyState;
    /**
     * Compared against 0 (not started), 1 (open) and 2 (ended); sign-up clicks only act while it
     * is 1.
     */
    public int status;
    /**
     * Stays null until a holder for the button row is created, which is why the text watcher
     * checks it before use.
     */
    public FindButton submitButton;

    public ExeFormAdapter(Context context) {
        this.context = context;
    }

    public interface OnFormItemClickListener {
        void onItemClick(int itemId);
    }

    @Override
    public int getItemCount() {
        // The extra row is the submit button, so an empty form still shows one row.
        return formElements.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == formElements.size()) {
            return 110;  // 底部按钮视图类型
        }
        // Example: in the open, not-signed-up mode, element id 3 gets type ~3 = -4, which stays
        // apart from the read-only type 3.
        int id = formElements.get(position).getId();
        // Rows other than 5, 6 and 7 are editable only in this mode, so they get a type of their own.
        return applyState == 0 && status == 1 && id != 5 && id != 6 && id != 7 ? ~id : id;
    }

    /**
     * Left empty because the payload overload below is overridden and does all the binding;
     * RecyclerView calls that overload.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // 根据视图类型选择不同的布局
        if (viewType == 5
                || viewType == 6 // 经销商
                || viewType == 7) {
            view = LayoutInflater.from(context).inflate(R.layout.item_info_unclick, parent, false);
        } else if (applyState == 0 && status == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_table_exe, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_table_exe_readonly, parent, false);
        }

        // 底部按钮视图类型
        if (viewType == 110) {
            // The button type replaces whatever layout the branches above chose.
            view = LayoutInflater.from(context).inflate(R.layout.item_func_submit, parent, false);
        }

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // 检查是否是最后一项(底部按钮)
        if (position == formElements.size()) {
            // The button is enabled only when every element holds a non-empty value; with no
            // elements it is enabled.
            boolean isSubmit = true;   //按钮状态
            for (ExerciseList.DataBean.ActivityFormElementsBean formElement : formElements) {
                if (TextUtils.isEmpty(formElement.getValue())) {
                    isSubmit = false;
                }
            }
            submitButton.setSubmitEnabled(isSubmit);
            // 默认点击无响应
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //用于表单填写后状态处理
            if (applyState == 1) {  // 报名成功
                submitButton.setText("报名成功");
                // 设置按钮文字颜色为RGBA(59,190,204,1)
                submitButton.setTextColor(Color.parseColor("#ff3bbecc"));
                submitButton.setBackgroundResource(R.drawable.shape_findtable_submit_tv_bg);
            } else {  // 未报名
                submitButton.setText("马上报名");
                submitButton.setTextColor(Color.parseColor("#FFFFFF"));
                submitButton.setBackgroundResource(R.drawable.shape_findtable_submit_bg);
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click reports 110, the button's view type, rather than a row
                        // position, so the listener can tell a submit apart from a row tap.
                        if (itemClickListener != null && status == 1) {
                            itemClickListener.onItemClick(110);
                        }
                    }
                });
            }
            //用于活动未开始或结束状态处理
            if (status == 0) {  // 未开始
                submitButton.setText("尚未开始");
                submitButton.setBackgroundResource(R.drawable.shape_findtable_unload_bg);
                submitButton.setTextColor(Color.parseColor("#FFFFFF"));
            }
            if (status == 2) {  // 已结束
                submitButton.setText("已经结束");
                submitButton.setTextColor(Color.parseColor("#FFFFFF"));
                submitButton.setBackgroundResource(R.drawable.shape_findtable_unload_bg);
            }
            return;
        }
        // 普通表单项
        ExerciseList.DataBean.ActivityFormElementsBean formElement = formElements.get(position);
        holder.titleView.setText(formElement.getName());
        // Removes the watchers from the holder's previous bind before any text is set. Without
        // this, a recycled holder would write this row's text into another row's element.
        holder.clearWatchers();

        // 值为空时的初始化
        if (formElement.getValue() == null) {
            if (holder.contentView instanceof EditText) {
                holder.contentView.setHint(formElement.getHint());
                holder.contentView.setEnabled(true);

                // 输入时同步值并刷新提交按钮状态
                holder.addWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Each keystroke stores the text and re-checks every element, so the
                        // button switches on as soon as the last empty field is filled.
                        formElement.setValue(charSequence.toString());
                        boolean isSubmit = true;   //按钮状态
                        for (ExerciseList.DataBean.ActivityFormElementsBean formElement : formElements) {
                            if (TextUtils.isEmpty(formElement.getValue())) {
                                isSubmit = false;
                            }
                        }
                        if (submitButton != null) submitButton.setSubmitEnabled(isSubmit);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            } else {
                holder.contentView.setHint(formElement.getHint());
            }
        } else {
            holder.contentView.setText(formElement.getValue());
            holder.contentView.setHint(formElement.getHint());
        }
        // Rows that can be typed into, and every row outside the open, not-signed-up mode, get
        // keyboard handling. Non-input rows in that mode report their position instead.
        if (holder.contentView instanceof EditText || applyState != 0 || status != 1) {
            if (holder.contentView instanceof EditText) {
                // For an EditText that started with a null value, this is a second watcher; both
                // store the same text.
                holder.addWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        formElement.setValue(charSequence.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // getVinValue gives null when the VIN element has no value and "" when there is no
                // VIN element; TextUtils.isEmpty treats both as empty and enables the field.
                String vinValue = getVinValue();
                if (TextUtils.isEmpty(vinValue)) {
                    holder.contentView.setEnabled(true);
                }

                // VIN输入框特殊处理
                if (!TextUtils.isEmpty(vinValue)) {
                    if (formElement.getId() == 2) {
                    }
                }
            }
            // Tapping anywhere on the row focuses the field and opens the keyboard, but only if
            // the field is enabled.
            holder.itemView.setOnClickListener(view -> showKeyboard(holder, view));

            // 不可编辑的VIN项点击时回调
            if (holder.contentView instanceof EditText
                    && ! ((EditText)holder.contentView).isEnabled()
                    && formElement.getId() == 2) {
                // VIN输入框点击时
                holder.itemView.setOnClickListener(view -> onVinFieldClick(position, view));
            }
        } else {
            // 非输入项点击回调
            holder.itemView.setOnClickListener(view -> onElementClick(position, view));
        }
    }

    public void setItemClickListener(OnFormItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The position was captured when the row was bound, so it is the index into formElements at
     * that moment.
     */
    private void onElementClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * Does not redraw. Because this changes view types and layouts, the caller must notify the
     * adapter afterwards.
     */
    public void setApplyState(int state) {
        this.applyState = state;
    }

    // 可编辑时聚焦并弹出软键盘
    private void showKeyboard(ViewHolder holder, View view) {
        if (holder.contentView  instanceof EditText) {
            if (((EditText)holder.contentView).isEnabled()) {
                // 聚焦到EditText
                ((EditText)holder.contentView).requestFocus();
                // 显示键盘
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(holder.contentView, 0);
            }
        }
    }

    // VIN项点击回调
    private void onVinFieldClick(int position, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }

    /**
     * The plate element is always overwritten: with the car's plate, or with "" and a placeholder
     * hint when the car has none. The dealer and VIN elements are written only when the car has a
     * non-empty value, so otherwise they keep what they held.
     */
    public void fillFromCar(CarList.DataBean carList) {
        for (ExerciseList.DataBean.ActivityFormElementsBean formElement : formElements) {
            // 填写车牌号
            if (formElement.getId() == 4) {
                if (!TextUtils.isEmpty(carList.getLicenseNo())) {
                    formElement.setValue(carList.getLicenseNo());
                } else {
                    formElement.setValue("");
                    formElement.setHint("暂无车牌号码");
                }
            }
            //填写购车经销商
            if (formElement.getId() == 6 && !TextUtils.isEmpty(carList.getSaleName()))
                formElement.setValue(carList.getSaleName());
            // 填写vin码
            if (formElement.getId() == 2 && !TextUtils.isEmpty(carList.getVin()))
                formElement.setValue(carList.getVin());
        }
        // A full redraw re-binds the button row too, so its enabled state reflects the new values.
        notifyDataSetChanged();
    }

    public void setSaleName(String dealerName) {
        for (ExerciseList.DataBean.ActivityFormElementsBean formElement : formElements) {
            //填写购车经销商
            if (formElement.getId() == 6 ) formElement.setValue(dealerName);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the caller's elements into this adapter's own list, so later changes to the caller's
     * list do not change the rows.
     */
    public void setElements(List<ExerciseList.DataBean.ActivityFormElementsBean> formElements) {
        this.formElements.clear();
        this.formElements.addAll(formElements);
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so the rows and the button keep their old state until something else
     * refreshes the adapter.
     */
    public void setValueType7(String otherSelect) {
        for (ExerciseList.DataBean.ActivityFormElementsBean formElement : formElements) {
            if (formElement.getId() == 7 ) formElement.setValue(otherSelect);
        }
    }

    // 根据位置获取表单项
    public ExerciseList.DataBean.ActivityFormElementsBean getElement(int index) {
        // The index is a row position. The button row's position equals the list size, so passing
        // it throws IndexOutOfBoundsException.
        return formElements.get(index);
    }

    // 获取VIN值
    public String getVinValue() {
        // Returns the value of the first element with id 2, which may be null, or "" when no such
        // element exists; getPhoneValue and getValueType7 work the same way for ids 5 and 7.
        for (ExerciseList.DataBean.ActivityFormElementsBean formElement : formElements) {
            if (formElement.getId() == 2) {
                return formElement.getValue();
            }
        }
        return "";
    }

    // 获取id为5的表单值
    public String getPhoneValue() {
        for (ExerciseList.DataBean.ActivityFormElementsBean formElement : formElements) {
            if (formElement.getId() == 5) {
                return formElement.getValue();
            }
        }
        return "";
    }

    // 获取id为7的表单值
    public String getValueType7() {
        for (ExerciseList.DataBean.ActivityFormElementsBean formElement : formElements) {
            if (formElement.getId() == 7) {
                return formElement.getValue();
            }
        }
        return "";
    }

    /**
     * Does not redraw; like setApplyState, it must be set before binding or be followed by a
     * notify.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        /**
         * Tracks only the watchers this adapter added, so clearWatchers can remove exactly those.
         */
        private final List<TextWatcher> textWatchers = new ArrayList<>();

        private void addWatcher(TextWatcher watcher) {
            contentView.addTextChangedListener(watcher);
            textWatchers.add(watcher);
        }

        private void clearWatchers() {
            for (TextWatcher watcher : textWatchers) {
                contentView.removeTextChangedListener(watcher);
            }
            textWatchers.clear();
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // 按钮
            if(itemView.findViewById(R.id.btn_findtable_submit) != null){
                submitButton = itemView.findViewById(R.id.btn_findtable_submit);
                submitButton.setEnabled(true); // 初始状态可点
            } else {
                titleView = itemView.findViewById(R.id.tv_input_title);
                contentView = itemView.findViewById(R.id.tv_input_content);
            }
        }
    }
}
