/*
 * Shows a list of action names in a RecyclerView. Tapping a row's tx_name goes through
 * ItemActionChildClickListener to handleItemAction, which closes the dialog first and then runs
 * the chosen action by name. The img_finish icon only closes the dialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPd.R;

import java.util.List;

/**
 * 类名:ItemActionHolder
 * 功能:"更多" 操作列表 (中间按钮隐藏时): 点一项即执行该按钮的操作
 */
public class ItemActionHolder implements OnCreateBodyViewListener {
    final CustomizeRetailUIActivity activity;
    private final List<String> actions;

    public ItemActionHolder(CustomizeRetailUIActivity activity, List<String> actions) {
        this.activity = activity;
        // The same list is the adapter's data, so an adapter position indexes straight into what
        // handleItemAction reads.
        this.actions = actions;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.getTipDialog());
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_action_ui, actions) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tx_name, item).addOnClickListener(R.id.tx_name);
            }
        };
        RecyclerView recyclerView = view.findViewById(R.id.rec_action);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new ItemActionChildClickListener(this));
        view.findViewById(R.id.img_finish).setOnClickListener(new DialogCloseClickListener(this));
    }

    /** 关闭列表, 执行所选操作 */
    void handleItemAction(int position) {
        // The close goes through a fresh listener built on this holder with a null view, so that
        // listener's onClick must not depend on the clicked view.
        new DialogCloseClickListener(this).onClick(null);
        // position is valid only while actions is unchanged since the list was bound.
        activity.runButton(actions.get(position));
    }
}
