/*
 * Builds a product picker body for SelVipActivity over the local Cy_Pro_Info table, with a search
 * box, a list of text rows and a close button. One query listener fills both found and the display
 * rows in the same order, so a tapped row index leads back to its entity. Tapping a row copies
 * that product's id, name and unit into the three text views given by the caller, then closes the
 * dialog.
 */
package com.sm.smSellPad5.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mylhyl.circledialog.view.listener.OnCreateBodyViewListener;
import com.sm.smSellPad5.base.BaseApp;
import com.sm.smSellPad5.greenDao.Cy_Pro_Info;
import com.sm.smSellPad5.greenDao.Cy_Pro_InfoDao;
import com.sm.smSellPad5.util.pop_view.PopSelString_ListAdapter;
import com.sm.smSellPd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择商品 (本地商品表): 按编码或名称查找, 点一行把商品 ID / 名称 / 单位写回调用方的三个文本.
 */
public class SelProBody implements OnCreateBodyViewListener {
    private final SelVipActivity activity;
    private final TextView idView, nameView, unitView;

    public SelProBody(SelVipActivity activity, TextView idView, TextView nameView, TextView unitView) {
        this.activity = activity;
        this.idView = idView;
        this.nameView = nameView;
        this.unitView = unitView;
    }

    @Override
    public void onCreateBodyView(View view) {
        activity.bjDloag(activity.selProDialog);
        EditText search = view.findViewById(R.id.ed_search);
        RecyclerView recycler = view.findViewById(R.id.pop_rec);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        PopSelString_ListAdapter adapter = new PopSelString_ListAdapter(activity);
        recycler.setAdapter(adapter);
        List<Cy_Pro_Info> found = new ArrayList<>();
        // The input is wrapped in % on both sides, so LIKE matches the text anywhere in the id or
        // the name; an empty box matches every product whose id or name is not null.
        View.OnClickListener query = v -> {
            String text = "%" + search.getText().toString() + "%";
            found.clear();
            found.addAll(BaseApp.getInstance().getDaoSession().getCy_Pro_InfoDao().queryBuilder()
                    .whereOr(Cy_Pro_InfoDao.Properties.Pro_id.like(text), Cy_Pro_InfoDao.Properties.Pro_name.like(text)).list());
            List<String> rows = new ArrayList<>();
            for (Cy_Pro_Info info : found) {
                rows.add(info.pro_id + "  " + info.pro_name);
            }
            adapter.setNewData(rows);
        };
        view.findViewById(R.id.tx_query_ck).setOnClickListener(query);
        // Runs the query once on open with a null view, which the lambda ignores, so the list
        // starts filled.
        query.onClick(null);
        // found is changed in place by each query, so a tap always maps to the rows of the latest
        // search.
        adapter.setOnItemClickListener((a, v, position) -> {
            idView.setText(found.get(position).pro_id);
            nameView.setText(found.get(position).pro_name);
            unitView.setText(found.get(position).unit_name);
            activity.closeDialog(activity.selProDialog);
        });
        view.findViewById(R.id.img_finish).setOnClickListener(v -> activity.closeDialog(activity.selProDialog));
    }
}
