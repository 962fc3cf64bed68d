/*
 * Shows a QR code built from a fixed address plus pay settings stored in preferences, and routes
 * the user either back or on to the login activity. When views are bound, loadQrCode appends the
 * pay org id and merchant rate that UserLgRgFt saved, renders the QR with the app logo, and puts
 * it into imgEwm. onStart reads and consumes the sticky BaseMessageBean posted before navigating
 * here and copies its value into backAction, which onClick later uses to pick the fragment to
 * return to. EventBus registration in onStart is undone in onStop, and the ButterKnife binding
 * made in initViewsAndEvents is released in DestroyViewAndThing.
 */
package com.sm.smSellPad5.activity.login.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sm.smSellPad5.activity.login.LoginNewActivity;
import com.sm.smSellPad5.base.BaseFragment;
import com.sm.smSellPad5.bean.eventBusBean.BaseMessageBean;
import com.sm.smSellPd.R;

import app.util.PrefKeys;
import app.util.PrefsUtil;
import util.QrCodeUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserKtZfFt extends BaseFragment {


    @BindView(R.id.imgFh)
    ImageView imgFh;
    @BindView(R.id.txTitle1)
    TextView txTitle1;
    @BindView(R.id.txZbKt)
    TextView txZbKt;
    @BindView(R.id.tx1)
    TextView tx1;
    @BindView(R.id.imgEwm)
    ImageView imgEwm;
    @BindView(R.id.linearLayout11)
    LinearLayout linearLayout11;
    @BindView(R.id.txDlTx)
    TextView txDlTx;
    @BindView(R.id.conYyZh)
    ConstraintLayout conYyZh;
    @BindView(R.id.txWySmWcZc)
    TextView txWySmWcZc;
    /**
     * Return target used by onClick; it stays "back" unless a sticky event sets it, and "back"
     * falls to the default branch, which opens UserLgRgFt.
     */
    private String backAction = "back";
    private Unbinder unbinder;
    /**
     * Base address; loadQrCode appends the query parameters to this field itself.
     */
    private String qrUrl = "https://www.pos-vendor.example/smpay/smPayMin/#/pages/mchSelfReg/index?";

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    /**
     * 加载二维码
     */
    private void loadQrCode() {
        try {
            // Both values are written by UserLgRgFt after a successful login-path SN lookup; if
            // they are absent, the parameters go out empty, e.g. "orgId=&payRate=&salesmanId=".
            String orgId = PrefsUtil.getString(PrefKeys.PAY_ORG_ID, "");
            String payRate = PrefsUtil.getString(PrefKeys.PAY_MCH_RATE, "");
            PrefsUtil.getString(PrefKeys.SAAS_ORG_ID, "");
            // The same pay org id fills both orgId and salesmanId.
            qrUrl = qrUrl
                    + "orgId=" + orgId
                    + "&payRate=" + payRate
                    + "&salesmanId=" + orgId;
            Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
            // Renders a QR of size 800 with the logo; a null result leaves imgEwm as laid out, and
            // any exception is swallowed so the screen still opens.
            Bitmap qr = QrCodeUtil.getInstance().createQrBitmap(qrUrl, 800, logoBitmap);
            if (qr != null) {
                imgEwm.setImageBitmap(qr);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onFirstUserVisible() {

    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    @Override
    public void DestroyViewAndThing() {
        // Nulling after unbind matters because the binding's unbind throws if it is called a
        // second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void initViewsAndEvents(View mContentView) {
        try {
            // Binding must come before loadQrCode, which writes into imgEwm.
            unbinder = ButterKnife.bind(this, mContentView);
            loadQrCode();
        } catch (Exception w) {
        }
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.ft_user_kt_zf;
    }

    @OnClick({R.id.imgFh, R.id.txTitle1, R.id.txZbKt, R.id.txWySmWcZc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txTitle1:
            case R.id.imgFh:
                // When backAction holds "backUserLgRg", the back arrow or title returns to
                // UserLgRgFt; "backUserRg" returns to UserRgFt instead.
                switch (backAction) {
                    case "backUserLgRg":
                        navFragment(R.id.frag_right_con, new UserLgRgFt());
                        break;
                    case "backUserRg":
                        navFragment(R.id.frag_right_con, new UserRgFt());
                        break;
                    default:
                        navFragment(R.id.frag_right_con, new UserLgRgFt());
                        break;
                }

                break;
            case R.id.txZbKt:
            case R.id.txWySmWcZc:
                // Both buttons leave this flow: start LoginNewActivity, then finish the hosting
                // activity so that back does not return to it.
                startAcitvity(LoginNewActivity.class);
                getActivity().finish();
                break;

        }
    }


    //EventBus的接收者方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseMessageBean messageEvent) {
        try {
            // Only the back marker is kept; the event's other fields are ignored here.
            backAction = messageEvent.getBlack();
        } catch (Exception e) {

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        try {
            // A plain @Subscribe method does not receive sticky events on registration, so the
            // sticky marker is fetched by hand below.
            EventBus.getDefault().register(this); //EventBus注册

            //这里需要处理一下 -- 》如果存在sticky事件，取出并删除在进行接受处理
            BaseMessageBean stickyEvent = EventBus.getDefault().getStickyEvent(BaseMessageBean.class);
            if (stickyEvent != null) {
                onMessageEvent(stickyEvent);
                // Removing it keeps a later screen from reading this stale marker; backAction
                // keeps the value already copied.
                EventBus.getDefault().removeStickyEvent(stickyEvent); //删除此sticky事件，再次执行会发现无法再次获取此值
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Balances the register in onStart, because EventBus rejects registering a subscriber that
        // is already registered.
        EventBus.getDefault().unregister(this);
    }

}
