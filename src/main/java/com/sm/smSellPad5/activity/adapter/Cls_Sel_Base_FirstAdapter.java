/*
 * Shows a three-level category tree inside one RecyclerView. Each row binds a first-level category
 * and, when it is expanded, builds plain TextViews for its second and third levels inside the
 * row's child container. Every tap is passed to the registered OnClsItemClickListener along with
 * the level indexes. convert only reads the selVisb flags, so expanding or collapsing shows only
 * after the caller changes the beans and refreshes the adapter.
 */
package com.sm.smSellPad5.activity.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sm.smSellPad5.bean.base.BaseClsBean;
import com.sm.smSellPd.R;

/**
 * 三级分类选择列表: 每行一个一级分类, 展开 (selVisb) 时在行内列出二级, 二级展开时列出三级.
 * 点分类名称 = 选中该分类 (Edit), 点行的其余部分 = 展开/收起 (Child).
 */
public class Cls_Sel_Base_FirstAdapter extends BaseQuickAdapter<BaseClsBean, BaseViewHolder> {
    /**
     * Must be set before any row is tapped, because the click lambdas call it directly.
     */
    private OnClsItemClickListener listener;

    public Cls_Sel_Base_FirstAdapter(Context context) {
        super(R.layout.item_cls_sel);
        mContext = context;
    }

    public void setOnClsItemClickListener(OnClsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseClsBean item) {
        // Captured once per bind, so every lambda for this row and its children reports the same
        // first-level index.
        final int one = helper.getAdapterPosition();
        TextView name = helper.getView(R.id.tx_cls_name);
        name.setText(item.cls_name);
        name.setOnClickListener(v -> listener.onOneEditClick(one, item.cls_id, item.cls_name));
        helper.itemView.setOnClickListener(v -> listener.onOneChildClick(one));
        LinearLayout children = helper.getView(R.id.lin_cls_child);
        // Rows are recycled, so child views added for an earlier item are removed before each
        // bind. Without this step, levels from other items would pile up.
        children.removeAllViews();
        // A collapsed or childless first-level row stops here with an empty container.
        if (!item.selVisb || item.clsDataBeans == null) {
            return;
        }
        for (int i = 0; i < item.clsDataBeans.size(); i++) {
            final int two = i;
            BaseClsBean.ClsDataTwoBean second = item.clsDataBeans.get(i);
            // Leading spaces are the only indentation: two for the second level, four for the
            // third.
            TextView row = row("  " + second.cls_name);
            row.setOnClickListener(v -> listener.onTwoEditClick(one, two, second.cls_id, second.cls_name));
            // On a second-level row, a short tap selects and a long press expands or collapses.
            // Returning true consumes the long press, so no click fires after it.
            row.setOnLongClickListener(v -> {
                listener.onTwoChildClick(one, two);
                return true;
            });
            children.addView(row);
            if (second.selVisb && second.clsDataBeans != null) {
                for (int j = 0; j < second.clsDataBeans.size(); j++) {
                    final int three = j;
                    BaseClsBean.ClsDataTwoBean.ClsDataThreeBean third = second.clsDataBeans.get(j);
                    TextView thirdRow = row("    " + third.cls_name);
                    // Third-level rows only select; this adapter never calls onThreeChildClick.
                    thirdRow.setOnClickListener(v -> listener.onThreeEditClick(one, two, three, third.cls_id, third.cls_name));
                    children.addView(thirdRow);
                }
            }
        }
    }

    private TextView row(String text) {
        TextView view = new TextView(mContext);
        view.setText(text);
        // These padding values are raw pixels, not dp.
        view.setPadding(16, 12, 16, 12);
        return view;
    }

    public interface OnClsItemClickListener {
        void onOneChildClick(int one);

        void onOneEditClick(int one, String cls_id, String cls_name);

        void onTwoChildClick(int one, int two);

        void onTwoEditClick(int one, int two, String cls_id, String cls_name);

        void onThreeChildClick(int one, int two, int three);

        void onThreeEditClick(int one, int two, int three, String cls_id, String cls_name);
    }
}
