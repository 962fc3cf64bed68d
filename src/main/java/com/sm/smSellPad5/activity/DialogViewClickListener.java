/*
 * Builds the tag editor body and holds the state its helper listeners share: the tag list, its
 * adapter, and the input and add views. onCreateBodyView first seeds the tags from resultView's
 * comma-separated text and binds them to a RecyclerView. It then wires the remove, add,
 * editor-action, confirm, cancel and close handlers, and each of them receives this object.
 */
package com.sm.smSellPad5.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类名:DialogViewClickListener
 * 功能:标签编辑对话框: 添加, 删除标签, 确认后以逗号连接写入 resultView
 */
public class DialogViewClickListener implements OnCreateBodyViewListener {
    final CustomizeRetailUIActivity activity;
    final TextView resultView;
    /**
     * The adapter is built over this same list object, so any change made through the helper
     * listeners is what the RecyclerView shows once the adapter is notified.
     */
    final List<String> tags = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> tagAdapter;
    private EditText tagInput;
    private View addButton;

    public DialogViewClickListener(CustomizeRetailUIActivity activity, TextView resultView) {
        this.activity = activity;
        this.resultView = resultView;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(CustomizeRetailUIActivity.getTagDialog(activity));
        tagInput = view.findViewById(R.id.ed_tag);
        addButton = view.findViewById(R.id.tx_add_tag);
        if (!TextUtils.isEmpty(resultView.getText())) {
            // The pieces are appended because tags is not cleared here. For example, "a,b" gives
            // [a, b] and "a,,b" gives [a, "", b]. Trailing empties are dropped, so "a,b," gives
            // [a, b].
            tags.addAll(Arrays.asList(resultView.getText().toString().split(",")));
        }
        tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag_ui, tags) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Only img_delete is registered as a child click, so a tap on the tag text itself
                // does not reach TagRemoveListener.
                helper.setText(R.id.tx_tag, item).addOnClickListener(R.id.img_delete);
            }
        };
        RecyclerView recyclerView = view.findViewById(R.id.rec_tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(tagAdapter);
        tagAdapter.setOnItemChildClickListener(new TagRemoveListener(this));
        addButton.setOnClickListener(new AddTagClickListener(this));
        tagInput.setOnEditorActionListener(new TagInputEditorActionListener(this));
        view.findViewById(R.id.tx_que_ren).setOnClickListener(new ConfirmTagsClickListener(this));
        view.findViewById(R.id.tx_quxiao).setOnClickListener(new CashDialogCancelClickListener(this));
        view.findViewById(R.id.img_finish).setOnClickListener(new CashDialogDismissClickListener(this));
    }

    /**
     * The helper listeners get the views through these static accessors. Both return null until
     * onCreateBodyView has run.
     */
    public static EditText getTagInput(DialogViewClickListener listener) {
        return listener.tagInput;
    }

    public static View getAddButton(DialogViewClickListener listener) {
        return listener.addButton;
    }
}
