/*
 * Shows a customer-facing screen on a second display, with a banner carousel of configured images,
 * built-in images and local videos next to a shopping cart list with totals and member details.
 * onCreate inflates and binds the views, then registers a one-shot layout listener whose callback
 * runs loadContent. loadContent fills banners and the pager's SubView list in step, so a pager
 * position indexes banners, and starts HBanner playback. The page listener uses that alignment to
 * time sb_mp4 videos, and reportPlay posts each finished play as JSON. The static showCart turns
 * cart lines into an FpDataBean and hands it to updateCart on the single shared instance, but only
 * while that instance is showing.
 */
package com.sm.smSellPad5.util.fp_view;

import com.lake.hbanner.HBanner;
import com.lake.hbanner.SubView;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lake.banner.view.BannerViewPager;
import com.lake.hbanner.ImageSubView;
import com.lake.hbanner.VideoSubView;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.sm.smSellPad5.bean.FpDataBean;
import com.sm.smSellPad5.bean.base.BannerDataBean;
import com.sm.smSellPad5.bean.postBean.GwcBean;
import com.sm.smSellPad5.bean.postBean.SetPostGgMp4;
import com.sm.smSellPad5.greenDao.V_Mall_Pro_Info;
import com.sm.smSellPd.R;
import com.stx.xhb.xbanner.transformers.AlphaPageTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import com.lzy.okgo.callback.AbsCallback;


import com.lzy.okgo.OkGo;

import app.util.ActivityTracker;
import app.util.DeviceIdUtils;
import app.util.FileUtils2;
import app.util.LogUtil;
import app.util.NumberUtils;
import app.util.PrefsUtil;
import app.util.TimeUtil;
import app.util.ViewUtil;
import helper.KxPrintHelper;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class FpScreenView extends Presentation implements CustomAdapt, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Position in banners of the last selected sb_mp4 page, paired with playStartTime; the page
     * listener reads it to report that video once another video is selected.
     */
    public int currentPage = 1;

    /**
     * One entry per pager page, in the same order as the SubView list passed to setupBanner, so a
     * selected position looks up its file name and type here; loadContent rebuilds it.
     */
    public List<BannerDataBean> banners = new ArrayList<>();


    public RecyclerView shopList;

    public TextView yhPriceText;
    public TextView yfPriceText;

    public ImageView vipImage;
    public TextView vipNameText;
    public TextView vipIdText;
    public TextView vipMoneyText;
    public TextView vipJfText;
    public TextView vipYhqText;

    /**
     * Created by the first setupBanner call and reused afterwards; release nulls it so the next
     * setupBanner creates a new one.
     */
    public HBanner bannerHelper;

    public LinearLayoutManager layoutManager;
    public Fp_Shop_ListAdapter adapter;

    public BannerViewPager bannerPager;
    public LinearLayout shopCartLayout;

    public LinearLayout vipCountLayout;

    /**
     * Smooth scroller that ends with the target row flush against the start edge, the top for this
     * vertical list, rather than the nearest edge.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        public TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        public int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }
    }


    /**
     * Time from TimeUtil.now() taken when the current video page was selected; it stays null until
     * the first video selection, and while null no play is reported.
     */
    public String playStartTime;

    /**
     * The outer context from the constructor, used for the layout manager, adapter, Glide and
     * device id, while getContext() returns the presentation's display context.
     */
    public Context context;

    /**
     * Shared screen used by showCart; it is assigned only in getInstance.
     */
    public static FpScreenView instance;

    /**
     * Once an instance exists it is returned as is, and the context and display passed later are
     * ignored; the null check is repeated inside the lock so two threads cannot both create one.
     */
    public static FpScreenView getInstance(Context context, Display display) {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new FpScreenView(context, display);
                }
            }
        }
        return instance;
    }


    public FpScreenView(Context outerContext, Display display) {
        super(outerContext, display);
        context = outerContext;
    }


    /**
     * Appends two built-in resource images; loadContent calls this when it found two or fewer
     * configured banners, for example 0, 1 or 2.
     */
    public final void addDefaultBanners(List<SubView> views) {
        // createResImageView uses only the resource id. The path and type passed here have no
        // effect. These views go into both the pager list and banners, so positions stay aligned.
        SubView first = createResImageView("ic_fp1", "img", R.color.app_fp_banner1);
        banners.add(new BannerDataBean("ic_fp1", "img", first));
        views.add(first);
        SubView second = createResImageView("ic_fp1", "img", R.drawable.app_fp_banner2);
        banners.add(new BannerDataBean("ic_fp1", "img", second));
        views.add(second);
    }


    /**
     * Adds each file ending in .mp4 (case-sensitive) directly in the download directory, in
     * listFiles order, which File does not guarantee; type sb_mp4 marks them as the videos whose
     * plays are reported.
     */
    public final void addLocalVideos(List<SubView> views) {
        File dir = new File(FileUtils2.getDownloadDir());
        File[] files = dir.listFiles();
        // listFiles returns null when the directory is missing or unreadable, and then no videos
        // are added.
        if (files == null || files.length <= 0) return;

        for (File f : files) {
            if (f.getName().endsWith(".mp4")) {
                SubView view = createSubView(f.getAbsolutePath(), "sb_mp4");
                banners.add(new BannerDataBean(f.getName(), "sb_mp4", view));
                views.add(view);
            }
        }
    }


    /**
     * bannerPager stays null after this and only onCreate assigns it again, so a later loadContent
     * throws inside its own try and shows nothing.
     */
    public void release() {
        try {
            if (bannerHelper != null) {
                bannerHelper.release();
                bannerHelper.clear();
                bannerHelper = null;
            }
            if (bannerPager != null) {
                bannerPager.clearAllSyncPager();
                bannerPager = null;
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Types mp4 and sb_mp4 become video pages with no duration set here; any other type becomes an
     * image page shown for 3000 ms.
     */
    public final SubView createSubView(String path, String type) {
        if ("mp4".equals(type) || "sb_mp4".equals(type)) {
            VideoSubView.Builder builder = new VideoSubView.Builder(getContext());
            builder.file(new File(path));
            return builder.build();
        } else {
            ImageSubView.Builder builder = new ImageSubView.Builder(getContext());
            builder.file(new File(path));
            builder.duration(3000L);
            return builder.build();
        }
    }



    public final SubView createResImageView(String path, String type, int resId) {
        ImageSubView.Builder builder = new ImageSubView.Builder(getContext());
        builder.resId(resId);
        builder.duration(3000L);
        return builder.build();
    }


    /**
     * An empty saved path or the literal text null adds nothing. A path containing mp4 anywhere,
     * not only as its extension, becomes type mp4, which plays like sb_mp4 but is never reported;
     * for example /x/ad.mp4 gives mp4 and /x/a.png gives img.
     */
    public final void addBannerFromConfig(String key, List<SubView> bannerViews) {
        String filePath = PrefsUtil.getString(key, "");
        if (TextUtils.isEmpty(filePath) || "null".equals(filePath)) return;

        String type = filePath.contains("mp4") ? "mp4" : "img";
        SubView view = createSubView(filePath, type);
        banners.add(new BannerDataBean(filePath, type, view));
        bannerViews.add(view);
    }


    /**
     * Copies in 4096-byte chunks and decodes with the platform default charset; a read error stops
     * the copy and returns what was read so far, and the stream is not closed here.
     */
    public String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] bytes = new byte[4096];
            int size;
            while ((size = is.read(bytes)) != -1) {
                out.write(bytes, 0, size);
            }
        } catch (Exception ignored) {
        }
        return new String(out.toByteArray());
    }

    /**
     * Posts a play record only when gg_ty_yn is Y and gg_url is pyd, the same switch loadContent
     * uses to add local videos. After every .mp4 is removed, the name is split on underscores:
     * 12_Sale.mp4 gives id 12 and name Sale, and 12_Sale_v2.mp4 also gives 12 and Sale. A name
     * with no underscore leaves id and name unset.
     */
    public final void reportPlay(String filename) {
        try {
            String ggTyYn = PrefsUtil.getString("gg_ty_yn", "");
            String ggUrl = PrefsUtil.getString("gg_url", "");
            if (!TextUtils.isEmpty(ggTyYn) && ggTyYn.equals("Y") && !TextUtils.isEmpty(ggUrl) && ggUrl.equals("pyd")) {
                SetPostGgMp4 setPostGgMp4 = new SetPostGgMp4();

                String f = filename.replace(".mp4", "");

                String[] fs = f.split("_");
                if (fs.length > 1) {
                    setPostGgMp4.setId("" + fs[0]);
                    setPostGgMp4.setName("" + fs[1]);
                }
                setPostGgMp4.setPlayTime("" + playStartTime);
                setPostGgMp4.setFinishedTime("" + TimeUtil.now());
                setPostGgMp4.setTerminalNo("" + DeviceIdUtils.getDeviceId(context));
                setPostGgMp4.setAdPlatform("POS");
                Gson gson = new Gson();
                //转化成json形式
                String postParams = gson.toJson(setPostGgMp4);

                //对应的接口
                String reportUrl = "https://ad.example/Umbrella/Control/reportAdvPlayInfo";
                // Tagging the request with this presentation lets OkGo cancel it by tag.
                PostRequest<String> postRequest = OkGo.<String>post(reportUrl).tag(this);
                postRequest.upJson(postParams).execute(new AbsCallback<String>() {

                    // 上传开始前调用的方法
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public String convertResponse(Response response) throws Throwable {
                        ResponseBody body;
                        try {
                            if (response.isSuccessful()) {
                                try {
                                    body = response.body();
                                    String bodyText = readStream(body.byteStream());
                                    body.close();
                                    response.close();
                                    return bodyText;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception ignored) {

                        }
                        return null;
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        try {
                            LogUtil.error("上报cf" + response.body());
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                    }

                    @Override
                    public void onFinish() {
                    }

                });
            }
        } catch (Exception e) {
            LogUtil.error("上报结果:" + e.toString());
        }
    }

    // region 购物车
    public void updateCart(Context context, FpDataBean newBean) {
        // Applies one cart snapshot. A clear bean resets totals and member fields and empties the
        // bean's list, which in showCart is the adapter's own data, so the shown rows go; panel
        // visibility then follows gd_gw_qd_setting. Otherwise the panel is made visible even when
        // that setting is off, and rows are replaced only if the list is non-empty. Errors such as
        // views not yet created are logged and the remaining steps skipped.
        try {
            if (newBean.isClear) {
                yhPriceText.setText("0.00");
                yfPriceText.setText("0.00");
                vipNameText.setText("");
                vipMoneyText.setText("0.00");
                vipJfText.setText("0.00");
                vipCountLayout.setVisibility(View.GONE);
                newBean.gwcBeans.clear();
                adapter.notifyDataSetChanged();
                View emptyView = ViewUtil.createEmptyView(getContext(), R.mipmap.shopnull, getContext().getString(R.string.allEmpty));
                adapter.setEmptyView(emptyView);
                shopList.setAdapter(adapter);
                if (PrefsUtil.getBoolean("gd_gw_qd_setting", false)) {
                    shopCartLayout.setVisibility(View.VISIBLE);
                } else {
                    shopCartLayout.setVisibility(View.GONE);
                }
            } else {
                shopCartLayout.setVisibility(View.VISIBLE);
                if (newBean.gwcBeans.size() > 0) {
                    adapter.setNewData(newBean.gwcBeans);
                    adapter.notifyDataSetChanged();
                    // The scroll runs only when "gwc_shop_desc_px" is false. It targets the last
                    // row and aligns that row to the top edge.
                    boolean isTopPx = PrefsUtil.getBoolean("gwc_shop_desc_px", false);
                    if (!isTopPx) {
                        TopSmoothScroller scroller = new TopSmoothScroller(context);
                        scroller.setTargetPosition(newBean.gwcBeans.size() - 1);
                        layoutManager.startSmoothScroll(scroller);
                    }
                }
                // Totals are shown exactly as given, so a null value appears as the text null.
                yhPriceText.setText("" + newBean.fp_yh_total_price);
                yfPriceText.setText("" + newBean.fp_ys_total_price);

                // 会员
                if (TextUtils.isEmpty(newBean.fp_vip_name)) {
                    // An empty member name counts as no member, so the member block is hidden;
                    // vipIdText and vipYhqText keep whatever text they had.
                    vipNameText.setText("");
                    vipMoneyText.setText("0.00");
                    vipJfText.setText("0.00");
                    vipCountLayout.setVisibility(View.GONE);
                } else {
                    vipCountLayout.setVisibility(View.VISIBLE);
                    vipNameText.setText("" + newBean.fp_vip_name);
                    vipIdText.setText("" + newBean.fp_vip_id);
                    vipMoneyText.setText("" + newBean.fp_vip_price);
                    vipJfText.setText("" + newBean.fp_vip_jf);
                    vipYhqText.setText("" + newBean.fp_vip_kq);


                    // The placeholder image is shown until the image from fp_img_url loads.
                    Glide.with(context).load(newBean.fp_img_url)
                            .apply(new RequestOptions().placeholder((R.mipmap.ic_fp_vip))).into(vipImage);

                }
            }
        } catch (Exception e) {
            LogUtil.error("错误:" + e.toString());
        }
    }


    /**
     * Sets only the two total texts; failures, such as a call before onCreate has bound the views,
     * are ignored.
     */
    public void setTotals(String yhPrice, String yfPrice) {
        try {
            yhPriceText.setText("" + yhPrice);
            yfPriceText.setText("" + yfPrice);
        } catch (Exception ignored) {
        }
    }


    /**
     * Builds pages in a fixed order: paths saved under fp_banner_img1 to fp_banner_img5, then the
     * two defaults when two or fewer were found, then local videos when ad reporting is on. For
     * example, three saved paths give three pages and no defaults, and one saved path gives three
     * pages. Playback then starts, a page listener is added and the cart layout is applied.
     */
    public void loadContent() {
        try {

            List<SubView> bannerViews = new ArrayList<>();

            bannerPager.setVisibility(View.VISIBLE);

            // banners is cleared so its positions restart at 0 along with the new view list.
            banners.clear();
            bannerViews.clear();
            addBannerFromConfig("fp_banner_img1", bannerViews);
            addBannerFromConfig("fp_banner_img2", bannerViews);
            addBannerFromConfig("fp_banner_img3", bannerViews);
            addBannerFromConfig("fp_banner_img4", bannerViews);
            addBannerFromConfig("fp_banner_img5", bannerViews);

            if (banners.size() <= 2) {
                addDefaultBanners(bannerViews);
            }

            String ggTyYn = PrefsUtil.getString("gg_ty_yn", "");
            String ggUrl = PrefsUtil.getString("gg_url", "");

            // Same condition reportPlay checks before posting, so videos are only added when their
            // plays can be reported.
            boolean adVideosOn = "Y".equals(ggTyYn) && "pyd".equals(ggUrl);

            if (adVideosOn) {
                addLocalVideos(bannerViews);
            }

            setupBanner(bannerViews);
            addPageListener();
            updateCartLayout();
        } catch (Exception ignored) {
        }
    }


    /**
     * 收银界面的购物车交给顾客看的屏: 客显显示总价 (应收); 副屏显示时显示商品行, 合计与会员, 购物车空时清空.
     */
    public static void showCart(Context context, List<V_Mall_Pro_Info> lines, String yhPrice, String ysPrice,
                                String vipName, String vipId, String vipMoney, String vipJf) {
        KxPrintHelper.showAmount(context, ysPrice, "总价");
        // The customer display gets the amount first whether or not this screen exists; the screen
        // itself is updated only when an instance is showing.
        if (instance == null || !instance.isShowing()) return;
        FpDataBean bean = new FpDataBean();
        // An empty lines list means clear, and the loop then adds nothing to the reused list.
        bean.isClear = lines.isEmpty();
        // 清空时交出屏上正显示的列表, updateCart 清空它
        bean.gwcBeans = bean.isClear ? instance.adapter.getData() : new ArrayList<>();
        for (V_Mall_Pro_Info line : lines) {
            GwcBean gwc = new GwcBean();
            gwc.pro_id = line.pro_id;
            gwc.pro_name = line.pro_name;
            gwc.pro_num = line.pro_num;
            gwc.pro_price = line.sale_price;
            gwc.pro_total_price = line.pro_total_price;
            // Each row gets gift count 0, so the adapter shows a discount or 0 rather than a gift
            // label; fields such as yh_memo and check are not set here.
            gwc.zs_num = "0";
            bean.gwcBeans.add(gwc);
        }
        bean.fp_yh_total_price = yhPrice;
        bean.fp_ys_total_price = ysPrice;
        bean.fp_vip_name = vipName;
        bean.fp_vip_id = vipId;
        bean.fp_vip_price = vipMoney;
        bean.fp_vip_jf = vipJf;
        // An empty coupon value leaves vipYhqText blank when a member is shown.
        bean.fp_vip_kq = "";
        instance.updateCart(context, bean);
    }

    /**
     * Width comes from jm_fp_qd_with_setting (default 300), parsed by NumberUtils.parseIntTruncate
     * and written to LayoutParams.width, which is in pixels.
     */
    public final void updateCartLayout() {
        boolean isDisplay = PrefsUtil.getBoolean("gd_gw_qd_setting", false);
        shopCartLayout.setVisibility(isDisplay ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = shopCartLayout.getLayoutParams();
        params.width = NumberUtils.parseIntTruncate(PrefsUtil.getStringOrDefault("jm_fp_qd_with_setting", "300"));
        shopCartLayout.setLayoutParams(params);
        adapter.notifyDataSetChanged();
    }

    public final void addPageListener() {
        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only sb_mp4 pages touch the timing, so with pages 0 img, 1 img, 2 video A and 3
                // video B, selecting 2 reports nothing and starts A, and selecting 3 reports A and
                // starts B. An image following a video does not end its timing.
                if (position < banners.size()) {
                    if ("sb_mp4".equals(banners.get(position).getFileType())) {
                        // currentPage starts at 1, so a first selection of position 1 is not
                        // reported. When a new video is selected, the previous video is reported
                        // with the start time stored at its selection. Nothing is reported
                        // before the first video selection.
                        if (currentPage != position) {
                            if (playStartTime != null && currentPage < banners.size()) {
                                reportPlay(banners.get(currentPage).getFileName());
                            }
                            currentPage = position;
                            playStartTime = TimeUtil.now();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }


        });
    }

    /**
     * Kept so onGlobalLayout can remove its listener from this view's tree.
     */
    public View rootView;

    /**
     * Only binds views and the cart adapter here; banner content loads after the first layout
     * pass, through onGlobalLayout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_fp_new_view, null);
            setContentView(view);
            rootView = view;
            view.getViewTreeObserver().addOnGlobalLayoutListener(this);

            LinearLayout topLayout = view.findViewById(R.id.top);

            bannerPager = view.findViewById(R.id.hb_bander);

            shopCartLayout = view.findViewById(R.id.lin_fp_qd_with);

            vipCountLayout = view.findViewById(R.id.lin_vip_count);
            vipImage = view.findViewById(R.id.img_vip);
            vipNameText = view.findViewById(R.id.tx_vip_name);
            vipIdText = view.findViewById(R.id.tx_vip_cls_id);

            LinearLayout yue = view.findViewById(R.id.lin_yue);
            TextView yue_text = view.findViewById(R.id.tx_yue_text);
            vipMoneyText = view.findViewById(R.id.tx_vip_money);

            LinearLayout jf = view.findViewById(R.id.lin_jf);
            TextView jf_text = view.findViewById(R.id.tx_jf_text);
            vipJfText = view.findViewById(R.id.tx_vip_jf);

            LinearLayout yhq = view.findViewById(R.id.lin_yhq);
            TextView yhq_text = view.findViewById(R.id.tx_yhq_text);
            vipYhqText = view.findViewById(R.id.tx_vip_yhq);


            shopList = view.findViewById(R.id.shop_list);

            yhPriceText = view.findViewById(R.id.tx_yh_price);
            yfPriceText = view.findViewById(R.id.tx_yf_price);

            shopCartLayout.setVisibility(View.GONE);
            layoutManager = new LinearLayoutManager(context);
            shopList.setLayoutManager(layoutManager);
            adapter = new Fp_Shop_ListAdapter(context);
            shopList.setAdapter(adapter);
            // The cart panel starts hidden unless gd_gw_qd_setting is true.
            boolean isDisplay = PrefsUtil.getBoolean("gd_gw_qd_setting", false);
            if (isDisplay) {
                shopCartLayout.setVisibility(View.VISIBLE);
            } else {
                shopCartLayout.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
        }
    }


    @Override
    public void onGlobalLayout() {
        try {
            View view = rootView;
            if (view != null) {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                loadContent();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


    /**
     * With an empty list no sources are set and nothing plays. Pages fade through
     * AlphaPageTransformer, one neighbour page is kept off screen, and swiping is disabled, so
     * pages change only through the helper's playback.
     */
    public final void setupBanner(List<SubView> bannerViews) {
        if (bannerHelper == null) {
            bannerHelper = HBanner.create(bannerPager);
        } else {
            bannerHelper.clear();
        }

        if (!bannerViews.isEmpty()) {
            bannerHelper.sources(bannerViews);
            bannerPager.setPageTransformer(true, new AlphaPageTransformer());
            bannerHelper.play(true);
        }
        bannerPager.setOffscreenPageLimit(1);
        bannerPager.setScrollable(false);
    }


}
